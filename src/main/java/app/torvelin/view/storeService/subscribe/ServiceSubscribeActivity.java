/*
 * An empty activity that keeps everything AppCompatActivity provides unchanged.
 */
package app.torvelin.view.storeService.subscribe;

import android.support.v7.app.AppCompatActivity;

public class ServiceSubscribeActivity extends AppCompatActivity {
}
