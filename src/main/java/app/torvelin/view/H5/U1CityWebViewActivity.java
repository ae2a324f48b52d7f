package app.torvelin.view.H5;

import android.support.v7.app.AppCompatActivity;

/**
 * 网页容器
 */
public class U1CityWebViewActivity extends AppCompatActivity {

    /** 店铺是否已关注 */
    public void setStoreState(boolean stored) {
    }
}
