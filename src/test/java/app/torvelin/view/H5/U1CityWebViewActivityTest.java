/*
 * Robolectric tests that call the navigator to start the web host activity, then build that host
 * from the recorded intent. They check the URL it loads, the POST bean for checkout, values the
 * page pushes through the "local_obj" JavaScript interface, the share dialog and the store-follow
 * button. Each test logs in a user with a store through the rule's server before creating a plain
 * launching activity. openHost consumes the next started intent, so it must follow a navigator
 * call. Server side effects are read back from rule.server.data().
 */
package app.torvelin.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.navigation.ActivityNavigatorTest;
import app.torvelin.presenter.H5.WebPageNavigator;
import app.torvelin.presenter.H5.WebSourceJsHandler;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class U1CityWebViewActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Activity from;
    private U1CityWebViewActivity host;

    @Before
    public void setUp() {
        // Login must come first because the URLs and post data built later carry uid 1001.
        ActivityNavigatorTest.loginWithStore(rule);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the page the navigator started in the web host. */
    private WebView openHost() {
        // getNextStartedActivity removes the intent it returns, so each openHost call needs its
        // own preceding navigator call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        host = Robolectric.buildActivity(U1CityWebViewActivity.class, intent).setup().get();
        return host.findViewById(R.id.web_view);
    }

    private WebSourceJsHandler bridge(WebView webView) {
        // Calling showSource on the registered bridge object reproduces what the page's script
        // does, without running any JavaScript.
        return (WebSourceJsHandler) shadowOf(webView).getJavascriptInterface("local_obj");
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void pageOpensInTheHostWithItsUrl() {
        ActivityNavigator.openH5Url(from, "12");
        WebView webView = openHost();
        // The id "12" becomes the id parameter, followed by app=1 and the logged-in uid.
        assertEquals(AppSession.getBaseUrl() + "/announcementDetail?id=12&app=1&uid=1001", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_web_share).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.tv_web_store).getVisibility());
    }

    @Test
    public void checkoutPageCarriesTheServersAuthToken() {
        ActivityNavigator.openH5ActivityPage(from, "55");
        Intent[] next = new Intent[1];
        // The intent is started asynchronously, so the test polls for it. The one-element array
        // lets the lambda hand the intent out of the poll.
        ServerRule.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        WebPageBean bean = (WebPageBean) next[0].getSerializableExtra("WEB_PAGE_BEAN");
        assertTrue(bean.isPost());
        assertEquals(AppSession.getBaseUrl() + "/pay/tradeCheck", bean.getWebPageUrl());
        String token = rule.server.data().getAsJsonObject("authTokens").get("1001").getAsString();
        // The expected token is whatever the server stored for user 1001, appended after the uid.
        assertEquals("myBargainId=55&app=1&uid=1001&authToken=" + token, bean.getPostKeyValue());
    }

    @Test
    public void pageValuesReachTheHostThroughLocalObj() {
        ActivityNavigator.openH5Url(from, "12");
        WebView webView = openHost();
        // Firing onPageFinished by hand makes the host load its javascript: URLs. The last of
        // these reads the share picture as type 3.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        // 加载完后经 local_obj 读取页面的值，最后是分享图片
        assertEquals("javascript:window.local_obj.showSource(3, document.getElementById('hidAppSharePicUrl').value);",
                shadowOf(webView).getLastLoadedUrl());
        bridge(webView).showSource(1, "公告");
        assertEquals("公告", text(R.id.tv_web_title));
        bridge(webView).showSource(6, "店铺公告");
        // An empty type-1 title does not replace the store-notice title that type 6 just set, so
        // the next assertion still sees it.
        bridge(webView).showSource(1, "");
        assertEquals("店铺公告", text(R.id.tv_web_title));
        // Type 5 sets the share title, which the share dialog then uses as its title.
        bridge(webView).showSource(5, "分享标题");
        host.findViewById(R.id.tv_web_share).performClick();
        assertEquals("分享标题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void sharingAnArticleEarnsPointsUpToTheDailyMaximum() {
        ActivityNavigator.openH5WithParams(from, "77", "0");
        bridge(openHost()).showSource(5, "好文");
        // Three shares in a row: the first two each earn 5 points and the third hits the daily
        // cap. Each array entry is the toast expected after that click.
        for (String toast : new String[]{"分享成功，获得5积分", "分享成功，获得5积分", "今日分享积分已达上限"}) {
            host.findViewById(R.id.tv_web_share).performClick();
            AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("好文（分享得5积分）", shadowOf(panel).getTitle().toString());
            // The toast count is taken before the click so the wait ends only on the toast this
            // share produces.
            int shown = ShadowToast.shownToastCount();
            // Item 0 is the first share platform, which the stored record shows as platformId 0.
            shadowOf(panel).clickOnItem(0);
            ServerRule.waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        // Index 1 is the user's second share record. Its date changes from day to day, so
        // replaceFirst strips it before the exact JSON comparison.
        JsonObject record = rule.server.data().getAsJsonObject("shareRecords").getAsJsonArray("1001").get(1).getAsJsonObject();
        assertEquals("{\"shareType\":2,\"shareTypeId\":\"77\",\"platformId\":0,\"point\":5}",
                record.toString().replaceFirst("\"date\":\"[-0-9]+\",", ""));
        assertEquals(750, rule.server.data().getAsJsonObject("points").getAsJsonObject("1001").get("pointNum").getAsInt());
    }

    @Test
    public void favouringAStoreChangesTheServerAndTheButton() {
        // The final true makes the host open with the store already followed, as the next
        // assertion shows.
        new WebPageNavigator(from).openStoreHome("1", "12", "0,0", true);
        WebView webView = openHost();
        assertEquals("已关注", text(R.id.tv_web_store));
        // Type 4 carries the page's follow state; "false" switches the button back to the
        // unfollowed label.
        bridge(webView).showSource(4, "false");
        assertEquals("关注", text(R.id.tv_web_store));
        for (String state : new String[]{"已关注", "关注"}) {
            host.findViewById(R.id.tv_web_store).performClick();
            // Each click toggles the follow state on the server. The wait ends when the label
            // flips, and then the favorBusiness list holds store id 1 or is empty.
            ServerRule.waitFor(() -> state.equals(text(R.id.tv_web_store)));
            assertEquals(state.equals("已关注") ? "[1]" : "[]", rule.server.data().getAsJsonObject("favorBusiness").get("1001").toString());
            // Advancing the main looper one second lets pending and delayed main-thread work
            // finish before the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
