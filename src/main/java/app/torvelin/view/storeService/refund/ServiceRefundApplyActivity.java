/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package app.torvelin.view.storeService.refund;

import android.support.v7.app.AppCompatActivity;

public class ServiceRefundApplyActivity extends AppCompatActivity {
}
