/*
 * Keeps at most one marker on an AMap. The first setLocation adds a marker titled with the
 * selected city, and later calls move that same marker instead of adding more.
 */
package app.torvelin.view.found;

import android.content.Context;

import app.torvelin.view.customer.addressmanage.mapviewsearch.MapSearchListener;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * 地图上的定位标记
 */
public class MapSearchHelper {
    private final AMap map;
    private final String selectedCity;
    private MapSearchListener searchListener;
    private Marker marker;

    public MapSearchHelper(Context context, AMap map, String selectedCity) {
        this.map = map;
        this.selectedCity = selectedCity;
    }

    public void setOnSearchListener(MapSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /** 标记移到该位置 */
    public void setLocation(double latitude, double longitude) {
        LatLng position = new LatLng(latitude, longitude);
        // The marker is created on first use; later calls only reposition it, so its title stays
        // the city given to the constructor.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(position).title(selectedCity));
        } else {
            marker.setPosition(position);
        }
    }
}
