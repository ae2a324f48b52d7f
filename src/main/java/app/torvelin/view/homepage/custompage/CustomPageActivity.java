package app.torvelin.view.homepage.custompage;

import android.support.v7.app.AppCompatActivity;

public class CustomPageActivity extends AppCompatActivity {
}
