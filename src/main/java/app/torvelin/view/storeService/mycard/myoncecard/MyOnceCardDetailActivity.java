package app.torvelin.view.storeService.mycard.myoncecard;

import android.support.v7.app.AppCompatActivity;

public class MyOnceCardDetailActivity extends AppCompatActivity {
}
