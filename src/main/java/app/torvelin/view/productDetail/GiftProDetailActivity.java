/*
 * An empty activity that keeps everything AppCompatActivity provides unchanged.
 */
package app.torvelin.view.productDetail;

import android.support.v7.app.AppCompatActivity;

public class GiftProDetailActivity extends AppCompatActivity {
}
