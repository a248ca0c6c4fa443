/*
 * Stand-in for Google Maps' CameraUpdate (com.google.android.gms.maps), written for this build
 * because the library is not served here. A camera move, applied to the map's current position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

    CameraUpdate() {
    }

    /**
     * The position the camera ends at when this update is applied at the given position.
     */
    abstract CameraPosition apply(CameraPosition current);
}
