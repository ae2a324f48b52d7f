/*
 * An empty activity that adds nothing to the AppCompatActivity it extends.
 */
package app.torvelin.view.im;

import android.support.v7.app.AppCompatActivity;

public class IMGoodsSearchActivity extends AppCompatActivity {
}
