package app.torvelin.view.group.deatil;

import android.support.v7.app.AppCompatActivity;

public class GroupOnDetailNewActivity extends AppCompatActivity {
}
