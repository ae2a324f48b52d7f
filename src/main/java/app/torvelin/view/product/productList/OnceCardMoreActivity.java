/*
 * An activity that adds nothing to what AppCompatActivity already supplies.
 */
package app.torvelin.view.product.productList;

import android.support.v7.app.AppCompatActivity;

public class OnceCardMoreActivity extends AppCompatActivity {
}
