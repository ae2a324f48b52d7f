/*
 * An empty activity with nothing beyond what AppCompatActivity provides.
 */
package app.torvelin.view.guiderTalking;

import android.support.v7.app.AppCompatActivity;

public class DynamicDetailActivity extends AppCompatActivity {
}
