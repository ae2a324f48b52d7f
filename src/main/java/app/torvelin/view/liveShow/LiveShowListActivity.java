/*
 * Declares an empty activity that adds nothing to what AppCompatActivity provides.
 */
package app.torvelin.view.liveShow;

import android.support.v7.app.AppCompatActivity;

public class LiveShowListActivity extends AppCompatActivity {
}
