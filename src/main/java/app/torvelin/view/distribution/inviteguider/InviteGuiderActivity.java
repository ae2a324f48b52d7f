/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.distribution.inviteguider;

import android.support.v7.app.AppCompatActivity;

public class InviteGuiderActivity extends AppCompatActivity {
}
