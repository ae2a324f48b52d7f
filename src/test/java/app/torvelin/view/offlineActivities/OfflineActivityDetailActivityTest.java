/*
 * Checks OfflineActivityDetailActivity as reached through ActivityNavigator from a link model. It
 * covers the shown details and distance, signing up and a repeated sign-up, refusals for a full or
 * ended activity, and paging through the customer list. open builds the activity from the intent
 * the navigator started, then waits for the name to load. signUp fills the form and waits for the
 * resulting toast, and signUps counts the member's entries in the server's data.
 */
package app.torvelin.view.offlineActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.App;
import app.torvelin.navigation.ActivityNavigator;

import com.google.gson.JsonElement;
import com.u1city.androidframe.common.javabean.BaseModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineActivityDetailActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the activity as an activity link (type 31) does. */
    private OfflineActivityDetailActivity open(String activityId) {
        BaseModel link = new BaseModel();
        link.setType(31);
        link.setLinkId(Integer.parseInt(activityId));
        // The navigator starts the activity from the application context, so the intent is taken
        // from the application's shadow and then used to build the activity.
        ActivityNavigator.openLinkTarget(RuntimeEnvironment.getApplication(), link);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OfflineActivityDetailActivity activity = Robolectric.buildActivity(OfflineActivityDetailActivity.class, intent)
                .setup().get();
        // Waits for the name to be filled in, so callers can read the detail fields right away.
        ServerRule.waitFor(() -> text(activity, R.id.tv_offline_detail_name).length() > 0);
        return activity;
    }

    private static String text(OfflineActivityDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void signUp(OfflineActivityDetailActivity activity, String name, String mobile) {
        ((EditText) activity.findViewById(R.id.et_offline_sign_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_offline_sign_mobile)).setText(mobile);
        // Clearing earlier toasts makes the wait below end only on the toast from this click.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_offline_sign_up).performClick();
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Counts the matching activity's customer entries for this customer, so a repeated sign-up
     * that was stored twice would give 2.
     */
    private int signUps(String activityId, int customerId) {
        int count = 0;
        for (JsonElement a : rule.server.data().getAsJsonArray("offlineActivities")) {
            if (a.getAsJsonObject().get("activityId").getAsString().equals(activityId)) {
                for (JsonElement c : a.getAsJsonObject().getAsJsonArray("customers")) {
                    count += c.getAsJsonObject().get("customerId").getAsInt() == customerId ? 1 : 0;
                }
            }
        }
        return count;
    }

    @Test
    public void detailShowsTheSeededActivityAndItsDistanceFromTheMember() {
        rule.login(1001);
        // The location is set before the detail opens, since the distance shown is worked out from
        // it.
        App.getInstance().latitude = 24.4370;
        App.getInstance().longitude = 118.0960;
        OfflineActivityDetailActivity activity = open("1");
        assertEquals("亲子烘焙课", text(activity, R.id.tv_offline_detail_name));
        assertEquals("2099-06-01 14:00 至 2099-06-01 17:00", text(activity, R.id.tv_offline_detail_time));
        assertEquals("已报名 25 / 40 人", text(activity, R.id.tv_offline_detail_sign_count));
        assertEquals("报名中", text(activity, R.id.tv_offline_detail_status));
        // latitude and longitude reach the server in their own places: 4.8 km, not thousands
        assertEquals("距您 4.8 千米", text(activity, R.id.tv_offline_detail_distance));
    }

    @Test
    public void signingUpAddsTheMemberOnceAndASecondSignUpIsRefused() {
        rule.login(1001);
        App.getInstance().latitude = 24.4370;
        App.getInstance().longitude = 118.0960;
        OfflineActivityDetailActivity activity = open("1");
        signUp(activity, "林小姐", "13800000001");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        ServerRule.waitFor(() -> text(activity, R.id.tv_offline_detail_status).equals("已报名"));
        // The count goes from 25 to 26, and the distance is still shown after the reload.
        assertEquals("已报名 26 / 40 人", text(activity, R.id.tv_offline_detail_sign_count));
        assertEquals("距您 4.8 千米", text(activity, R.id.tv_offline_detail_distance));
        assertEquals(1, signUps("1", 1001));

        // The second sign-up is refused with a toast, and the server still holds one entry for the
        // member.
        signUp(activity, "林小姐", "13800000001");
        assertEquals("您已报名该活动", ShadowToast.getTextOfLatestToast());
        assertEquals(1, signUps("1", 1001));
    }

    @Test
    public void aFullOrEndedActivityRefusesTheSignUp() {
        rule.login(1001);
        OfflineActivityDetailActivity full = open("2");
        assertEquals("名额已满", text(full, R.id.tv_offline_detail_status));
        signUp(full, "林小姐", "13800000001");
        assertEquals("报名人数已满", ShadowToast.getTextOfLatestToast());
        OfflineActivityDetailActivity ended = open("3");
        signUp(ended, "林小姐", "13800000001");
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        // Only activity 2 is checked for entries, because the full activity is the one whose count
        // could have grown.
        assertEquals(0, signUps("2", 1001));
    }

    @Test
    public void loadMoreBringsTheNextPageOfCustomers() {
        rule.login(1001);
        OfflineActivityDetailActivity activity = open("1");
        RecyclerView customers = activity.findViewById(R.id.rv_offline_customers);
        View more = activity.findViewById(R.id.btn_offline_customers_more);
        // Pages hold ten customers each, so the counts go 10, 20 and then 25. The button hides
        // after the short last page.
        ServerRule.waitFor(() -> customers.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        ServerRule.waitFor(() -> customers.getAdapter().getItemCount() == 20);
        more.performClick();
        ServerRule.waitFor(() -> customers.getAdapter().getItemCount() == 25);
        assertEquals(View.GONE, more.getVisibility());
        // each page follows the last: no page is asked for twice
        OffLineCustomAdapter adapter = (OffLineCustomAdapter) customers.getAdapter();
        // Indices 0, 10 and 24 are the first row of page one, the first row of page two and the
        // last row of page three.
        assertEquals("王芳", adapter.getData().get(0).getCustomerName());
        assertEquals("徐艳", adapter.getData().get(10).getCustomerName());
        assertEquals("韩兰", adapter.getData().get(24).getCustomerName());
    }
}
