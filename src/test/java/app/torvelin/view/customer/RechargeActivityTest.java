/*
 * Covers recharging against the test server and a payment provider whose answer the test switches.
 * The first test places an order while the provider answers unpaid, then posts the provider's paid
 * notice to the server and flips the provider to paid. The second makes a request fail at each
 * step: a throwing handler, a stopped server, and a fresh screen with no server. The third calls
 * the API directly and collects every refusal message.
 */
package app.torvelin.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.api.EasySupportApi;
import app.torvelin.core.App;
import app.torvelin.server.CustomerMethods;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.u1city.module.common.HttpCallback;
import com.u1city.module.common.HttpResult;
import com.u1city.module.pay.PaymentProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The provider's paid answer is set through a static call, so it is put back to unpaid after
     * each test; otherwise a paid answer would carry into the next test.
     */
    @After
    public void providerAnswersUnpaidAgain() {
        PaymentProvider.setPaysForTest(false);
    }

    @Test
    public void orderStaysUnpaidUntilPaidThenSuccessShowsAmount() {
        rule.login(1001);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RadioGroup amounts = activity.findViewById(R.id.rg_recharge_amount);
        // The three radio buttons appear only once the recharge options load. Child 1 is the
        // option of 100.00 with 10.00 given on top.
        ServerRule.waitFor(() -> amounts.getChildCount() == 3);
        assertEquals("当前余额 128.50 元", ((TextView) activity.findViewById(R.id.tv_recharge_balance)).getText().toString());
        assertEquals("充 100.00 元 送 10.00 元", ((TextView) amounts.getChildAt(1)).getText().toString());
        amounts.getChildAt(1).performClick();
        View pay = activity.findViewById(R.id.btn_recharge_pay);
        pay.performClick();

        // While the provider answers unpaid, one order is created and left unpaid, and the wallet
        // stays at 128.50.
        ServerRule.waitForToast("未支付");
        JsonArray orders = rule.server.data().getAsJsonArray("rechargeOrders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("100.00", order.get("rechargeAmount").getAsString());
        assertEquals("1", order.get("payMethod").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("128.50", rule.server.customer(1001).getAsJsonObject("wallet").get("balance").getAsString());

        // the provider takes the payment: its notice reaches the server, and it answers the app paid
        CustomerMethods.paymentNotice(rule.server, order.get("rechargeOrderId").getAsString());
        PaymentProvider.setPaysForTest(true);
        // Paying again after the notice must reuse the same order, so orders.size() stays 1. The
        // balance works out as 128.50 + 100.00 + 10.00 = 238.50.
        pay.performClick();
        TextView success = activity.findViewById(R.id.tv_recharge_success);
        ServerRule.waitFor(() -> success.getVisibility() == View.VISIBLE);
        assertEquals("充值成功：充值 100.00 元，赠送 10.00 元，余额 238.50 元", success.getText().toString());
        assertEquals(1, orders.size());
    }

    @Test
    public void aRequestThatFailsOnTheWayIsShownAtEachStep() {
        rule.login(1001);
        // Only the success lookup throws, so the order submission and payment succeed and the
        // failure shows at the last step.
        rule.server.on("GetRechargeSuccessInfo", true, call -> {
            throw new IllegalStateException("connection dropped");
        });
        PaymentProvider.setPaysForTest(true);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RadioGroup amounts = activity.findViewById(R.id.rg_recharge_amount);
        ServerRule.waitFor(() -> amounts.getChildCount() == 3);
        amounts.getChildAt(1).performClick();
        activity.findViewById(R.id.btn_recharge_pay).performClick();
        ServerRule.waitForToast("服务器开小差了");

        // Stopping the server makes the submission itself fail. Resetting the toasts lets the wait
        // see a new toast rather than the earlier one.
        rule.server.stop();
        ShadowToast.reset();
        amounts.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_recharge_pay).performClick();
        ServerRule.waitForToast("服务器开小差了");

        ShadowToast.reset();
        // A fresh screen fails its very first load with no server and shows the same message.
        Robolectric.buildActivity(RechargeActivity.class).setup();
        ServerRule.waitForToast("服务器开小差了");
    }

    @Test
    public void refusedRechargeCalls() {
        rule.login(1001);
        List<String> messages = new ArrayList<>();
        // Only onFailure is overridden, so the list grows by one message per refused call.
        HttpCallback callback = new HttpCallback(App.getInstance()) {
            @Override
            public void onFailure(HttpResult result) {
                messages.add(result.getMessage());
            }
        };
        EasySupportApi api = EasySupportApi.getInstance();
        // An amount of "0", pay method "9" and user 1002 are each refused, giving the first three
        // messages.
        api.submitNewPayOnlineRecharge("0", "1", callback);
        api.submitNewPayOnlineRecharge("100", "9", callback);
        api.getOnlineRechargeInfo("1002", "", callback);
        ServerRule.waitFor(() -> messages.size() == 3);
        // The two success lookups run only after this submission answers. One gives the unpaid
        // refusal, the other the missing-order refusal.
        api.submitNewPayOnlineRecharge("100", "2", new HttpCallback(App.getInstance()) {
            @Override
            public void onResult(HttpResult result) {
                api.getRechargeSuccessInfo("1001", "CZ10001", callback);
                api.getRechargeSuccessInfo("1001", "CZ99999", callback);
            }
        });
        ServerRule.waitFor(() -> messages.size() == 5);
        // The messages are compared as sets because the callbacks need not arrive in the order the
        // calls were made.
        assertEquals(new HashSet<>(Arrays.asList("请选择充值金额", "请选择支付方式", "用户不存在", "订单尚未支付", "充值订单不存在")),
                new HashSet<>(messages));
    }
}
