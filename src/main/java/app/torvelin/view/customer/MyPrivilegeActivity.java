/*
 * Empty activity that adds nothing to AppCompatActivity: no layout, no behaviour.
 */
package app.torvelin.view.customer;

import android.support.v7.app.AppCompatActivity;

public class MyPrivilegeActivity extends AppCompatActivity {
}
