/*
 * Exercises the points screens (sign-in, reward catalogue, coupon exchange, exchange records,
 * point details and tasks) against the server run by ServerRule, logged in as member 1001. Each
 * test starts activities through start() and polls until the asynchronous load has been bound.
 * Alongside what the screen shows, the member's record under points/1001 in the server JSON is
 * read directly to check what each action stored. Other tests add records, stop the server or
 * install refusals to cover paging, failures and error paths.
 */
package app.torvelin.view.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.server.EasySupportServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegralScreensTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void login() {
        rule.login(1001);
    }

    /**
     * Live JSON for member 1001, so later reads reflect whatever the server has changed.
     */
    private JsonObject member() {
        return rule.server.data().getAsJsonObject("points").getAsJsonObject("1001");
    }

    private int points() {
        return member().get("pointNum").getAsInt();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's items rather than row views; these lists hold ready-formatted strings,
     * and the cast fails if an adapter holds anything else.
     */
    private static List<String> rows(Activity activity, int listId) {
        ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((String) adapter.getItem(i));
        }
        return rows;
    }


    @Test
    public void signingInTwiceOnOneDayAddsPointsOnce() {
        SignInActivity first = start(SignInActivity.class, null);
        // The member starts at 740; the first sign-in of the day adds 5, giving 745.
        ServerRule.waitFor(() -> text(first, R.id.tv_sign_state).equals("签到成功，获得5积分"));
        assertEquals(745, points());
        assertEquals("我的积分：745", text(first, R.id.tv_sign_point_num));
        assertEquals("第1天 +5积分 已签到", rows(first, R.id.lv_sign_calendar).get(0));
        assertEquals("第2天 +5积分 未签到", rows(first, R.id.lv_sign_calendar).get(1));

        // A second sign-in screen the same day reports the streak and leaves the balance at 745,
        // so the server must not credit twice.
        SignInActivity again = start(SignInActivity.class, null);
        ServerRule.waitFor(() -> text(again, R.id.tv_sign_state).equals("今日已签到，已连续签到1天"));
        assertEquals(745, points());
        assertEquals("我的积分：745", text(again, R.id.tv_sign_point_num));
    }

    @Test
    public void reminderSwitchIsSavedOnTheServer() {
        SignInActivity activity = start(SignInActivity.class, null);
        ServerRule.waitFor(() -> !text(activity, R.id.tv_sign_state).isEmpty());
        // Toggling the switch must reach the server, which then stores pushTips as 1.
        activity.findViewById(R.id.sw_sign_tips).performClick();
        ServerRule.waitForToast("签到提醒已开启");
        assertEquals(1, member().get("pushTips").getAsInt());
    }

    @Test
    public void paradiseListsTheCatalogueAndLeadsOn() {
        IntegralParadiseActivity activity = start(IntegralParadiseActivity.class, null);
        // Three catalogue entries fit on one page, so the more link stays hidden.
        ServerRule.waitFor(() -> rows(activity, R.id.lv_paradise_exchange).size() == 3);
        assertEquals("我的积分：740", text(activity, R.id.tv_paradise_point_num));
        assertEquals("10元优惠券 500积分", rows(activity, R.id.lv_paradise_exchange).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_paradise_more).getVisibility());

        ListView list = activity.findViewById(R.id.lv_paradise_exchange);
        // Calls the item-click listener directly for position 1 with no row view; the second
        // catalogue entry is coupon C20.
        list.performItemClick(null, 1, 1);
        Intent coupon = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponExchangeActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("C20", coupon.getStringExtra(CouponExchangeActivity.EXTRA_COUPON_ID));
        activity.findViewById(R.id.tv_paradise_record).performClick();
        assertEquals(ExchangeRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private CouponExchangeActivity openCoupon(String couponId, String title) {
        CouponExchangeActivity activity = start(CouponExchangeActivity.class, new Intent()
                .putExtra(CouponExchangeActivity.EXTRA_COUPON_ID, couponId));
        // Waits on the title because it is filled only after the coupon has loaded.
        ServerRule.waitFor(() -> text(activity, R.id.tv_coupon_title).equals(title));
        return activity;
    }

    @Test
    public void exchangeWithEnoughPointsLowersThemAndAddsARecord() {
        CouponExchangeActivity activity = openCoupon("C10", "10元优惠券");
        assertEquals("所需积分：500", text(activity, R.id.tv_coupon_point));
        assertEquals("我的积分：740", text(activity, R.id.tv_coupon_my_point));
        activity.findViewById(R.id.btn_coupon_exchange).performClick();
        ServerRule.waitForToast("兑换成功，优惠券已发放");
        // 740 minus the 500-point cost leaves 240, and the exchange is appended after the single
        // existing record.
        assertEquals(240, points());
        assertEquals("我的积分：240", text(activity, R.id.tv_coupon_my_point));
        JsonArray exchanges = member().getAsJsonArray("exchanges");
        assertEquals(2, exchanges.size());
        assertEquals("C10", exchanges.get(1).getAsJsonObject().get("couponId").getAsString());

        ExchangeRecordActivity records = start(ExchangeRecordActivity.class, null);
        ServerRule.waitFor(() -> rows(records, R.id.lv_exchange_record).size() == 2);
        // The new exchange is listed first, followed by its time.
        assertTrue(rows(records, R.id.lv_exchange_record).get(0).startsWith("10元优惠券 -500积分 "));
    }

    @Test
    public void exchangeWithTooFewPointsShowsTheRefusal() {
        CouponExchangeActivity activity = openCoupon("C50", "50元优惠券");
        activity.findViewById(R.id.btn_coupon_exchange).performClick();
        ServerRule.waitForToast("积分不足，无法兑换");
        // The refusal must leave both the balance at 740 and the single record untouched.
        assertEquals(740, points());
        assertEquals(1, member().getAsJsonArray("exchanges").size());
        assertEquals("我的积分：740", text(activity, R.id.tv_coupon_my_point));
    }

    @Test
    public void serverAwayEndsTheCouponLoading() {
        CouponExchangeActivity activity = openCoupon("C10", "10元优惠券");
        // With the server stopped, both the exchange request and a fresh coupon load fail; each
        // wait passes only if the failure path dismisses the loading dialog.
        rule.server.stop();
        activity.findViewById(R.id.btn_coupon_exchange).performClick();
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        start(CouponExchangeActivity.class, new Intent().putExtra(CouponExchangeActivity.EXTRA_COUPON_ID, "C10"));
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedRecordsTasksAndReminderDoNotCrash() {
        // Makes the records, tasks and reminder calls each fail with a server refusal carrying the
        // busy message.
        for (String method : new String[] {"GetPointExchangeList", "GetPointNumTaskList", "SubmitSignPushTips"}) {
            rule.server.on(method, true, call -> { throw new EasySupportServer.Refusal("001", "服务繁忙"); });
        }
        // an error with no handler on the main looper goes to the thread's handler, as on a device
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Rethrowing as AssertionError turns any exception that reaches this thread into a test
        // failure; the finally block restores the previous handler so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> { throw new AssertionError(e); });
        try {
            start(ExchangeRecordActivity.class, null);
            start(IntegralTaskActivity.class, null);
            SignInActivity sign = start(SignInActivity.class, null);
            ServerRule.waitFor(() -> !text(sign, R.id.tv_sign_state).isEmpty());
            // Clears earlier toasts so the wait below matches only the reminder refusal.
            ShadowToast.reset();
            sign.findViewById(R.id.sw_sign_tips).performClick();
            ServerRule.waitForToast("服务繁忙");
            // Runs work still queued on the main looper so a late crash is caught inside the try.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void loadMoreOnRecordsBringsTheNextPage() {
        JsonArray exchanges = member().getAsJsonArray("exchanges");
        // Adds records 2 to 25, each worth its own number in points; with the existing record that
        // makes 25.
        for (int i = 2; i <= 25; i++) {
            JsonObject record = new JsonObject();
            record.addProperty("exchangeId", String.valueOf(i));
            record.addProperty("title", "券" + i);
            record.addProperty("point", i);
            record.addProperty("exchangeTime", "2026-11-07 10:00:00");
            exchanges.add(record);
        }
        ExchangeRecordActivity activity = start(ExchangeRecordActivity.class, null);
        // A page holds 20 records, last-added first: 券25 down to 券6.
        ServerRule.waitFor(() -> rows(activity, R.id.lv_exchange_record).size() == 20);
        assertEquals("券25 -25积分 2026-11-07 10:00:00", rows(activity, R.id.lv_exchange_record).get(0));
        View more = activity.findViewById(R.id.tv_exchange_record_more);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        // The second page brings the remaining five, 券5 to 券2 and then the original coupon record,
        // and with nothing left the more link is hidden.
        ServerRule.waitFor(() -> rows(activity, R.id.lv_exchange_record).size() == 25);
        List<String> rows = rows(activity, R.id.lv_exchange_record);
        assertEquals("券5 -5积分 2026-11-07 10:00:00", rows.get(20));
        assertEquals("10元优惠券 -500积分 2026-11-06 10:00:00", rows.get(24));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void detailFiltersByPointType() {
        IntegralDetailActivity all = start(IntegralDetailActivity.class, null);
        // Without a task id the detail lists all seven entries.
        ServerRule.waitFor(() -> rows(all, R.id.lv_integral_detail).size() == 7);
        assertEquals("兑换10元优惠券 -500积分 2026-11-06 10:00:00", rows(all, R.id.lv_integral_detail).get(0));

        // Task id "2" narrows the list to the two share entries.
        IntegralDetailActivity shares = start(IntegralDetailActivity.class, new Intent()
                .putExtra(IntegralDetailActivity.EXTRA_TASK_ID, "2"));
        ServerRule.waitFor(() -> rows(shares, R.id.lv_integral_detail).size() == 2);
        for (String row : rows(shares, R.id.lv_integral_detail)) {
            assertTrue(row, row.startsWith("分享商品 +10积分 "));
        }
    }

    @Test
    public void tasksShowTodaysStateAndOpenTheirDetail() {
        start(SignInActivity.class, null);
        // Signs in first so today's sign-in task reads as done and the balance is 745.
        ServerRule.waitFor(() -> points() == 745);
        IntegralTaskActivity activity = start(IntegralTaskActivity.class, null);
        ServerRule.waitFor(() -> rows(activity, R.id.lv_integral_task).size() == 3);
        assertEquals("我的积分：745", text(activity, R.id.tv_task_point_num));
        assertEquals("每日签到 +5积分 已完成", rows(activity, R.id.lv_integral_task).get(0));
        assertEquals("分享商品 +10积分 未完成", rows(activity, R.id.lv_integral_task).get(1));

        ((ListView) activity.findViewById(R.id.lv_integral_task)).performItemClick(null, 1, 1);
        // Position 1 is the share task, so its detail screen must receive task id "2".
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra(IntegralDetailActivity.EXTRA_TASK_ID));
    }
}
