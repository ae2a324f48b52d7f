/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package app.torvelin.view.product.productArea.nextDayService;

import android.support.v7.app.AppCompatActivity;

public class NextDayServiceActivity extends AppCompatActivity {
}
