/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package app.torvelin.view.shopcart;

import android.support.v7.app.AppCompatActivity;

public class ShopCartActivity extends AppCompatActivity {
}
