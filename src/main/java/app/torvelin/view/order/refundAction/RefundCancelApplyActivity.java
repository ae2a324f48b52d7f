/*
 * Declares an empty activity that adds nothing to what AppCompatActivity provides.
 */
package app.torvelin.view.order.refundAction;

import android.support.v7.app.AppCompatActivity;

public class RefundCancelApplyActivity extends AppCompatActivity {
}
