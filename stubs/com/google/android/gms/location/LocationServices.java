/*
 * Stand-in for Google Play services' LocationServices (com.google.android.gms.location), written
 * for this build because the library is not served here. The fused location provider is played
 * by the device itself: requests and last locations are handed on to Android's
 * android.location.LocationManager, so a fix the device reports (for example one fed through
 * Robolectric's location shadow) reaches the app's LocationListener on the main thread.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new DeviceLocationApi();

    private LocationServices() {
    }

    /**
     * Hands every call on to the device's LocationManager, over all its providers but the
     * passive one.
     */
    private static final class DeviceLocationApi implements FusedLocationProviderApi {

        private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

        private static LocationManager locationManager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        /**
         * The newest last known fix of any provider, or null when the device has none.
         */
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            // The client need not be connected here, unlike the real API, and the passive provider
            // is searched too.
            LocationManager manager = locationManager(client);
            Location best = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        @Override
        public synchronized void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        final LocationListener listener) {
            removeLocationUpdates(client, listener);
            // Fixes come on the main looper whatever thread calls, while the real API delivers
            // them on the calling thread's looper.
            android.location.LocationListener deviceListener = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            LocationManager manager = locationManager(client);
            // Interval and priority are ignored, and each provider sends its own fixes, not one
            // fused stream.
            for (String provider : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    // Fixes may come as often as the fastest interval allows.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f,
                            deviceListener, Looper.getMainLooper());
                }
            }
            registered.put(listener, deviceListener);
        }

        @Override
        public synchronized void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener deviceListener = registered.remove(listener);
            if (deviceListener != null) {
                locationManager(client).removeUpdates(deviceListener);
            }
        }
    }
}
