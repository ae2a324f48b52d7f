/*
 * Exercises the store screens with FixedGeocoder in place of the platform geocoder: the map,
 * nearby branches, a branch's sales, a coupon's stores, routes and self pick-up stores. Each test
 * logs in and zeroes App's saved position. hostLocation feeds a GPS fix through the shadow
 * location manager, other tests set App's position directly, and some leave it zero so that
 * distances stay blank. rows lays a list out at a fixed size so RecyclerView binds children before
 * their text is read.
 */
package app.torvelin.view.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.ServerRule;
import app.torvelin.core.App;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FixedGeocoder.class)
public class StoreScreensTest {
    /** Beside 湖滨南路店. */
    private static final double LATITUDE = 24.4781;
    /**
     * With LATITUDE this gives the 42 m distance to 湖滨南路店 that the branch and route tests expect.
     */
    private static final double LONGITUDE = 118.1176;

    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void logIn() {
        rule.login(1001);
        // Zero is the unlocated value; the map test waits for it to change once the host fix
        // arrives.
        App.getInstance().latitude = 0;
        App.getInstance().longitude = 0;
    }

    /** The host's position, as its location service reports it. */
    private static void hostLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The GPS provider is enabled before the fix is simulated, and the fix carries the current
        // time, so listeners on that provider receive it.
        shadowOf(App.getInstance().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(App.getInstance().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(App.getInstance(), screen)).setup().get();
    }

    /** The text of one view in each row the list shows. */
    private static List<String> rows(RecyclerView list, int id) {
        // RecyclerView creates child views only during layout. A 720 by 4000 pixel area fits many
        // rows, but only laid-out children are read, so a longer list yields just the rows that
        // fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void waitForRows(RecyclerView list, int count) {
        // Waits on the adapter's item count, which holds before any layout has run.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void mapCentresOnTheHostLocation() {
        hostLocation(LATITUDE, LONGITUDE);
        MapViewSearchDisplayActivity<?, ?> map = start(MapViewSearchDisplayActivity.class, new Intent());
        // Once App's position is set from the host fix, the camera target must match it within
        // 1e-4 degrees.
        ServerRule.waitFor(() -> App.getInstance().latitude != 0);
        LatLng target = ((MapView) map.findViewById(R.id.map_view)).getMap().getCameraPosition().target;
        assertEquals(LATITUDE, target.latitude, 1e-4);
        assertEquals(LONGITUDE, target.longitude, 1e-4);
        assertEquals(LONGITUDE, App.getInstance().longitude, 1e-9);
        assertEquals(View.GONE, map.findViewById(R.id.pb_map_loading).getVisibility());
        // The map did geocode 厦门市政府, yet the camera ends on the host fix, not on FixedGeocoder's
        // city hall point.
        assertEquals("厦门市政府", FixedGeocoder.askedName);
    }

    @Test
    public void nearbyBranchesOfTheCityComeNearestFirstAndOpenTheirSales() {
        hostLocation(LATITUDE, LONGITUDE);
        MoreSubbranchActivity screen = start(MoreSubbranchActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_subbranch);
        waitForRows(list, 5);
        // Branches come nearest first from the host point. Row 2, 中山路店, carries a sale tag and
        // opens store 101's sales.
        assertEquals(Arrays.asList("湖滨南路店", "SM城市广场店", "中山路店", "软件园店", "集美店"), rows(list, R.id.tv_subbranch_name));
        assertEquals("42m", rows(list, R.id.tv_subbranch_distance).get(0));
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_subbranch_activity).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_subbranch_activity).getVisibility());
        list.getChildAt(2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubbranchSaleInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(ActivityNavigator.STORE_ID));
    }

    @Test
    public void aFailedBranchLoadSaysSoAndHidesTheProgress() {
        hostLocation(LATITUDE, LONGITUDE);
        // With the server stopped before the screen starts, the branch load fails and the progress
        // bar must still be hidden.
        rule.server.stop();
        MoreSubbranchActivity screen = start(MoreSubbranchActivity.class, new Intent());
        ServerRule.waitForToast("加载失败，请重试");
        assertEquals(View.GONE, screen.findViewById(R.id.pb_map_loading).getVisibility());
    }

    @Test
    public void aBranchShowsItsSalesWithTheirState() {
        // a sale sent with no end time shows as ended
        rule.server.data().getAsJsonObject("storeSales").getAsJsonArray("101").get(2).getAsJsonObject().remove("endTime");
        // Store 101's third sale has had its end time removed, so it must show as ended.
        SubbranchSaleInfoActivity screen = start(SubbranchSaleInfoActivity.class,
                new Intent().putExtra(ActivityNavigator.STORE_ID, "101"));
        RecyclerView list = screen.findViewById(R.id.rv_sale_info);
        waitForRows(list, 3);
        assertEquals("中山路店", ((TextView) screen.findViewById(R.id.tv_sale_store_name)).getText().toString());
        assertEquals(Arrays.asList("夏日满减", "会员日", "新品试用"), rows(list, R.id.subbranch_sales_title));
        assertEquals(Arrays.asList("活动中", "已结束", "已结束"), rows(list, R.id.subbranch_sales_status));
        // Dates show as start 至 end, to the day.
        assertEquals("2020-06-01 至 2099-08-31", rows(list, R.id.subbranch_date).get(0));
    }

    @Test
    public void salesFilterByTypeAndTimeAndLastUntilTheirLastDayEnds() {
        // The third sale ends today and must still be active, since a sale lasts until its last
        // day ends. Sale type 1 and the start time leave two of the three sales.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        rule.server.data().getAsJsonObject("storeSales").getAsJsonArray("101").get(2).getAsJsonObject()
                .addProperty("endTime", today);
        SubbranchSaleInfoActivity screen = start(SubbranchSaleInfoActivity.class, new Intent()
                .putExtra(ActivityNavigator.STORE_ID, "101").putExtra(SubbranchSaleInfoActivity.EXTRA_SALE_TYPE, "1")
                .putExtra(SubbranchSaleInfoActivity.EXTRA_START_TIME, "2021-01-01 00:00:00"));
        RecyclerView list = screen.findViewById(R.id.rv_sale_info);
        waitForRows(list, 2);
        assertEquals(Arrays.asList("夏日满减", "新品试用"), rows(list, R.id.subbranch_sales_title));
        assertEquals(Arrays.asList("活动中", "活动中"), rows(list, R.id.subbranch_sales_status));
    }

    @Test
    public void aRefusedSaleListAndAnUnreachableCouponStoreListSaySo() {
        // Unknown store 999 is refused; its loading dialog must be closed afterwards.
        start(SubbranchSaleInfoActivity.class, new Intent().putExtra(ActivityNavigator.STORE_ID, "999"));
        ServerRule.waitForToast("加载失败，请重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        rule.server.stop();
        // The coupon's store list fails because the server was stopped before the screen started.
        start(IntegralApplyStoreActivity.class, new Intent().putExtra(IntegralApplyStoreActivity.EXTRA_COUPON_ID, "C100"));
        ServerRule.waitForToast("加载失败，请重试");
    }

    @Test
    public void aCouponListsItsStoresNearestFirst() {
        // This point lies near 集美店, so that store comes first.
        App.getInstance().latitude = 24.5741;
        App.getInstance().longitude = 118.0975;
        IntegralApplyStoreActivity screen = start(IntegralApplyStoreActivity.class,
                new Intent().putExtra(IntegralApplyStoreActivity.EXTRA_COUPON_ID, "C100"));
        RecyclerView list = screen.findViewById(R.id.rv_apply_store);
        waitForRows(list, 3);
        assertEquals("满100减20券", ((TextView) screen.findViewById(R.id.tv_apply_coupon_name)).getText().toString());
        assertEquals(Arrays.asList("集美店", "软件园店", "中山路店"), rows(list, R.id.tv_storeName));
        // A distance under a kilometre shows in whole metres (112m), otherwise in kilometres to
        // one decimal (12.7km).
        assertEquals(Arrays.asList("112m", "12.7km", "13.3km"), rows(list, R.id.tv_distance));
    }

    @Test
    public void anUnknownCouponIsRefused() {
        IntegralApplyStoreActivity screen = start(IntegralApplyStoreActivity.class,
                new Intent().putExtra(IntegralApplyStoreActivity.EXTRA_COUPON_ID, "C999"));
        ServerRule.waitForToast("优惠券不存在");
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_apply_store)).getAdapter().getItemCount());
    }

    @Test
    public void aRouteShowsTheStandInStepsThenTheNearbyBranches() {
        App.getInstance().latitude = LATITUDE;
        App.getInstance().longitude = LONGITUDE;
        // Route to store 102 in search mode 1. The header gives the 42 m distance from App's
        // position, then the steps and the arrival line.
        RouteActivity screen = start(RouteActivity.class, new Intent()
                .putExtra(ActivityNavigator.STORE_ID, "102").putExtra(RouteActivity.EXTRA_SEARCH_MODE, 1));
        RecyclerView list = screen.findViewById(R.id.rv_route_subbranch);
        // Six nearby branches are listed under the route, with 湖滨南路店 nearest.
        waitForRows(list, 6);
        assertEquals("出发地 → 目的地：湖滨南路店，大约42米\n"
                + "1. 步行250米，去往中山公园站\n"
                + "2. 中山公园站上车，乘车1路（火车站方向）3站，湖滨南路站下车\n"
                + "3. 步行150米，去往湖滨南路店\n"
                + "到达湖滨南路店", ((TextView) screen.findViewById(R.id.tv_route)).getText().toString());
        assertEquals("湖滨南路店", rows(list, R.id.tv_subbranch_name).get(0));
    }

    @Test
    public void withoutALocationTheRouteAndStoreListsShowNoDistances() {
        RouteActivity route = start(RouteActivity.class, new Intent()
                .putExtra(ActivityNavigator.STORE_ID, "102").putExtra(RouteActivity.EXTRA_SEARCH_MODE, 1));
        RecyclerView branches = route.findViewById(R.id.rv_route_subbranch);
        waitForRows(branches, 6);
        // With no position the header has no distance, and the steps follow it directly.
        assertTrue(((TextView) route.findViewById(R.id.tv_route)).getText().toString().startsWith("出发地 → 目的地：湖滨南路店\n1. "));
        // nCopies checks that every row's distance field is empty, not only the first.
        assertEquals(Collections.nCopies(6, ""), rows(branches, R.id.tv_subbranch_distance));

        SelfPickUpActivity pickUp = start(SelfPickUpActivity.class, new Intent().putExtra(SelfPickUpActivity.EXTRA_GOODS_ID, 6));
        RecyclerView stores = pickUp.findViewById(R.id.rv_pick_store);
        waitForRows(stores, 3);
        assertEquals(Collections.nCopies(3, ""), rows(stores, R.id.tv_distance));
    }

    @Test
    public void aStoreWithoutARouteSaysSo() {
        // Store 101 with no search mode shows 暂无路线, yet the six branches below still load.
        RouteActivity screen = start(RouteActivity.class, new Intent().putExtra(ActivityNavigator.STORE_ID, "101"));
        TextView route = screen.findViewById(R.id.tv_route);
        ServerRule.waitFor(() -> "暂无路线".equals(route.getText().toString()));
        waitForRows(screen.findViewById(R.id.rv_route_subbranch), 6);
    }

    @Test
    public void pickUpStoresPageAndTheChosenOneGoesBack() {
        App.getInstance().latitude = LATITUDE;
        App.getInstance().longitude = LONGITUDE;
        // Adds 20 copies of store 1 with ids 90 to 919 and latitudes stepped 0.001 up from 24.49,
        // lengthening the store list past one page.
        for (int i = 0; i < 20; i++) {
            com.google.gson.JsonObject copy = rule.server.data().getAsJsonArray("stores").get(1).getAsJsonObject().deepCopy();
            copy.addProperty("storeId", "9" + i);
            copy.addProperty("latitude", 24.49 + i * 0.001);
            rule.server.data().getAsJsonArray("stores").add(copy);
        }
        SelfPickUpActivity screen = start(SelfPickUpActivity.class,
                new Intent().putExtra(SelfPickUpActivity.EXTRA_GOODS_ID, 6));
        RecyclerView list = screen.findViewById(R.id.rv_pick_store);
        // Goods 6 still lists the same three stores, so the copies are not among its stores.
        waitForRows(list, 3);
        assertEquals(Arrays.asList("SM城市广场店", "中山路店", "集美店"), rows(list, R.id.tv_storeName));

        screen = start(SelfPickUpActivity.class, new Intent().putExtra(SelfPickUpActivity.EXTRA_GOODS_ID, 5));
        RecyclerView pages = screen.findViewById(R.id.rv_pick_store);
        // Goods 5 gives a first page of 20. Scrolling to row 19 and laying out loads the next
        // page, bringing the total to 24.
        waitForRows(pages, 20);
        pages.scrollToPosition(19);
        rows(pages, R.id.tv_storeName);
        waitForRows(pages, 24);
        rows(pages, R.id.tv_storeName);
        // Tapping the first row finishes the screen and returns its store, 102, as the picked
        // store id.
        pages.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("102", shadowOf(screen).getResultIntent().getStringExtra(ActivityNavigator.PICK_STORE_ID));
    }
}
