/*
 * An activity with no members, so all behaviour is AppCompatActivity's own.
 */
package app.torvelin.view.order.orderExpress;

import android.support.v7.app.AppCompatActivity;

public class LogisticsDetailActivity extends AppCompatActivity {
}
