/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package app.torvelin.view.storeService.mycard;

import android.support.v7.app.AppCompatActivity;

public class MyServiceCardActivity extends AppCompatActivity {
}
