/*
 * Empty activity shell with no behaviour beyond AppCompatActivity.
 */
package app.torvelin.view.distribution.downloaddgapp;

import android.support.v7.app.AppCompatActivity;

public class DownloadDgActivity extends AppCompatActivity {
}
