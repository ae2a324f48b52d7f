package app.torvelin.view.customer.scanbuy;

import android.support.v7.app.AppCompatActivity;

public class ScanEatActivity extends AppCompatActivity {
}
