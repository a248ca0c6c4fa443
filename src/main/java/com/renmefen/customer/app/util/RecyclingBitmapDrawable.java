/*
 * BitmapDrawable that recycles its bitmap once no references remain. When both reference counts
 * are at or below zero, the drawable has been cached at least once, and the bitmap is still valid,
 * the bitmap is recycled. For example, setCached(true) followed by setCached(false) brings the
 * cache count back to 0 and recycles it.
 */
package com.renmefen.customer.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class RecyclingBitmapDrawable extends BitmapDrawable {

    private int cacheRefCount;
    private int displayRefCount;
    private boolean hasBeenDisplayed;

    public void setCached(boolean c) {
        synchronized (this) {
            if (c) {
                cacheRefCount++;
                hasBeenDisplayed = true;
            } else {
                cacheRefCount--;
            }
        }
        recycleIfUnused();
    }

    private synchronized void recycleIfUnused() {
        if (displayRefCount <= 0 && cacheRefCount <= 0 && hasBeenDisplayed && hasValidBitmap()) {
            getBitmap().recycle();
        }
    }

    private synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }
}
