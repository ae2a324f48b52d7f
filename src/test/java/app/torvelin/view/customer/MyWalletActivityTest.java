/*
 * Opens the wallet for customer 1001 and checks that the balance, total recharge and coupon count
 * come from the server's seeded data. It then checks that the recharge button starts
 * RechargeActivity.
 */
package app.torvelin.view.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void walletShowsSeededBalanceAndOpensRecharge() {
        rule.login(1001);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tv_wallet_balance);
        // The balance text stays empty until the wallet request answers, so non-empty text marks
        // the load as done before the other labels are read.
        ServerRule.waitFor(() -> balance.getText().length() > 0);
        assertEquals("128.50", balance.getText().toString());
        assertEquals("累计充值 200.00 元", ((TextView) activity.findViewById(R.id.tv_wallet_recharge_amount)).getText().toString());
        assertEquals("优惠券 3 张", ((TextView) activity.findViewById(R.id.tv_wallet_coupon_count)).getText().toString());

        activity.findViewById(R.id.btn_wallet_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
