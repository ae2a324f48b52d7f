/*
 * Tests the member's group-buy order list screen against the server run by ServerRule, logged in
 * as member 1001. Each test polls the adapter count until the asynchronous load has been bound,
 * then reads row texts through the adapter. The first test also switches the state filter and
 * opens a row, and the second adds groups to the server data to exercise ten-row paging.
 */
package app.torvelin.view.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.group.deatil.GroupOnDetailNewActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupOnListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Asks the adapter to bind a fresh row with no recycled view, so the text comes from the
     * binding itself rather than from rows the list has laid out.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMembersGroupsByStateAndOpensOne() {
        rule.login(1001);
        GroupOnListActivity activity = Robolectric.buildActivity(GroupOnListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_groupon_orders);
        // Member 1001 has three groups in the server data, so a count of three means the first
        // load has been bound.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("有机苹果礼盒", text(list, 0, R.id.tv_groupon_order_title));
        assertEquals("拼团中", text(list, 0, R.id.tv_groupon_order_state));
        assertEquals("2/3人 · ¥69.00", text(list, 0, R.id.tv_groupon_order_info));
        assertEquals("拼团失败", text(list, 2, R.id.tv_groupon_order_state));

        // Picking the success filter reloads the list, and only one of the three groups is in that
        // state.
        activity.findViewById(R.id.rb_groupon_success).performClick();
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("云南小粒咖啡", text(list, 0, R.id.tv_groupon_order_title));
        assertEquals("拼团成功", text(list, 0, R.id.tv_groupon_order_state));

        shadowOf(list).performItemClick(0);
        // The row click must start the detail screen and pass the clicked group's id, which is GA2
        // for this row.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupOnDetailNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GA2", next.getStringExtra("groupOnItemId"));
    }

    @Test
    public void pagesTenAtATimeUntilAllAreShown() {
        rule.login(1001);
        JsonArray groups = rule.server.data().getAsJsonArray("groups");
        // Nine copies of the member's third group, each given its own groupDetailId, raise the
        // member's total from three to twelve.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = groups.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("groupDetailId", "GX" + i);
            groups.add(copy);
        }
        GroupOnListActivity activity = Robolectric.buildActivity(GroupOnListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv_groupon_orders);
        View more = activity.findViewById(R.id.tv_groupon_more);
        // Twelve groups load as a first page of ten with the more link shown; one click fetches
        // the last two, and with nothing left the link is hidden.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(View.GONE, more.getVisibility());
    }
}
