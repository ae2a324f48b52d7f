/*
 * Stand-in for AMap search (com.amap.api.services.district): looks the query's name up with the host's
 * android.location.Geocoder and answers on the main thread: the districts found (name, postal code as adcode,
 * centre) with code 1000, or an error code (no query set, or the geocoder failed).
 */
package com.amap.api.services.district;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HostGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private final Context context;
    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query;

    public DistrictSearch(Context context) {
        this.context = context;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void searchDistrictAnsy() {
        final DistrictSearchQuery asked = query;
        if (asked == null) {
            HostGeocoder.onMain(() -> answer(new ArrayList<>(), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
            return;
        }
        HostGeocoder.byName(context, asked.getKeywords(), addresses -> {
            ArrayList<DistrictItem> items = new ArrayList<>();
            for (Address address : addresses == null ? new ArrayList<Address>() : addresses) {
                // AMap gives district codes. Here adcode is the geocoder's postal code, citycode
                // is always empty, and the name is the query's keywords.
                items.add(new DistrictItem(asked.getKeywords(), address.getPostalCode(), "", asked.getKeywordsLevel(),
                        new LatLonPoint(address.getLatitude(), address.getLongitude())));
            }
            answer(items, addresses == null ? AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION : AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private void answer(ArrayList<DistrictItem> items, int code) {
        if (listener != null) {
            listener.onDistrictSearched(new DistrictResult(items, code));
        }
    }
}
