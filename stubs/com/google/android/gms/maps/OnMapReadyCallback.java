/*
 * Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps), written for this
 * build because the library is not served here. Told when a map fragment's GoogleMap is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
