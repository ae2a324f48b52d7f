/*
 * Declares an activity with no members of its own beyond AppCompatActivity.
 */
package app.torvelin.view.productDetail;

import android.support.v7.app.AppCompatActivity;

public class ProDetailActivity extends AppCompatActivity {
}
