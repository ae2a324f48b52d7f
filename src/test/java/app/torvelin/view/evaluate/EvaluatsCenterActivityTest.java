/*
 * Checks paging and the type filter in the evaluation center for customer 1001. A first page of
 * ten rows shows a more link. A second page brings the total to twelve and hides the link.
 * Choosing the second type reloads the list down to one row.
 */
package app.torvelin.view.evaluate;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EvaluatsCenterActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void evaluationsPageAndSwitchType() {
        rule.login(1001);
        EvaluatsCenterActivity activity = Robolectric.buildActivity(EvaluatsCenterActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) activity.findViewById(R.id.ll_paged_rows);
        View more = activity.findViewById(R.id.tv_paged_more);
        // Ten rows with the link visible mark a full first page. Twelve after the click means the
        // second page held two rows and was the last.
        ServerRule.waitFor(() -> rows.getChildCount() == 10);
        assertEquals(View.VISIBLE, more.getVisibility());

        more.performClick();
        ServerRule.waitFor(() -> rows.getChildCount() == 12);
        assertEquals(View.GONE, more.getVisibility());
        assertEquals("咖啡豆", ((TextView) rows.getChildAt(11).findViewById(android.R.id.text1)).getText().toString());

        RadioGroup type = (RadioGroup) activity.findViewById(R.id.rg_evaluate_type);
        // Checking the second type replaces the rows rather than appending to them: the count
        // drops from twelve to one.
        type.check(type.getChildAt(1).getId());
        ServerRule.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("很柔软，吸水好", ((TextView) rows.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }
}
