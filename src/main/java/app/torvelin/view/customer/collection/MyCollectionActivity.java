/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.customer.collection;

import android.support.v7.app.AppCompatActivity;

public class MyCollectionActivity extends AppCompatActivity {
}
