/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics), written for this build because
 * the library and its service are not served here. Hands out Trackers that keep the hits sent to
 * them instead of dispatching them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * The context is ignored here and no dispatching is set up, unlike the real instance.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A tracker configured by the given xml resource (its id is kept; no hit leaves the app).
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
