/*
 * An activity with no members, so all behaviour is AppCompatActivity's own.
 */
package app.torvelin.view.liveShow.vod;

import android.support.v7.app.AppCompatActivity;

public class VODPlayActivity extends AppCompatActivity {
}
