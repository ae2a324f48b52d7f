/*
 * An activity subclass with no fields, methods or overrides of its own.
 */
package app.torvelin.view.settings;

import android.support.v7.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
}
