package app.torvelin.view.login;

import android.support.v7.app.AppCompatActivity;

public class DynamicSettingPasswordActivity extends AppCompatActivity {
}
