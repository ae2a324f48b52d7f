/*
 * Checks the member center shown in MainActivity for customer 1001. It covers the loaded figures,
 * the screens its entries start, the member-code dialog, level-up gifts, the SVIP gift prompt, a
 * new guider being saved, sharing without a user, and cached figures while the server is stopped.
 * openLoaded sets the activity field that the text and tap helpers read. Tests that seed member
 * data do so before openLoaded, so the first load already sees it.
 */
package app.torvelin.view.customer.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.UserBean;
import app.torvelin.model.state.SimpleFlagHolder;
import app.torvelin.view.MainActivity;
import app.torvelin.view.coupon.NewCouponActivity;
import app.torvelin.view.customer.MyWalletActivity;
import app.torvelin.view.integral.IntegralParadiseActivity;
import app.torvelin.view.order.orderList.OrdersListActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.u1city.androidframe.common.prefs.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by openLoaded and reassigned by tests that rebuild Main; text and tap always act on the
     * current value.
     */
    private MainActivity activity;

    /** Logs 1001 in, opens Main and waits for the member center to show the server's data. */
    private MainActivity openLoaded() {
        rule.login(1001);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 740 is the seeded integral figure, so its appearance is the sign that the member request
        // has finished.
        ServerRule.waitFor(() -> "740".equals(text(R.id.my_integral_num_tv)));
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This is the server's live member record, so edits to it change what the next member request
     * returns.
     */
    private JsonObject member() {
        return rule.server.data().getAsJsonObject("members").getAsJsonObject("1001");
    }

    /**
     * Gives the message of the latest AlertDialog while it is showing, otherwise an empty string,
     * so waits can poll it even when no dialog is up.
     */
    private String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : "";
    }

    /**
     * Returns the intent the click started and removes it from the queue, so the next tap sees
     * only its own.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheMembersInfo() {
        openLoaded();
        assertEquals("鹿小溪", text(R.id.tv_black_card_user_name));
        assertEquals("银卡会员", text(R.id.tv_normal_member));
        assertEquals("128.50元", text(R.id.my_money_num_tv));
        assertEquals("2", text(R.id.my_card_num_tv));
        assertEquals("3", text(R.id.my_coupon_num_tv));
        assertEquals("1", text(R.id.tv_payment_num));
        assertEquals("2", text(R.id.tv_waiting_send_num));
        assertEquals("3", text(R.id.tv_nocommend_num));
        // The delivery counter is hidden, unlike the three order counters above it.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delivery_num).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_black_card_unread).getVisibility());
        // 服务、拼团、砍价、活动、收藏、等级、地址、档案
        assertEquals(8, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.funtion_recyclerview))
                .getAdapter().getItemCount());
    }

    @Test
    public void entriesOpenTheirScreens() {
        openLoaded();
        assertEquals(MyWalletActivity.class.getName(), tap(R.id.my_money_ll).getComponent().getClassName());
        Intent coupons = tap(R.id.my_coupon_ll);
        assertEquals(NewCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals(0, coupons.getIntExtra("CouponType", -1));
        assertEquals(IntegralParadiseActivity.class.getName(), tap(R.id.my_integral_ll).getComponent().getClassName());
        Intent waitingSend = tap(R.id.rl_waiting_send);
        assertEquals(OrdersListActivity.class.getName(), waitingSend.getComponent().getClassName());
        assertEquals(2, waitingSend.getIntExtra("EXTRA_ORDER_TAB_ID", 0));
    }

    @Test
    public void memberCodeDialogShowsTheCode() {
        openLoaded();
        // Saving a user with this memberCode supplies the code the dialog displays.
        AppSession.saveUser(new Gson().fromJson("{\"memberCode\":\"880010010\"}", UserBean.class));
        activity.findViewById(R.id.iv_black_card_code).performClick();
        assertEquals("880010010", latestDialogMessage());
    }

    @Test
    public void raisedLevelAsksForTheLevelsGifts() {
        openLoaded();
        // The seeded level 2 is stored in preferences by the first load. Raising the server's
        // level to 3 and broadcasting ACTION_REFRESH_ME makes the screen ask for level 3's gifts.
        assertEquals(2, PreferencesUtil.getInt(activity, "currentMemberLevel", 0));
        member().addProperty("currentVIPLevel", 3);
        activity.sendBroadcast(new Intent("ACTION_REFRESH_ME"));
        ServerRule.waitFor(() -> latestDialogMessage().equals("金卡礼包：免邮券 3 张"));
        // a level with no gift packages is refused; the member is still congratulated
        member().addProperty("currentVIPLevel", 4);
        // Posting a SimpleFlagHolder(true) on EventBus is a second way to trigger the refresh.
        // Level 4 has no gifts, so the no-gift message shows while the stored level still moves to
        // 4.
        EventBus.getDefault().post(new SimpleFlagHolder(true));
        ServerRule.waitFor(() -> latestDialogMessage().equals(activity.getString(R.string.me_level_up_no_gift)));
        assertEquals(4, PreferencesUtil.getInt(activity, "currentMemberLevel", 0));
    }

    @Test
    public void svipGiftPopsOnceThenWaitsOnTheBall() {
        member().addProperty("isSVIP", true);
        member().addProperty("svipOrderId", "77");
        member().addProperty("svipGiftTips", "黑卡礼包待领取");
        openLoaded();
        assertEquals("黑卡礼包待领取", latestDialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // Main is rebuilt after the dialog is dismissed. The gift must not pop up again; only the
        // floating gift ball shows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServerRule.waitFor(() -> activity.findViewById(R.id.get_gift_xuan_fu_iv).getVisibility() == View.VISIBLE);
        assertEquals("", latestDialogMessage());
    }

    @Test
    public void newGuiderIsSavedWithTheTokensKept() {
        // A guider id of 8 makes the saved user change. The token check below shows that the
        // userToken survived, and an ACTION_IM_REINIT broadcast must follow.
        member().addProperty("guiderIdStr", "8");
        openLoaded();
        assertEquals(8, AppSession.userInfo.getGuiderId());
        assertEquals(rule.server.customer(1001).get("userToken").getAsString(), AppSession.userInfo.getUserToken());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "ACTION_IM_REINIT".equals(intent.getAction())));
    }

    @Test
    public void shareEntryWorksAfterTheUserWasLost() {
        openLoaded();
        // With the session user cleared, the share entry must still open its dialog.
        AppSession.userInfo = null;
        activity.findViewById(R.id.ll_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cachedInfoShowsWhileTheServerIsAway() {
        openLoaded();
        // With the server stopped, a rebuilt Main still shows the figures from the last successful
        // load.
        rule.server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("128.50元", text(R.id.my_money_num_tv));
        assertNotEquals("", text(R.id.tv_black_card_user_name));
    }
}
