/*
 * Stand-in for Google Play services' FusedLocationProviderApi (com.google.android.gms.location),
 * written for this build because the library is not served here. The location API reached
 * through LocationServices.FusedLocationApi.
 */
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    /**
     * Both update calls return void here; the real ones return a PendingResult<Status>.
     */
    void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    void removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
