/*
 * Moves an AMap 2D camera so that a centre point and a list of points all fit on screen, with a
 * fixed margin around them.
 */
package app.torvelin.sdk.map;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import java.util.List;

/**
 * 地图视野
 */
public final class MapBoundsUtils {
    /**
     * The gap, in pixels, between the outermost point and the edge of the map.
     */
    private static final int PADDING = 50;

    private MapBoundsUtils() {
    }

    /** 移动镜头，使中心点与各点都在视野内 */
    public static void zoomToSpan(AMap map, LatLng center, List<LatLng> points) {
        // The centre is included first, so an empty list still gives valid bounds around that
        // single point. points must not be null.
        LatLngBounds.Builder bounds = LatLngBounds.builder().include(center);
        for (LatLng point : points) {
            bounds.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), PADDING));
    }
}
