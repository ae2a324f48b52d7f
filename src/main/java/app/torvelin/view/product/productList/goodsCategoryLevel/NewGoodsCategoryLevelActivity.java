/*
 * Declares an empty activity; all of its behaviour comes from AppCompatActivity.
 */
package app.torvelin.view.product.productList.goodsCategoryLevel;

import android.support.v7.app.AppCompatActivity;

public class NewGoodsCategoryLevelActivity extends AppCompatActivity {
}
