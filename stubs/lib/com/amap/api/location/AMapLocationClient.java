/*
 * Stand-in for AMap location (com.amap.api.location): hands on to Android's LocationManager. A fix (the last
 * known one at once, then the provider's updates) gets its city from the host's Geocoder and reaches the
 * listener on the main thread; with no enabled provider the listener hears an error fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.services.core.HostGeocoder;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final LocationListener updates = this::onFix;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        String provider = provider();
        try {
            if (provider == null) {
                throw new SecurityException("定位服务未开启");
            }
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                onFix(last);
            }
            if (last == null || !option.isOnceLocation()) {
                manager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            AMapLocation failure = new AMapLocation(LocationManager.GPS_PROVIDER);
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            failure.setErrorInfo(e.getMessage());
            deliver(failure);
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** GPS first unless the mode saves battery, then the network; the first one enabled. */
    private String provider() {
        boolean gps = option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Battery_Saving;
        if (gps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        boolean network = option.getLocationMode() != AMapLocationClientOption.AMapLocationMode.Device_Sensors;
        return network && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
    }

    private void onFix(Location location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        final AMapLocation fix = new AMapLocation(location);
        HostGeocoder.byPoint(context, location.getLatitude(), location.getLongitude(), addresses -> {
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                fix.setCity(addresses.get(0).getLocality());
            }
            deliver(fix);
        });
    }

    private void deliver(AMapLocation fix) {
        HostGeocoder.onMain(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }
}
