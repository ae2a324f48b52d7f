/*
 * Declares an empty activity; all of its behaviour comes from AppCompatActivity.
 */
package app.torvelin.view.storeService.cardarea;

import android.support.v7.app.AppCompatActivity;

public class CardDetailActivity extends AppCompatActivity {
}
