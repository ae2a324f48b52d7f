package app.torvelin.view.group;

import android.support.v7.app.AppCompatActivity;

public class GroupOnListActivity extends AppCompatActivity {
}
