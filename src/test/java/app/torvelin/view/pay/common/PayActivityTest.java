/*
 * Checks PayActivity for orders of customer 1001. It loads and shows the order, reports an unpaid
 * result after a channel button is tapped, verifies a paid answer with the server, handles a
 * closed order, and groups the card number by four. open passes an OrderBean that carries only the
 * orderId, so every other shown field has to come from the server. order reads the server's stored
 * order to check what the tap recorded there.
 */
package app.torvelin.view.pay.common;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.App;
import app.torvelin.model.javabean.order.OrderBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.u1city.module.pay.PaymentProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private PayActivity activity;

    /**
     * setPaysForTest is set per test through a static call. Resetting it after each test means a
     * test that set it true does not leave the next test starting paid.
     */
    @After
    public void unpaid() {
        PaymentProvider.setPaysForTest(false);
    }

    private void open(String orderId) {
        rule.login(1001);
        Intent intent = new Intent(App.getInstance(), PayActivity.class)
                .putExtra("model_order", new Gson().fromJson("{\"orderId\":\"" + orderId + "\"}", OrderBean.class));
        activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject order(int index) {
        return rule.server.data().getAsJsonObject("orders").getAsJsonArray("1001").get(index).getAsJsonObject();
    }

    @Test
    public void showsTheSeededOrderAndReportsItUnpaid() {
        open("20240001");
        ServerRule.waitFor(() -> text(R.id.tv_pay_order_no).equals("订单编号：DD20240001"));
        assertEquals("应付金额：¥199.00", text(R.id.tv_pay_amount));
        ServerRule.waitFor(() -> text(R.id.tv_pay_title).equals("等待付款"));
        ServerRule.waitFor(() -> text(R.id.et_pay_card_no).equals("6225 8802 1234 5678"));

        activity.findViewById(R.id.btn_pay_wechat).performClick();
        ServerRule.waitFor(() -> text(R.id.tv_pay_result).equals("未支付"));
        ServerRule.waitFor(() -> text(R.id.tv_pay_order_status).equals("待付款"));
        // Tapping the WeChat button stores payType 2 on the order, while its status stays waitPay.
        assertEquals(2, order(0).get("payType").getAsInt());
        assertEquals("waitPay", order(0).get("status").getAsString());
    }

    @Test
    public void paidAnswerIsCheckedWithTheServer() {
        // The payment provider answers paid, so the result text shows success, but the server's
        // check still finds the order unpaid and reports this in a toast.
        PaymentProvider.setPaysForTest(true);
        open("20240001");
        ServerRule.waitFor(() -> text(R.id.tv_pay_order_no).equals("订单编号：DD20240001"));
        activity.findViewById(R.id.btn_pay_alipay).performClick();
        ServerRule.waitForToast("订单未支付");
        assertEquals("支付成功", text(R.id.tv_pay_result));
    }

    @Test
    public void closedOrderTellsThePayTimeHasPassed() {
        // Order 20240002 is past its pay time. The activity shows an alert, and its positive
        // button finishes the activity.
        open("20240002");
        ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付期限过了，下次要早点哦。", ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ServerRule.waitFor(activity::isFinishing);
    }

    @Test
    public void cardNumberIsGroupedByFourAsItIsTyped() {
        open("20240001");
        EditText card = (EditText) activity.findViewById(R.id.et_pay_card_no);
        ServerRule.waitFor(() -> card.getText().length() > 0);
        // Clears the prefilled card number, so that only the typed digits are formatted.
        card.setText("");
        // Appending one character at a time makes the formatting run after each digit, the way
        // typing would. Twelve digits end up as three groups of four.
        for (char digit : "622202020011".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        assertEquals("6222 0202 0011", card.getText().toString());
    }
}
