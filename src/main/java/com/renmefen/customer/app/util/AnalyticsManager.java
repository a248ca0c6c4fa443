/*
 * Static wrapper around a Google Analytics Tracker for screen views, events and timings, plus four
 * location-permission events that also go to Crashlytics Answers. init must run first. Until it
 * stores a context and creates the tracker, isEnabled is false and every tracker method only
 * writes a debug log line. Each send is followed by debug logging of what was sent.
 */
package com.renmefen.customer.app.util;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.renmefen.customer.R;

public class AnalyticsManager {

    private static final String TAG = LogUtils.formatTag(AnalyticsManager.class.getSimpleName());
    /**
     * Created by the first init call and kept by every later one.
     */
    private static Tracker tracker;
    /**
     * Only checked for null, to tell whether init has run.
     */
    private static Context context = null;
    private static boolean isEnabled() {
        return context != null && tracker != null;
    }


    /**
     * The screen name stays set on the tracker, so later hits carry it too.
     */
    public static void trackScreenView(String name) {
        if (isEnabled()) {
            tracker.setScreenName(name);
            tracker.send(new HitBuilders.AppViewBuilder().build());
            LogUtils.debug(TAG, "Screen View recorded: " + name);
        } else {
            LogUtils.debug(TAG, "Screen View NOT recorded (analytics disabled or not ready).");
        }
    }

    /**
     * The three-argument overload calls this with value 0.
     */
    public static void trackEvent(String category, String action, String label, long value) {
        if (isEnabled()) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());

            LogUtils.debug(TAG, "Event recorded:");
            LogUtils.debug(TAG, "\tCategory: " + category);
            LogUtils.debug(TAG, "\tAction: " + action);
            LogUtils.debug(TAG, "\tLabel: " + label);
            LogUtils.debug(TAG, "\tValue: " + value);
        } else {
            LogUtils.debug(TAG, "Analytics event ignored (analytics disabled or not ready).");
        }
    }

    /**
     * date is sent as the timing's value, which Analytics treats as elapsed milliseconds.
     */
    public static void trackTiming(String category, String variable, long date) {
        if (isEnabled()) {
            tracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(category)
                    .setVariable(variable)
                    .setValue(date)
                    .build());

            LogUtils.debug(TAG, "Event recorded:");
            LogUtils.debug(TAG, "\tCategory: " + category);
            LogUtils.debug(TAG, "\tVariable: " + variable);
            LogUtils.debug(TAG, "\tValue: " + date);
        } else {
            LogUtils.debug(TAG, "Analytics event ignored (analytics disabled or not ready).");
        }
    }

    /**
     * Sends the event with no label and no value.
     */
    public static void trackEvent(String category, String action) {
        if (isEnabled()) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());

            LogUtils.debug(TAG, "Event recorded:");
            LogUtils.debug(TAG, "\tCategory: " + category);
            LogUtils.debug(TAG, "\tAction: " + action);
        } else {
            LogUtils.debug(TAG, "Analytics event ignored (analytics disabled or not ready).");
        }
    }

    public static void trackEvent(String category, String action, String label) {
        AnalyticsManager.trackEvent(category, action, label, 0);
    }

    /**
     * Synchronized so concurrent first calls create only one tracker. The context is replaced on
     * every call, but the tracker is not.
     */
    public synchronized static void init(final Context appContext) {
        context = appContext;
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.global_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }
    }

    /**
     * Answers receives the event even before init, while the tracker copy is dropped until init
     * runs. The label repeats the action.
     */
    public static void trackModalLocationDenied() {
        Answers.getInstance().logCustom(new CustomEvent("Modal Location Denied"));
        AnalyticsManager.trackEvent("Permissions", "Modal Location Denied", "Modal Location Denied");
    }

    public static void trackModalLocationAccepted() {
        Answers.getInstance().logCustom(new CustomEvent("Modal Location Accepted"));
        AnalyticsManager.trackEvent("Permissions", "Modal Location Accepted", "Modal Location Accepted");
    }

    public static void trackPermissionLocationDenied() {
        Answers.getInstance().logCustom(new CustomEvent("Permission Location Denied"));
        AnalyticsManager.trackEvent("Permissions", "Permission Location Denied", "Permission Location Denied");
    }

    public static void trackPermissionLocationAccepted() {
        Answers.getInstance().logCustom(new CustomEvent("Permission Location Accepted"));
        AnalyticsManager.trackEvent("Permissions", "Permission Location Accepted", "Permission Location Accepted");
    }


}
