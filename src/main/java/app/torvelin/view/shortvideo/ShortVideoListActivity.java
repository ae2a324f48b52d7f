/*
 * An empty activity that keeps everything AppCompatActivity provides unchanged.
 */
package app.torvelin.view.shortvideo;

import android.support.v7.app.AppCompatActivity;

public class ShortVideoListActivity extends AppCompatActivity {
}
