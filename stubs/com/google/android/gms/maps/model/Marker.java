/*
 * Stand-in for Google Maps' Marker (com.google.android.gms.maps.model), written for this build
 * because the library is not served here. A marker kept on the (undrawn) map.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Stand-in reader: the marker's icon.
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
