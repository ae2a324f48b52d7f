/*
 * Checks that two area-list screens show, in server order, the areas the test server holds for the
 * logged-in customer.
 */
package app.torvelin.view.customer;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.view.customer.scanbuy.ScanBuyActivity;
import app.torvelin.view.homepage.CateringEntranceActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaListActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Builds the screen and waits until its list holds exactly count rows before reading them.
     * This ensures the returned names are the loaded rows, not the list as it stood before the
     * request answered.
     */
    private List<Object> shownAreas(Class<? extends AreaListActivity> screen, int count) {
        ListView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.lv_area);
        ServerRule.waitFor(() -> list.getCount() == count);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(list.getItemAtPosition(i));
        }
        return names;
    }

    @Test
    public void scanPurchaseAndCateringAreasOfTheBusinessShow() {
        // Logging in first makes both screens' area requests run as customer 1001.
        rule.login(1001);
        assertEquals(Arrays.asList("厦门市", "福州市"), shownAreas(ScanBuyActivity.class, 2));
        assertEquals(Arrays.asList("厦门市", "泉州市", "上海市"), shownAreas(CateringEntranceActivity.class, 3));
    }
}
