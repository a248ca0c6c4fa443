/*
 * Stand-in for Google Play services' location LocationListener (com.google.android.gms.location),
 * written for this build because the library is not served here. Told of each new location fix.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
