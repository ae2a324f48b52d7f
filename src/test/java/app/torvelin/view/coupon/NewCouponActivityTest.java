/*
 * Robolectric tests of the coupon screen. Setup logs in user 1001, builds NewCouponActivity and
 * waits until ll_paged_rows holds three rows. The tests cover giving a coupon through the share
 * dialog, reloading the list by switching the status RadioGroup, the error path when the server is
 * stopped, and exchanging codes. They check both the rows shown and the server's stored coupons.
 */
package app.torvelin.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NewCouponActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private NewCouponActivity activity;
    private LinearLayout rows;

    @Before
    public void open() {
        rule.login(1001);
        activity = Robolectric.buildActivity(NewCouponActivity.class).setup().get();
        rows = (LinearLayout) activity.findViewById(R.id.ll_paged_rows);
        // Rows load asynchronously; three is the number of unused coupons the server holds for
        // this user.
        ServerRule.waitFor(() -> rows.getChildCount() == 3);
    }

    private String rowName(int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.tv_coupon_name)).getText().toString();
    }

    private void exchange(String code) {
        ((EditText) activity.findViewById(R.id.et_coupon_code)).setText(code);
        activity.findViewById(R.id.btn_coupon_exchange).performClick();
    }

    @Test
    public void listsUnusedCouponsSharesAGiftAndSwitchesStatus() {
        assertEquals("¥10 满100减10", rowName(0));
        // The third row's give button opens a share dialog whose title names that coupon's value.
        rows.getChildAt(2).findViewById(R.id.btn_coupon_give).performClick();
        ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "送你一张20元好友礼品券".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("微信", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());

        RadioGroup status = (RadioGroup) activity.findViewById(R.id.rg_coupon_status);
        // Checking the group's third child selects another status, and the list reloads to a
        // single row.
        status.check(status.getChildAt(2).getId());
        ServerRule.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("¥50 周年庆券", rowName(0));
    }

    @Test
    public void switchingStatusWithTheServerAwayEmptiesTheList() {
        // With the server stopped, the status switch clears the list instead of keeping the old
        // rows, and a network toast appears.
        rule.server.stop();
        RadioGroup status = (RadioGroup) activity.findViewById(R.id.rg_coupon_status);
        status.check(status.getChildAt(1).getId());
        ServerRule.waitFor(() -> rows.getChildCount() == 0);
        ServerRule.waitForToast("网络不可用，请检查网络");
    }

    @Test
    public void codeGivesACouponOnceAndUnknownCodeIsRefused() {
        exchange("EX8888");
        ServerRule.waitFor(() -> rows.getChildCount() == 4);
        assertEquals("¥15 兑换券", rowName(3));
        // The new coupon is entry 5 of the user's stored array, which also holds coupons of other
        // statuses. Its id is "EX-" followed by the code.
        assertEquals("EX-EX8888", rule.server.data().getAsJsonObject("coupons").getAsJsonArray("1001")
                .get(5).getAsJsonObject().get("customerCouponId").getAsString());

        // A reused code, an unknown code and an empty input are each refused with their own toast.
        exchange("EX8888");
        ServerRule.waitForToast("兑换码已被使用");
        exchange("NOPE");
        ServerRule.waitForToast("兑换码不存在");
        exchange("");
        ServerRule.waitForToast("请输入兑换码");
        // None of the refusals added a row, so the count stays at four.
        assertEquals(4, rows.getChildCount());
    }
}
