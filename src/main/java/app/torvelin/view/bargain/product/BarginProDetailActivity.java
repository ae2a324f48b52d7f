/*
 * Empty activity that adds nothing to AppCompatActivity: no layout, no behaviour.
 */
package app.torvelin.view.bargain.product;

import android.support.v7.app.AppCompatActivity;

public class BarginProDetailActivity extends AppCompatActivity {
}
