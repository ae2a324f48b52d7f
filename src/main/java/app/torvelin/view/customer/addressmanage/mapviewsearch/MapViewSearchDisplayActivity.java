/*
 * Shows a 2D AMap for the city and region passed in the intent, then recentres on the device once
 * a location fix arrives. initView builds a MapInfoBean from the extras and hands it, with the map
 * view, to MapLocationPresenter, registering this activity as its location callback. onLocation
 * copies the fix into the App singleton so other screens can read it, then moves the camera.
 * Lifecycle calls are forwarded to the MapView, and onDestroy deactivates the presenter before
 * destroying the map. Subclasses supply the real MVP presenter, since createPresenter here returns
 * null.
 */
package app.torvelin.view.customer.addressmanage.mapviewsearch;

import android.view.View;

import app.torvelin.R;
import app.torvelin.base.BaseActivity;
import app.torvelin.core.App;
import app.torvelin.model.javabean.found.MapInfoBean;
import app.torvelin.view.found.MapLocationPresenter;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.component.base.mvp.MvpView;
import com.u1city.androidframe.component.base.mvp.presenter.ActivityPresenter;

/**
 * 地图：先显示所选城市（区），定位后移到当前位置
 */
public class MapViewSearchDisplayActivity<V extends MvpView, P extends ActivityPresenter<V>> extends BaseActivity<V, P>
        implements MapLocationPresenter.LocationCallback {
    /** 所选城市与区（可选） */
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_REGION = "region";

    @Bind(R.id.map_view)
    protected MapView mapView;
    @Bind(R.id.pb_map_loading)
    View loadingView;
    private MapLocationPresenter mapPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_view_search_display;
    }

    @Override
    public P createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        MapInfoBean mapInfo = new MapInfoBean();
        // A missing city extra becomes an empty string, while the region is stored as-is and may
        // be null.
        mapInfo.setSelectedCity(StringUtils.emptyIfNull(getIntent().getStringExtra(EXTRA_CITY)));
        mapInfo.setSelectedRegionName(getIntent().getStringExtra(EXTRA_REGION));
        mapPresenter = new MapLocationPresenter(this, true, mapView, 0, null, mapInfo, null);
        mapPresenter.setLocationCallback(this);
    }

    /** 记下定位，镜头移到该处 */
    @Override
    public void onLocation(AMapLocation location) {
        // These globals are read elsewhere as the current position; a latitude and longitude of 0
        // and 0 counts as "not located" there.
        App.getInstance().latitude = location.getLatitude();
        App.getInstance().longitude = location.getLongitude();
        App.getInstance().locationName = location.getCity();
        // Only the camera target changes and the zoom is kept.
        mapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Not an override; dismissLoading delegates here so both names hide the spinner.
     */
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, the reverse of the order used in
        // onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped first, and only then is the map view released.
        mapPresenter.deactivate();
        mapView.onDestroy();
        super.onDestroy();
    }
}
