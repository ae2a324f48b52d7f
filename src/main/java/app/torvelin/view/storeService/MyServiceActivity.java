/*
 * An activity that adds nothing to what AppCompatActivity already supplies.
 */
package app.torvelin.view.storeService;

import android.support.v7.app.AppCompatActivity;

public class MyServiceActivity extends AppCompatActivity {
}
