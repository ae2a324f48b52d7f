/*
 * Declares an empty activity; all of its behaviour comes from AppCompatActivity.
 */
package app.torvelin.view.storeService.order;

import android.support.v7.app.AppCompatActivity;

public class ServiceOrderListActivity extends AppCompatActivity {
}
