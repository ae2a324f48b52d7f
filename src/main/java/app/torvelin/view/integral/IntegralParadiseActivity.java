package app.torvelin.view.integral;

import android.support.v7.app.AppCompatActivity;

public class IntegralParadiseActivity extends AppCompatActivity {
}
