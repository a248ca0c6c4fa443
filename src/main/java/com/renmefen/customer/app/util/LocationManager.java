/*
 * Wraps a Google Play services client so that location fixes reach a single Callback. The
 * constructor builds the client and a high-accuracy request. connect stores the callback and
 * starts connecting. Once onConnected runs, the last known location goes to the callback, and then
 * periodic updates are requested, which arrive through onLocationChanged. Each delivery goes to
 * whichever callback is set at that moment. disconnect stops the updates and closes the client.
 */
package com.renmefen.customer.app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;

public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = LocationManager.class.getSimpleName();
    private final Context context;

    /**
     * Receiver of location fixes; only one is held at a time, and connect or setCallback replaces
     * it.
     */
    public interface Callback {
        void onLocation(Location location);
    }

    private Callback callback;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;

    @Inject
    public LocationManager(Context context) {
        this.context = context;
        buildGoogleApiClient();
    }

    /**
     * If the client is already connected, only the callback is swapped, so no fresh last-known
     * location is sent until the client connects again.
     */
    public void connect(Callback callback) {
        this.callback = callback;
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Runs only from the constructor, so googleApiClient and locationRequest are set before any
     * public method can use them.
     */
    private synchronized void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Asks for a fix every 10 000 ms (10 s), but accepts fixes as often as every 1 000 ms when
        // they come sooner.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void requestLocationUpdates() {

        // On a disconnected client, nothing is requested; the method logs and returns.
        if (!googleApiClient.isConnected()) {
            LogUtils.error(TAG, "GoogleApiClient disconnected");
            return;
        }

        // Both fine and coarse location permissions are required
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            LogUtils.error(TAG, "Don't have location permissions");
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    /**
     * Updates are removed before disconnecting because removal needs a connected client; when
     * already disconnected, nothing happens.
     */
    public void disconnect() {
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Only fine location is checked here; without it, neither the last location nor updates
        // are fetched, and the callback hears nothing.
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Permission has not been granted
            return;
        }

        // getLastLocation can return null when no fix is known yet, and that null is passed to the
        // callback unchanged.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (callback != null) {
            callback.onLocation(location);
        }

        // requestLocationUpdates checks fine and coarse permission again, so updates start only
        // when both are granted.
        requestLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures are only logged; there is no retry and the callback is not told.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "Connection suspended");
        // Reconnecting leads back to onConnected, which sends the last location again and requests
        // updates again.
        googleApiClient.connect();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (callback != null) {
            callback.onLocation(location);
        }
    }
}
