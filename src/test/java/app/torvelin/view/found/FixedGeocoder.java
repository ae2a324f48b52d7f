/*
 * Robolectric shadow of Geocoder that answers at once through the listener. A name lookup records
 * the name and gives one fixed point; a reverse lookup gives back the asked point with locality
 * 厦门市.
 */
package app.torvelin.view.found;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's geocoder for these tests: every place name is Xiamen's city hall, every point lies in 厦门市. */
@Implements(Geocoder.class)
public class FixedGeocoder {
    /**
     * The point returned for every name lookup, whatever name was asked.
     */
    private static final double HALL_LATITUDE = 24.4798;
    private static final double HALL_LONGITUDE = 118.0894;
    /** The last place name asked for. */
    static String askedName;

    @Implementation
    protected static boolean isPresent() {
        // Reporting a geocoder as present lets screens that check for one go on to call the
        // lookups below.
        return true;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        // Kept static so a test can read the name without holding the shadow instance.
        askedName = name;
        listener.onGeocode(Collections.singletonList(address(HALL_LATITUDE, HALL_LONGITUDE)));
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
        listener.onGeocode(Collections.singletonList(address(latitude, longitude)));
    }

    private static Address address(double latitude, double longitude) {
        Address address = new Address(Locale.CHINA);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality("厦门市");
        return address;
    }
}
