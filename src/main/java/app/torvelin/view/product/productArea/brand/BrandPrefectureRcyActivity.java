/*
 * An activity subclass with no fields, methods or overrides of its own.
 */
package app.torvelin.view.product.productArea.brand;

import android.support.v7.app.AppCompatActivity;

public class BrandPrefectureRcyActivity extends AppCompatActivity {
}
