package app.torvelin.view.homepage;

import android.support.v7.app.AppCompatActivity;

public class CateringEntranceActivity extends AppCompatActivity {
}
