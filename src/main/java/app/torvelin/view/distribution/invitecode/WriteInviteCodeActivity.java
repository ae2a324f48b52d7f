/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.distribution.invitecode;

import android.support.v7.app.AppCompatActivity;

public class WriteInviteCodeActivity extends AppCompatActivity {
}
