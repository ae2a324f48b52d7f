/*
 * An activity that adds nothing to what AppCompatActivity already supplies.
 */
package app.torvelin.view.pay.scanPay;

import android.support.v7.app.AppCompatActivity;

public class CodeForScanPayActivity extends AppCompatActivity {
}
