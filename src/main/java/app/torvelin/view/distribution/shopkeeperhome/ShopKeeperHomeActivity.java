/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.distribution.shopkeeperhome;

import android.support.v7.app.AppCompatActivity;

public class ShopKeeperHomeActivity extends AppCompatActivity {
}
