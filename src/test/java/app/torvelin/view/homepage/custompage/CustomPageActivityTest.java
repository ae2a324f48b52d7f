/*
 * Opens the custom page screen through the app's own link route and checks the module views it
 * builds from the server's page data. open() turns a type-28 link into the intent the navigator
 * starts, then builds the activity from that intent. texts() flattens each module view into its
 * strings, so one comparison covers both a module's shape and its content. Other tests empty a
 * module in page 1's data or ask for a page that does not exist.
 */
package app.torvelin.view.homepage.custompage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.view.customizedView.CustomGridView;

import com.google.gson.JsonArray;
import com.u1city.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomPageActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the page as a custom-page link (type 28) does. */
    private CustomPageActivity open(int linkId) {
        rule.login(1001);
        // The navigator starts its intent on the application, where Robolectric records it; that
        // intent is then replayed into a built activity.
        BaseModel link = new BaseModel();
        link.setType(28);
        link.setLinkId(linkId);
        ActivityNavigator.openLinkTarget(RuntimeEnvironment.getApplication(), link);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CustomPageActivity.class, intent).setup().get();
    }

    /** Every text a module view shows, in order. */
    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void buildsOneViewPerModuleStyle() {
        CustomPageActivity page = open(1);
        LinearLayout modules = page.findViewById(R.id.ll_custom_modular);
        // Modules are added only once the page has loaded, so any child means the load has been
        // bound.
        ServerRule.waitFor(() -> modules.getChildCount() > 0);
        assertEquals("夏日专题", ((TextView) page.findViewById(R.id.tv_custom_page_title)).getText().toString());
        assertEquals(8, modules.getChildCount());
        // style 0 banner, 2 grid, 4 horizontal scroll, 5 waterfall, 6 scroll goods, 7 pic-text, 8 small-pic goods
        Class<?>[] kinds = {TextView.class, CustomGridView.class, HorizontalScrollView.class, LinearLayout.class,
                HorizontalScrollView.class, LinearLayout.class, LinearLayout.class, TextView.class};
        // The last module has a style the screen does not know, shown as a TextView carrying the
        // modular_unknow string.
        String[] shown = {"[夏日大促]", "[水果, 饮品, 零食, 面包]", "[新品一, 新品二]", "[西瓜, 荔枝, 椰子]", "[矿泉水, 全麦面包]",
                "[, 冰饮指南]", "[, 招牌牛肉面]", "[" + page.getString(R.string.modular_unknow) + "]"};
        // Each module is checked for its view class and its flattened texts, with both arrays in
        // module order.
        for (int i = 0; i < kinds.length; i++) {
            List<String> texts = new ArrayList<>();
            texts(modules.getChildAt(i), texts);
            assertTrue(kinds[i].isInstance(modules.getChildAt(i)));
            assertEquals(shown[i], texts.toString());
        }
        // The grid module lays out its four entries in two columns.
        assertEquals(2, ((CustomGridView) modules.getChildAt(1)).getColumnCount());
    }

    @Test
    public void aBannerWithNoEntriesShowsAnEmptyBanner() {
        // Empties the first module's entry list in page 1 before it opens; the banner is still
        // built, as an empty TextView, and the count stays eight.
        rule.server.data().getAsJsonObject("scanCustomPages").getAsJsonObject("1").getAsJsonArray("modularList")
                .get(0).getAsJsonObject().add("modularDataList", new JsonArray());
        LinearLayout modules = open(1).findViewById(R.id.ll_custom_modular);
        ServerRule.waitFor(() -> modules.getChildCount() > 0);
        assertEquals(8, modules.getChildCount());
        assertEquals("", ((TextView) modules.getChildAt(0)).getText().toString());
    }

    @Test
    public void anUnknownPageIsRefused() {
        // Page 9 is not in the server's page data, so the screen toasts the server's message
        // instead of building modules.
        open(9);
        ServerRule.waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("页面不存在", ShadowToast.getTextOfLatestToast());
    }
}
