/*
 * Checks that the member-center figures on MainActivity update after actions taken in other
 * activities. The @Before step logs in customer 1001, opens MainActivity, and waits for the seeded
 * figures of 740 points and 3 unused coupons. Each test then opens a second activity and polls the
 * two TextViews held in fields until they match the server's new values.
 */
package app.torvelin.view.integral;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.MainActivity;
import app.torvelin.view.coupon.NewCouponActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterReloadTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private TextView points;
    private TextView coupons;

    /** Main shows the points ledger's number and the count of unused coupons. */
    @Before
    public void openMain() {
        rule.login(1001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        points = main.findViewById(R.id.my_integral_num_tv);
        coupons = main.findViewById(R.id.my_coupon_num_tv);
        ServerRule.waitFor(() -> "740".equals(points.getText().toString()));
        assertEquals("3", coupons.getText().toString());
    }

    /**
     * Reads customer 1001's pointNum from the server's data, which is the value the points view
     * must end up showing.
     */
    private String ledger() {
        return rule.server.data().getAsJsonObject("points").getAsJsonObject("1001").get("pointNum").getAsString();
    }

    @Test
    public void aSignInThatAddsPointsReloadsTheMemberCenter() {
        Robolectric.buildActivity(SignInActivity.class).setup();
        // The condition first requires the ledger to have moved off 740, so the unchanged seeded
        // value cannot satisfy the check by matching the text it already shows.
        ServerRule.waitFor(() -> !"740".equals(ledger()) && ledger().equals(points.getText().toString()));
    }

    @Test
    public void anExchangeReloadsThePointsAndCouponsAndTheCouponIsAmongMine() {
        CouponExchangeActivity exchange = Robolectric.buildActivity(CouponExchangeActivity.class,
                new Intent().putExtra(CouponExchangeActivity.EXTRA_COUPON_ID, "C10")).setup().get();
        // Waits until the coupon's title has loaded before clicking, so the exchange acts on
        // coupon C10 once its detail is on screen.
        ServerRule.waitFor(() -> "10元优惠券".equals(((TextView) exchange.findViewById(R.id.tv_coupon_title)).getText().toString()));
        exchange.findViewById(R.id.btn_coupon_exchange).performClick();
        // The exchange moves points from 740 to 240, a cost of 500, and raises the unused-coupon
        // count from 3 to 4.
        ServerRule.waitFor(() -> "240".equals(points.getText().toString()) && "4".equals(coupons.getText().toString()));

        LinearLayout mine = Robolectric.buildActivity(NewCouponActivity.class).setup().get().findViewById(R.id.ll_paged_rows);
        // The list holds the three seeded coupons plus the exchanged one, which appears last at
        // index 3.
        ServerRule.waitFor(() -> mine.getChildCount() == 4);
        assertEquals("¥10 10元优惠券", ((TextView) mine.getChildAt(3).findViewById(R.id.tv_coupon_name)).getText().toString());
    }
}
