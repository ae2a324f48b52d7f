/*
 * Declares an activity with no members of its own beyond AppCompatActivity.
 */
package app.torvelin.view.pay.paysuccess;

import android.support.v7.app.AppCompatActivity;

public class PaySucceedActivity extends AppCompatActivity {
}
