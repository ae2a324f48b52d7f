/*
 * Declares an empty activity; all of its behaviour comes from AppCompatActivity.
 */
package app.torvelin.view.pay.servicePay;

import android.support.v7.app.AppCompatActivity;

public class ServicePayActivity extends AppCompatActivity {
}
