/*
 * Feeds codes to scan screens through the scan-result extra and checks what each code opens. Bar
 * codes, product codes with a store, and item links open the item detail. Codes that match nothing
 * give toasts instead. A table QR opens the catering web page, and an inner link in the other
 * scheme is reopened as the app's own page. scan returns the started intent, or null when the
 * screen only toasted.
 */
package app.torvelin.view.customer.scanbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.torvelin.ServerRule;
import app.torvelin.core.AppSession;
import app.torvelin.model.javabean.H5.WebPageBean;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.view.H5.U1CityWebViewActivity;
import app.torvelin.view.customer.AreaListActivity;
import app.torvelin.view.productDetail.ProDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanGoodsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void setUp() {
        rule.login(1001);
    }

    /** Opens a scan screen as if its camera had read the code, and waits for the screen it starts. */
    private Intent scan(Class<? extends AreaListActivity> screen, Intent intent, String code) {
        // The code travels in EXTRA_SCAN_RESULT as if the camera had read it. Any extras the
        // caller's intent already carries are kept.
        intent.setClass(RuntimeEnvironment.getApplication(), screen).putExtra(AreaListActivity.EXTRA_SCAN_RESULT, code);
        // Counting toasts before building the screen lets the wait tell a new toast from one shown
        // earlier in the test.
        int toasts = ShadowToast.shownToastCount();
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The wait ends on whichever comes first, a started screen or a new toast. Peeking leaves
        // the intent for the get below, which returns null when only a toast appeared.
        ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.shownToastCount() > toasts);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertDetail(Intent started, String itemId, String storeId) {
        assertEquals(ProDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(itemId, started.getStringExtra(ActivityNavigator.ITEM_ID));
        assertEquals(storeId, started.getStringExtra(ActivityNavigator.STORE_ID));
    }

    @Test
    public void scannedCodesOpenTheirItemsDetail() {
        // a bar code opens its item's detail
        assertDetail(scan(ScanBuyActivity.class, new Intent(), "6901234567892"), "L201", "0");
        // a product code in a store, and an item QR of a store, open the item in that store
        assertDetail(scan(ScanBuyActivity.class, new Intent(), "productCode=P203&storeNo=XM0102"), "L203", "102");
        // Store numbers XM0101 and XM0102 become store ids 101 and 102: the detail receives the
        // id, not the number.
        assertDetail(scan(ScanBuyActivity.class, new Intent(),
                AppSession.getBaseUrl() + "/item?businessItemId=L202&storeNo=XM0101"), "L202", "101");
    }

    @Test
    public void codesThatFindNothingSayWhy() {
        // This bar code matches no item.
        assertNull(scan(ScanBuyActivity.class, new Intent(), "0000000000000"));
        assertEquals("未找到该商品", ShadowToast.getTextOfLatestToast());
        // the store sells items it stocks only
        assertNull(scan(ScanBuyActivity.class, new Intent(), "productCode=P202&storeNo=XM0102"));
        assertEquals("该门店没有这件商品", ShadowToast.getTextOfLatestToast());
        // a table of a store that takes no orders at the table
        assertNull(scan(ScanEatActivity.class, new Intent(), "storeNo=XM0103&tableNo=C01"));
        assertEquals("二维码无法识别，请联系身边店员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tableQrOpensTheCateringPageOfTheTablesStore() {
        // The scan screen is given empty store extras, yet the URL below carries storeId 102 and
        // isOpenTableManage=1. Those values therefore come from the scanned table's store.
        Intent scanEat = new Intent().putExtra("storeId", "").putExtra("storeNo", "").putExtra("isOpenTableManage", "");
        Intent started = scan(ScanEatActivity.class, scanEat, AppSession.getBaseUrl() + "/table?storeNo=XM0102&tableNo=B01");
        assertEquals(U1CityWebViewActivity.class.getName(), started.getComponent().getClassName());
        String url = ((WebPageBean) started.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
        // The token is read from server data, so the assertion follows whatever token login
        // issued.
        String token = rule.server.data().getAsJsonObject("authTokens").get("1001").getAsString();
        assertTrue(url, url.contains("/catering/cateringCustom?tmallShopId=&storeId=102&tableNo=B01&"));
        assertTrue(url, url.contains("&authToken=" + token + "&storeName=湖滨南路店&storeNo=XM0102&isOpenTableManage=1"));
        // the table's store reached the scan screen (CartItemState): its page orders at the table
        assertTrue(started.getBooleanExtra("isCarteringItemSupportScanBuy", false));
    }

    @Test
    public void anInnerLinkInTheOtherSchemeOpensAsTheAppsOwn() {
        // Switching the base URL to https gives the other scheme. The expected result gains app=1,
        // and its easyAgentId becomes the logged-in 1001 instead of the scanned 9.
        String page = AppSession.getBaseUrl().replace("http://", "https://") + "/goods?id=5";
        Intent started = scan(ScanBuyActivity.class, new Intent(), page + "&easyAgentId=9");
        assertEquals(page + "&app=1&easyAgentId=1001",
                ((WebPageBean) started.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl());
    }
}
