/*
 * Stand-in for AMap search (com.amap.api.services.geocoder): finds an address with the host's
 * android.location.Geocoder ("address, city" as one name) and answers on the main thread, code 1000 with the
 * addresses found (maybe none), or an error code when the geocoder fails.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        // AMap searches within the city. Here the city is just put before the name, unless the
        // name already starts with it.
        String name = query.getCity() == null || query.getCity().isEmpty() || query.getLocationName().startsWith(query.getCity())
                ? query.getLocationName() : query.getCity() + query.getLocationName();
        HostGeocoder.byName(context, name, addresses -> {
            if (listener == null) {
                return;
            }
            if (addresses == null) {
                listener.onGeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
                return;
            }
            List<GeocodeAddress> found = new ArrayList<>();
            for (Address address : addresses) {
                found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
            }
            listener.onGeocodeSearched(new GeocodeResult(query, found), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
