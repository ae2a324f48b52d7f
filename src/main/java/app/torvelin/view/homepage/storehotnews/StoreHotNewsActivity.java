/*
 * An empty activity with nothing beyond what AppCompatActivity provides.
 */
package app.torvelin.view.homepage.storehotnews;

import android.support.v7.app.AppCompatActivity;

public class StoreHotNewsActivity extends AppCompatActivity {
}
