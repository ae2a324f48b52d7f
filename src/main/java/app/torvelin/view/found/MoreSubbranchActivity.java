/*
 * Map screen that lists branches near the device. When a location arrives it is stored, and the
 * first page of branches for that position and city is loaded. Scrolling to the end loads further
 * pages for the same location. Each loaded page advances the presenter's page counter and goes
 * through Pages.show, which replaces the list on the first page and appends after that. Tapping a
 * branch opens SubbranchSaleInfoActivity with its store id.
 */
package app.torvelin.view.found;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.torvelin.R;
import app.torvelin.model.javabean.found.SubbranchInfoBean;
import app.torvelin.navigation.ActivityNavigator;
import app.torvelin.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;

import java.util.List;

/**
 * 更多分店：地图定位后，按距离列出所在城市的门店；点门店看它的促销活动
 */
public class MoreSubbranchActivity extends MapViewSearchDisplayActivity<SubbranchContract.SubbranchView, SubbranchPresenter>
        implements SubbranchContract.SubbranchView {
    @Bind(R.id.rv_subbranch)
    RecyclerView subbranchList;
    private final MoreSubbranchAdapter adapter = new MoreSubbranchAdapter(this);
    private AMapLocation location;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_subbranch;
    }

    @Override
    public SubbranchPresenter createPresenter() {
        return new SubbranchPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        subbranchList.setLayoutManager(new LinearLayoutManager(this));
        subbranchList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> load(false));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> startActivity(new Intent(this,
                SubbranchSaleInfoActivity.class).putExtra(ActivityNavigator.STORE_ID, adapter.getItem(position).getStoreId())));
    }

    @Override
    public void onLocation(AMapLocation location) {
        // The parent updates the App coordinates and moves the camera before any branches load.
        super.onLocation(location);
        this.location = location;
        // Every new fix restarts from the first page.
        load(true);
    }

    private void load(boolean first) {
        if (first) {
            // The page counter is reset so that a new location does not continue the previous
            // one's paging.
            getPresenter().resetPage();
        }
        // Longitude is passed before latitude, both as strings, along with the city from the same
        // fix.
        getPresenter().loadSubbranches(first, String.valueOf(location.getLongitude()),
                String.valueOf(location.getLatitude()), location.getCity());
    }

    @Override
    public void onSubbranchesLoaded(boolean showLoad, List<SubbranchInfoBean> subbranches, int totalCount) {
        // The counter moves forward before the page is shown, so the next load(false) fetches the
        // following page.
        getPresenter().nextPage();
        Pages.show(adapter, showLoad, subbranches, totalCount);
    }

    @Override
    public void onLoadFailed() {
        showToast(getString(R.string.found_load_failed));
    }
}
