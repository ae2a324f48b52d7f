package app.torvelin.view.evaluate;

import android.support.v7.app.AppCompatActivity;

public class EvaluatsCenterActivity extends AppCompatActivity {
}
