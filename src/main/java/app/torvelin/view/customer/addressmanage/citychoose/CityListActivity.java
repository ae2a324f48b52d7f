/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.customer.addressmanage.citychoose;

import android.support.v7.app.AppCompatActivity;

public class CityListActivity extends AppCompatActivity {
}
