/*
 * An empty activity that keeps everything AppCompatActivity provides unchanged.
 */
package app.torvelin.view.product.productArea.speediness;

import android.support.v7.app.AppCompatActivity;

public class SpeedinessPrefectureActivity extends AppCompatActivity {
}
