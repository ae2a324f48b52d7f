/*
 * Shows a text route from the device's stored position to a store, with nearby branches listed
 * below. initData asks the presenter for the route, using the search-mode extra (0 by default) and
 * the App coordinates. showRoute parses the JSON result into numbered step lines, and a parse
 * failure or a route error shows a failure message instead. In every case, nearby branches are
 * requested only after the route outcome is known. onDestroy releases the presenter.
 */
package app.torvelin.view.found;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.model.javabean.found.SubbranchInfoBean;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.presenter.route.RouteContract;
import app.torvelin.presenter.route.RoutePresenter;
import app.torvelin.presenter.route.RouteStrings;

import butterknife.Bind;

import com.u1city.module.network.ResponseInfo;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路线：从当前位置到门店的路线，下面是附近的门店
 */
public class RouteActivity extends BaseActivity<RouteContract.RouteView, RoutePresenter> implements RouteContract.RouteView {
    /** 出行方式：0 步行，1 公交 */
    public static final String EXTRA_SEARCH_MODE = "searchMode";

    @Bind(R.id.tv_route)
    TextView routeText;
    @Bind(R.id.rv_route_subbranch)
    RecyclerView subbranchList;
    private final MoreSubbranchAdapter adapter = new MoreSubbranchAdapter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    public RoutePresenter createPresenter() {
        return new RoutePresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        subbranchList.setLayoutManager(new LinearLayoutManager(this));
        subbranchList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        App app = App.getInstance();
        // The destination store id comes from the STORE_ID extra.
        getPresenter().loadRoute(true, getIntent().getIntExtra(EXTRA_SEARCH_MODE, 0), app.latitude, app.longitude, "",
                getIntent().getStringExtra(ActivityNavigator.STORE_ID), null);
    }

    /** 路线之后取附近门店（两者共用页码，依次取） */
    private void loadSubbranches() {
        App app = App.getInstance();
        getPresenter().loadSubbranches(true, app.latitude, app.longitude, "");
    }

    @Override
    public void showRoute(boolean isRefresh, ResponseInfo baseInfo) {
        try {
            // The result must hold destination and a list array of steps; distance is optional,
            // and the "about" part is left out without it.
            JSONObject route = new JSONObject(baseInfo.getResult());
            String destination = route.getString("destination");
            StringBuilder text = new StringBuilder(RouteStrings.ORIGIN + " → " + RouteStrings.DESTINATION + "：" + destination
                    + (route.has("distance") ? "，" + RouteStrings.ABOUT + distance(route.getDouble("distance")) : ""));
            // A missing list or step field throws JSONException, and the failure text then
            // replaces the whole route.
            JSONArray steps = route.getJSONArray("list");
            for (int i = 0; i < steps.length(); i++) {
                // Steps are numbered from 1, one per line.
                text.append('\n').append(i + 1).append(". ").append(describe(steps.getJSONObject(i)));
            }
            // The closing line repeats the destination as the arrival point.
            routeText.setText(text.append('\n').append(RouteStrings.ARRIVE).append(destination));
        } catch (JSONException e) {
            routeText.setText(R.string.route_failed);
        }
        // Reached after both success and parse failure, so the branch list loads either way.
        loadSubbranches();
    }

    /** 一步：步行到某处，或在某站上车、乘几站后下车 */
    private static String describe(JSONObject step) throws JSONException {
        // A step whose type equals RouteStrings.BUS uses from, line, direction, stops and to. Any
        // other type is treated as walking and reads distance and to.
        if (RouteStrings.BUS.equals(step.getString("type"))) {
            return step.getString("from") + RouteStrings.BOARD + "，" + RouteStrings.RIDE + step.getString("line")
                    + "（" + step.getString("direction") + RouteStrings.DIRECTION + "）" + step.getInt("stops")
                    + RouteStrings.STOP + "，" + step.getString("to") + RouteStrings.ALIGHT;
        }
        return RouteStrings.WALK + distance(step.getDouble("distance")) + "，" + RouteStrings.GO_TO + step.getString("to");
    }

    private static String distance(double metres) {
        // The cutoff is checked before rounding: 850.4 gives "850" metres and 999.6 gives "1000"
        // metres, while 1234 gives "1.2" km. Locale.US keeps a dot as the decimal mark.
        return metres < 1000 ? Math.round(metres) + RouteStrings.UNIT_M
                : String.format(Locale.US, "%.1f", metres / 1000) + RouteStrings.UNIT_KM;
    }

    @Override
    public void onRouteError() {
        routeText.setText(R.string.route_failed);
        // Even after a route error, nearby branches are still loaded.
        loadSubbranches();
    }

    @Override
    public void showSubbranches(boolean isRefresh, List<SubbranchInfoBean> list, int totalPage) {
        // Each result replaces the list, so only one page is ever shown here.
        adapter.setNewData(list);
    }

    @Override
    public void showSubbranchError() {
        showToast(getString(R.string.found_load_failed));
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        getPresenter().release();
        super.onDestroy();
    }
}
