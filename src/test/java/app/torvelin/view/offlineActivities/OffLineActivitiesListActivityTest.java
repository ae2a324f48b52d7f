/*
 * Checks the offline-activity list screens. OffLineActivitiesListActivity shows two tabs, each
 * with its own fragment and RecyclerView. The all-activities tab holds three rows and the member's
 * tab holds one, and tapping a row starts the detail screen with that row's activityId. The second
 * test reaches MyOfflLineActivitiesListActivity through the member-center menu on MainActivity and
 * checks that it opens on the member's tab.
 */
package app.torvelin.view.offlineActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffLineActivitiesListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * getView is null until the fragment has created its view, so callers must check for it or
     * wait before calling this.
     */
    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.rv_offline_activity);
    }

    @Test
    public void tabsListTheBusinessActivitiesAndTheMembersOwnAndARowOpensItsDetail() {
        rule.login(1001);
        OffLineActivitiesListActivity activity = Robolectric.buildActivity(OffLineActivitiesListActivity.class)
                .setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_offline_type);
        assertEquals("全部活动", tabs.getTabAt(0).getText().toString());
        assertEquals("我的活动", tabs.getTabAt(1).getText().toString());
        // Waits until both fragments exist and the member's tab has loaded its one row, and only
        // then reads the all-activities list.
        ServerRule.waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && list(activity.getSupportFragmentManager().getFragments().get(1)).getAdapter().getItemCount() == 1);
        RecyclerView all = list(activity.getSupportFragmentManager().getFragments().get(0));
        // Requires child views as well as adapter items, so that getChildAt(1) below returns a
        // laid-out row.
        ServerRule.waitFor(() -> all.getAdapter().getItemCount() == 3 && all.getChildCount() == 3);

        all.getChildAt(1).performClick();
        assertEquals("咖啡品鉴会", ((TextView) all.getChildAt(1).findViewById(R.id.tv_offline_name)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfflineActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The second row of the all-activities list carries activityId "2" as a string extra.
        assertEquals("2", next.getStringExtra("activityId"));
    }

    @Test
    public void myActivitiesInTheMemberCenterOpenOnTheMembersTab() {
        rule.login(1001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.funtion_recyclerview);
        // Waits for all eight menu entries before the layout pass, so that the entry at index 3 is
        // among the children created.
        ServerRule.waitFor(() -> menu.getAdapter().getItemCount() == 8);
        // A RecyclerView creates no child views until it is measured and laid out. The fixed 720
        // by 2000 pass makes getChildAt(3) available.
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 720, 2000);
        assertEquals("我的活动", ((TextView) menu.getChildAt(3).findViewById(R.id.tv_function_name)).getText().toString());
        menu.getChildAt(3).performClick();

        // Builds the activity from the intent that the menu tap started on main.
        MyOfflLineActivitiesListActivity mine = Robolectric.buildActivity(MyOfflLineActivitiesListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pages = mine.findViewById(R.id.vp_offline_activities);
        // Page index 1 is the member's tab, so this menu entry opens the screen already showing
        // the member's own activities.
        assertEquals(1, pages.getCurrentItem());
        Fragment minePage = ((OffLineTabAdapter) pages.getAdapter()).getItem(1);
        ServerRule.waitFor(() -> minePage.getView() != null && list(minePage).getAdapter().getItemCount() == 1);
    }
}
