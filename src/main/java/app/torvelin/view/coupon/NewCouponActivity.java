package app.torvelin.view.coupon;

import android.support.v7.app.AppCompatActivity;

public class NewCouponActivity extends AppCompatActivity {
}
