/*
 * Drives an AMap 2D map used to show or pick a location. On construction it geocodes the
 * government address of the selected region or city. Only if that succeeds does it centre the
 * camera, register itself as the map's location source and switch on the blue dot. The map then
 * calls activate, which starts an AMapLocationClient; each fix arrives in onLocationChanged. A fix
 * moves the blue dot, the optional search marker and the optional LocationCallback, and refreshes
 * mapInfo's current-city flag. deactivate stops the client, and the host calls destroyMap when the
 * screen ends.
 */
package app.torvelin.view.found;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import app.torvelin.R;
import app.torvelin.model.javabean.found.MapInfoBean;
import app.torvelin.sdk.map.MapBoundsUtils;
import app.torvelin.view.customer.addressmanage.mapviewsearch.MapSearchListener;
import app.torvelin.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.common.util.CollectionUtils;
import com.u1city.module.common.Logger;

import java.util.List;

public class MapLocationPresenter
		implements AMapLocationListener, LocationSource, DistrictSearch.OnDistrictSearchListener,
		GeocodeSearch.OnGeocodeSearchListener {

	private static final String LOG_TAG = "GetMapLocationView";
	/**
	 * The result code AMap search callbacks report on success; any other geocode code shows the
	 * failure toast.
	 */
	private static final int SUCCESS_CODE = 1000;
	/**
	 * Zoom level used by moveCameraToTarget when no boundary points are set.
	 */
	private static final float OVERVIEW_ZOOM = 12f;
	/**
	 * Zoom level for the first camera move after geocoding when no boundary points are set.
	 */
	private static final float DETAIL_ZOOM = 16f;

	private final Context context;
	private final MapView mapView;
	private GeocodeSearch geocodeSearch;

	private AMap map;
	/**
	 * 0 asks the location client for a single fix; any other value makes it report every 3000 ms.
	 */
	private int locateMode = -1;
	/**
	 * Camera target chosen in onGeocodeSearched; it stays null until a geocode succeeds, and
	 * moveCameraToTarget depends on it.
	 */
	private LatLng center;
	private double currentLatitude, currentLongitude; // 当前位置的经纬度
	/**
	 * Taken from the first geocode result, and used for the marker when the selected city is not
	 * the current one.
	 */
	private double cityLatitude, cityLongitude; // 当前地区的经纬度
	private final boolean locationEnabled = false;

	/**
	 * Created lazily in activate and dropped in deactivate, so an activate after a deactivate
	 * builds a new client.
	 */
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	/**
	 * Map-supplied sink for the blue dot; it is non-null only between activate and deactivate, and
	 * fixes are ignored while it is null.
	 */
	private OnLocationChangedListener locationListener;
	/**
	 * Created only when showCurrentLocation is true, so every use checks it for null.
	 */
	private MapSearchHelper locationMarker;
	private LocationCallback locationCallback;

	private final boolean showCurrentLocation;
	private final MapSearchListener searchCallback;
	private final MapInfoBean mapInfo;
	/**
	 * While non-null, fixes do not move the blue dot; the first successful fix clears it.
	 */
	private LatLng selectedLatLng;
	/**
	 * When non-empty, camera moves fit these points through MapBoundsUtils.zoomToSpan instead of
	 * using a fixed zoom.
	 */
	private List<LatLng> boundaryPoints;

	/**
	 * Delegates with no search listener and no boundary points.
	 */
	public MapLocationPresenter(Context context, boolean showCurrentLocation, MapView mapView, int locateMode,
			LatLng selectedLatLng, MapInfoBean mapInfo, Bundle bundle) {
		this(context, showCurrentLocation, mapView, locateMode, selectedLatLng, mapInfo, bundle, null);
	}

	/**
	 * Delegates with no boundary points.
	 */
	public MapLocationPresenter(Context context, boolean showCurrentLocation, MapView mapView, int locateMode,
			LatLng selectedLatLng, MapInfoBean mapInfo, Bundle bundle,
			MapSearchListener searchCallback) {
		this(context, showCurrentLocation, mapView, locateMode, selectedLatLng, mapInfo, bundle, searchCallback, null);
	}

	public MapLocationPresenter(Context context, boolean showCurrentLocation, MapView mapView, int locateMode,
			LatLng selectedLatLng, MapInfoBean mapInfo, Bundle bundle, MapSearchListener searchCallback,
			List<LatLng> boundaryPoints) {
		this.context = context;
		this.mapView = mapView;
		this.locateMode = locateMode;
		this.showCurrentLocation = showCurrentLocation;
		this.mapInfo = mapInfo;
		this.selectedLatLng = selectedLatLng;
		this.searchCallback = searchCallback;
		this.boundaryPoints = boundaryPoints;

		// The MapView must get onCreate before initMap asks it for the map. initMap also starts
		// the geocode, so every field is set before a result can arrive.
		this.mapView.onCreate(bundle);
		initMap();
	}

	private void initMap() {
		if (map == null) {
			map = mapView.getMap();
			// mapInfo must be non-null when showCurrentLocation is true, because its selected city
			// seeds the helper.
			if (locationMarker == null && showCurrentLocation) {
				locationMarker = new MapSearchHelper(context, map, mapInfo.getSelectedCity());
				locationMarker.setOnSearchListener(searchCallback);
			}
		}

		// Geocode results come back to onGeocodeSearched on this object.
		geocodeSearch = new GeocodeSearch(context.getApplicationContext());
		geocodeSearch.setOnGeocodeSearchListener(this);
		searchRegionLocation();
	}

	/**
	 * Shows the host's loading indicator, which onGeocodeSearched hides. Example: selected city C
	 * with region R queries "R政府" inside C. A region of "其它区", or no region, queries "C政府". With
	 * no selected city, the default city is used for both parts.
	 */
	public void searchRegionLocation() {
		showProgress();
		// 默认城市为厦门市，按所选区或城市的政府地址进行地理编码
		String regionName = "厦门市";
		if (mapInfo != null && !StringUtils.isEmpty(mapInfo.getSelectedCity()))
			regionName = mapInfo.getSelectedCity();

		String searchAddress = regionName + "政府";
		// A region name of "其它区", or none, falls back to the city's government.
		if (mapInfo != null && !StringUtils.isEmpty(mapInfo.getSelectedRegionName())
				&& !"其它区".equals(mapInfo.getSelectedRegionName())) {
			searchAddress = mapInfo.getSelectedRegionName() + "政府";
		}

		// The second argument limits the search to the named city.
		GeocodeQuery query = new GeocodeQuery(searchAddress, regionName);
		geocodeSearch.getFromLocationNameAsyn(query);
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

		// The indicator is hidden before the code is checked, so it is cleared on every reply.
		hideProgress();
		if (rCode == SUCCESS_CODE) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				// Only the first match is used.
				GeocodeAddress address = result.getGeocodeAddressList().get(0);
				LatLonPoint latLonPoint = address.getLatLonPoint();

				cityLatitude = latLonPoint.getLatitude();
				cityLongitude = latLonPoint.getLongitude();

				// Centre priority: an address being edited (both coordinates positive), then
				// mapInfo's stored position when the selected city is the current one, else the
				// geocoded government point.
				if (mapInfo != null && mapInfo.getEditingLatitude() > 0 && mapInfo.getEditingLongitude() > 0)
					center = new LatLng(mapInfo.getEditingLatitude(), mapInfo.getEditingLongitude());
				else if (mapInfo != null && mapInfo.isCurrentCity())
					center = new LatLng(mapInfo.getLatitude(), mapInfo.getLongitude());
				else
					center = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

				if (CollectionUtils.isEmpty(boundaryPoints)) {
					CameraUpdate cameraUpdate = CameraUpdateFactory
							.newCameraPosition(CameraPosition.fromLatLngZoom(center, DETAIL_ZOOM));
					map.moveCamera(cameraUpdate);
				} else
					MapBoundsUtils.zoomToSpan(map, center, boundaryPoints);

				// The location source is registered only after a successful geocode, so
				// cityLatitude and cityLongitude are set before any fix reaches onLocationChanged.
				map.setLocationSource(this);// 设置定位监听
				map.getUiSettings().setMyLocationButtonEnabled(false);// 隐藏右下角默认定位按钮
				map.getUiSettings().setZoomControlsEnabled(false); // 关闭放大缩小按钮
				map.setMyLocationEnabled(true);// 显示定位蓝点并开始定位

				setupLocationStyle();

			} else {
				// On either failure path no location source is registered, so no fixes follow.
				ToastUtil.show(context.getApplicationContext(), "定位失败！");
			}
		} else {
			ToastUtil.show(context.getApplicationContext(), "定位失败！");
		}
	}

	/**
	 * Does nothing unless the context is a MapViewSearchDisplayActivity; the instanceof test also
	 * rules out null.
	 */
	public void showProgress() {
		if (context != null && context instanceof MapViewSearchDisplayActivity) {
			((MapViewSearchDisplayActivity) context).showLoading();
		}
	}

	public void hideProgress() {
		if (context != null && context instanceof MapViewSearchDisplayActivity) {
			((MapViewSearchDisplayActivity) context).hideLoading();
		}
	}

	/**
	 * Only forward geocoding is requested here, so reverse-geocode results are ignored.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
	}

	/**
	 * District SearchListener
	 **/
	@Override
	public void onDistrictSearched(DistrictResult districtResult) {
		if (districtResult != null && districtResult.getAMapException().getErrorCode() == SUCCESS_CODE) {
			districtResult.getDistrict();
		}
	}

	private void setupLocationStyle() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
		// An alpha of 180 out of 255 gives a mostly opaque outline, while the fill at alpha 25 is
		// nearly transparent.
		myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));// 设置圆形的边框颜色
		myLocationStyle.radiusFillColor(Color.argb(25, 0, 0, 180));//设置圆形的填充颜色
		myLocationStyle.strokeWidth(1.8f);
		map.setMyLocationStyle(myLocationStyle);
	}

	/**
	 * 拼接行政区信息
	 **/
	private String buildDistrictInfo(DistrictItem districtItem) {
		// Writes one "label:value" line per field, each ending in a newline. The coordinate line,
		// longitude first, is added only when the item has a centre.
		StringBuffer buffer = new StringBuffer();
		String newline = "\n";
		String name = districtItem.getName();
		String adcode = districtItem.getAdcode();
		String level = districtItem.getLevel();

		String citycode = districtItem.getCitycode();
		LatLonPoint centerPoint = districtItem.getCenter();

		buffer.append("区划名称:" + name + newline);
		buffer.append("区域编码:" + adcode + newline);
		buffer.append("城市编码:" + citycode + newline);
		buffer.append("区划级别:" + level + newline);

		if (centerPoint != null) {
			buffer.append("经纬度:(" + centerPoint.getLongitude() + ", " + centerPoint.getLatitude() + ")" + newline);
		}
		return buffer.toString();
	}

	private void searchSubDistrict(DistrictItem item) {
		// 查询当前行政区
		DistrictSearch search = new DistrictSearch(context.getApplicationContext());
		// District results are delivered to onDistrictSearched on this object.
		search.setOnDistrictSearchListener(this);// 设置数据返回的监听器
		search.searchDistrictAnsy();

		DistrictSearchQuery query = new DistrictSearchQuery(item.getName(), item.getLevel(), 0);
		search.setQuery(query);// 设置查询行政区的相关参数
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {

		// Fixes are dropped until the map activates this source and again after deactivate.
		if (amapLocation != null && locationListener != null) {
			// Error code 0 marks a usable fix; any other code shows a toast and leaves all state
			// unchanged.
			if (amapLocation != null && amapLocation.getErrorCode() == 0) {
				// 显示系统小蓝点
				if (mapInfo != null && mapInfo.isCurrentCity() && selectedLatLng == null)
					locationListener.onLocationChanged(amapLocation);

				currentLatitude = amapLocation.getLatitude();//获取纬度
				currentLongitude = amapLocation.getLongitude();//获取经度
				// With the current city selected the marker follows the device; otherwise it stays
				// on the geocoded government point.
				if (mapInfo != null && mapInfo.isCurrentCity()) {
					if (locationMarker != null)
						locationMarker.setLocation(currentLatitude, currentLongitude);
				} else {
					if (locationMarker != null)
						locationMarker.setLocation(cityLatitude, cityLongitude);
				}
				Logger.debug(LOG_TAG, "querySubDistrict 先到---->" + currentLatitude + ";" + "currentLongitude=" + currentLongitude + ";"
						+ "getMapInfoData" + locationCallback);

				// Optional hook, called on every successful fix after the marker update.
				if (locationCallback != null) {
					locationCallback.onLocation(amapLocation);
				}
				// Current-city status is recomputed from each fix and selectedLatLng is cleared,
				// so later fixes can move the blue dot.
				if (mapInfo != null)
					mapInfo.setCurrentCity(StringUtils.emptyIfNull(mapInfo.getSelectedCity()).equals(amapLocation.getCity()));
				selectedLatLng = null;

			} else {
				ToastUtil.show(context, "定位失败");
			}
		}
	}

	/**
	 * 定位回调
	 */
	public interface LocationCallback {
		void onLocation(AMapLocation location);
	}

	/**
	 * 激活定位
	 */
	@Override
	public void activate(OnLocationChangedListener listener) {
		// The listener is stored on every call, but a client is built only when none exists, so
		// repeated activates keep the first client and its options.
		locationListener = listener;

		if (locationClient == null) {
			locationClient = new AMapLocationClient(context.getApplicationContext());
			locationOption = new AMapLocationClientOption();
			// Mode 0 requests a single fix; otherwise fixes come every 3000 ms until deactivate.
			if (locateMode == 0)
				locationOption.setOnceLocation(true);
			else
				locationOption.setInterval(3000);
			// The listener and options are set before startLocation, so the first fix already uses
			// high-accuracy mode and reaches onLocationChanged.
			locationClient.setLocationListener(this);
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
		}
	}

	/**
	 * 停止定位
	 */
	@Override
	public void deactivate() {
		// Clearing the listener first makes onLocationChanged ignore any fix that still arrives.
		locationListener = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			// The client is stopped and then destroyed; the fields nulled below let the next
			// activate create a fresh one.
			locationClient.onDestroy();
		}
		locationClient = null;
		locationOption = null;
	}

	/**
	 * Unlike the first camera move, this zooms to 12 before recentring. center must already be set
	 * by a successful geocode.
	 */
	public void moveCameraToTarget() {
		if (CollectionUtils.isEmpty(boundaryPoints)) {
			map.moveCamera(CameraUpdateFactory.zoomTo(OVERVIEW_ZOOM));
			map.moveCamera(CameraUpdateFactory.changeLatLng(center));
		} else
			MapBoundsUtils.zoomToSpan(map, center, boundaryPoints);
	}

	/**
	 * Only the MapView is destroyed here; the location client is released through deactivate.
	 */
	protected void destroyMap() {

		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	public void setLocationCallback(LocationCallback callback) {
		this.locationCallback = callback;
	}

	/**
	 * Read by later camera moves: moveCameraToTarget, and onGeocodeSearched if its result has not
	 * arrived yet.
	 */
	public void setBoundaryPoints(List<LatLng> boundaryPoints) {
		this.boundaryPoints = boundaryPoints;
	}

}
