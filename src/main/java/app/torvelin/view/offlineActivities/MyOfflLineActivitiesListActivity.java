package app.torvelin.view.offlineActivities;

import android.support.v7.app.AppCompatActivity;

public class MyOfflLineActivitiesListActivity extends AppCompatActivity {
}
