/*
 * Part of the AMap location and search stand-ins (no such class in AMap): asks the host's
 * android.location.Geocoder off the main thread and hands the addresses (null on failure) back on the main
 * thread.
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public final class HostGeocoder {
    public interface Result {
        void onAddresses(List<Address> addresses);
    }

    private interface Lookup {
        void ask(Geocoder geocoder, Geocoder.GeocodeListener listener) throws IOException;

        List<Address> askNow(Geocoder geocoder) throws IOException;
    }

    private HostGeocoder() {
    }

    public static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void byName(Context context, final String name, Result result) {
        lookUp(context, result, new Lookup() {
            public void ask(Geocoder geocoder, Geocoder.GeocodeListener listener) {
                geocoder.getFromLocationName(name, 5, listener);
            }

            public List<Address> askNow(Geocoder geocoder) throws IOException {
                return geocoder.getFromLocationName(name, 5);
            }
        });
    }

    public static void byPoint(Context context, final double latitude, final double longitude, Result result) {
        lookUp(context, result, new Lookup() {
            public void ask(Geocoder geocoder, Geocoder.GeocodeListener listener) throws IOException {
                geocoder.getFromLocation(latitude, longitude, 1, listener);
            }

            public List<Address> askNow(Geocoder geocoder) throws IOException {
                return geocoder.getFromLocation(latitude, longitude, 1);
            }
        });
    }

    private static void lookUp(Context context, final Result result, final Lookup lookup) {
        final Geocoder geocoder = new Geocoder(context.getApplicationContext());
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                lookup.ask(geocoder, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        onMain(() -> result.onAddresses(addresses));
                    }

                    @Override
                    public void onError(String message) {
                        onMain(() -> result.onAddresses(null));
                    }
                });
            } catch (IOException | RuntimeException e) {
                onMain(() -> result.onAddresses(null));
            }
            return;
        }
        new Thread(() -> {
            List<Address> addresses;
            try {
                addresses = lookup.askNow(geocoder);
            } catch (IOException | RuntimeException e) {
                addresses = null;
            }
            final List<Address> found = addresses;
            onMain(() -> result.onAddresses(found));
        }).start();
    }
}
