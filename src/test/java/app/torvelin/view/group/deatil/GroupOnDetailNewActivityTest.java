/*
 * Drives the group detail screen with a groupOnItemId extra and checks both what it shows and what
 * joining stores in the server's JSON. open() rebinds the shared status, member-list and
 * join-button fields to a new activity, so each test calls it before using them, after the @Before
 * login. Joining goes through chooseSku(), which waits for the button, taps it and returns the SKU
 * dialog. Several tests change the server data mid-test to force a refusal or a full group, then
 * assert the screen and the stored data.
 */
package app.torvelin.view.group.deatil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.productDetail.NewProdetailSkuDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupOnDetailNewActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private GroupOnDetailNewActivity activity;
    private TextView status;
    private LinearLayout customers;
    private Button join;

    @Before
    public void logIn() {
        rule.login(1001);
    }

    /**
     * Starts the screen as another screen would, with the group id in the intent extra.
     */
    private void open(String groupOnItemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupOnDetailNewActivity.class)
                .putExtra("groupOnItemId", groupOnItemId);
        activity = Robolectric.buildActivity(GroupOnDetailNewActivity.class, intent).setup().get();
        status = activity.findViewById(R.id.tv_group_status);
        customers = activity.findViewById(R.id.ll_group_customers);
        join = activity.findViewById(R.id.btn_group_join);
    }

    /**
     * Each member row's content_tv holds the name or masked phone followed by the role, e.g. "小林
     * 开团".
     */
    private String customer(int index) {
        return ((TextView) customers.getChildAt(index).findViewById(R.id.content_tv)).getText().toString();
    }

    /**
     * Index 3 of the server's groups is the GA4 group; reading it after an action shows the stored
     * result rather than the screen's.
     */
    private JsonObject group4() {
        return rule.server.data().getAsJsonArray("groups").get(3).getAsJsonObject();
    }

    /**
     * sku(3, 1) is the second SKU in the skuList of the fourth groupItems entry.
     */
    private JsonObject sku(int item, int index) {
        return rule.server.data().getAsJsonArray("groupItems").get(item).getAsJsonObject()
                .getAsJsonArray("skuList").get(index).getAsJsonObject();
    }

    /** Taps the group button and waits for the SKU dialog. */
    private Dialog chooseSku() {
        // A disabled button ignores clicks, so the tap waits until the screen has enabled it.
        ServerRule.waitFor(() -> join.isEnabled());
        join.performClick();
        // The type check skips any other dialog that may be the latest one, and isShowing waits
        // until it is actually on screen.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }


    @Test
    public void showsTheMembersOwnGroupItsMembersTheItemAndOtherGroups() {
        open("GA1");
        TextView price = activity.findViewById(R.id.tv_group_price);
        LinearLayout others = activity.findViewById(R.id.ll_group_others);
        // Waits for members, price and other groups together, so no assertion reads a part that is
        // still empty.
        ServerRule.waitFor(() -> customers.getChildCount() == 2 && price.length() > 0 && others.getChildCount() == 2);
        assertEquals("有机苹果礼盒", ((TextView) activity.findViewById(R.id.tv_group_title)).getText().toString());
        assertEquals("拼团中，还差1人成团", status.getText().toString());
        assertEquals("小林 开团", customer(0));
        assertEquals("138****0001 参团", customer(1));
        assertEquals("拼团价 ¥69.00　单买价 ¥99.00", price.getText().toString());
        // Member 1001 is already in GA1, so the button is disabled and relabelled.
        assertFalse(join.isEnabled());
        assertEquals("已参团", join.getText().toString());
        assertEquals("云南小粒咖啡 · 2人团 · ¥39.00", ((TextView) others.getChildAt(0)).getText().toString());
        assertEquals("蓝莓鲜果 · 2人团 · ¥25.00", ((TextView) others.getChildAt(1)).getText().toString());
    }

    @Test
    public void choosingASkuJoinsTheGroupAndFillsIt() {
        open("GA4");
        Dialog dialog = chooseSku();
        RadioGroup skus = dialog.findViewById(R.id.rg_sku);
        // The second SKU shows a stock of 3; joining with it must leave 2 in stock and set the
        // group status to 2, the success state shown on screen.
        assertEquals("125g×4（库存3）", ((TextView) skus.getChildAt(1)).getText().toString());
        skus.getChildAt(1).performClick();
        dialog.findViewById(R.id.btn_sku_confirm).performClick();
        ServerRule.waitForToast("参团成功");
        ServerRule.waitFor(() -> customers.getChildCount() == 2);
        assertEquals("拼团成功", status.getText().toString());
        assertEquals("138****0001 参团", customer(1));
        assertEquals("已参团", join.getText().toString());
        assertEquals(2, group4().get("groupStatus").getAsInt());
        assertEquals(2, sku(3, 1).get("stock").getAsInt());
    }

    @Test
    public void aRefusedOrderReportsTheServersMessage() {
        open("GA4");
        Dialog dialog = chooseSku();
        ((RadioGroup) dialog.findViewById(R.id.rg_sku)).getChildAt(0).performClick();
        // The stock is cleared after the SKU is chosen, so the dialog accepts the choice and only
        // the server refuses it; its message reaches the toast and the group keeps its single
        // member.
        sku(3, 0).addProperty("stock", 0);
        dialog.findViewById(R.id.btn_sku_confirm).performClick();
        ServerRule.waitForToast("库存不足");
        assertEquals(1, group4().getAsJsonArray("members").size());
    }

    @Test
    public void checkingAGroupFilledMeanwhileShowsItFull() {
        open("GA4");
        ServerRule.waitFor(() -> join.isEnabled());
        // Adds another customer and marks the group as 2 while the screen still shows it open, so
        // the tap meets a group that filled in the meantime.
        JsonObject other = new JsonObject();
        other.addProperty("customerId", 2009);
        other.addProperty("nickName", "小周");
        other.addProperty("picUrl", "");
        other.addProperty("orderId", 599);
        JsonArray members = group4().getAsJsonArray("members");
        members.add(other);
        group4().addProperty("groupStatus", 2);
        join.performClick();
        ServerRule.waitForToast("该团已满员");
        // After the refusal the screen reloads and shows the newcomer as second member, with the
        // button disabled.
        ServerRule.waitFor(() -> customers.getChildCount() == 2);
        assertEquals("拼团成功", status.getText().toString());
        assertEquals("小周 参团", customer(1));
        assertFalse(join.isEnabled());
    }
}
