/*
 * Declares an empty activity; all of its behaviour comes from AppCompatActivity.
 */
package app.torvelin.view.promotion;

import android.support.v7.app.AppCompatActivity;

public class DiscountPromotionActivity extends AppCompatActivity {
}
