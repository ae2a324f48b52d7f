/*
 * Empty activity that adds nothing to AppCompatActivity: no layout, no behaviour.
 */
package app.torvelin.view.bargain.productlist;

import android.support.v7.app.AppCompatActivity;

public class MyBargainListActivity extends AppCompatActivity {
}
