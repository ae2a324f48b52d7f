/*
 * Declares an empty activity that adds nothing to what AppCompatActivity provides.
 */
package app.torvelin.view.order.orderDetail;

import android.support.v7.app.AppCompatActivity;

public class OrderDetailNewActivity extends AppCompatActivity {
}
