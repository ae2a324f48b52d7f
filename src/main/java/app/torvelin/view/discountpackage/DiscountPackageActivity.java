/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.discountpackage;

import android.support.v7.app.AppCompatActivity;

public class DiscountPackageActivity extends AppCompatActivity {
}
