package app.torvelin.view.pay.common;

import android.support.v7.app.AppCompatActivity;

public class PayActivity extends AppCompatActivity {
}
