package app.torvelin.view.integral;

import android.support.v7.app.AppCompatActivity;

public class SignInActivity extends AppCompatActivity {
}
