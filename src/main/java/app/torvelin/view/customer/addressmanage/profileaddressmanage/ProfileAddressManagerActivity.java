/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.customer.addressmanage.profileaddressmanage;

import android.support.v7.app.AppCompatActivity;

public class ProfileAddressManagerActivity extends AppCompatActivity {
}
