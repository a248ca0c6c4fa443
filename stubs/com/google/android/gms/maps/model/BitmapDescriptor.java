/*
 * Stand-in for Google Maps' BitmapDescriptor (com.google.android.gms.maps.model), written for this
 * build because the library is not served here. Keeps the bitmap a marker icon is made from.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Stand-in reader: the bitmap this icon was made from.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
