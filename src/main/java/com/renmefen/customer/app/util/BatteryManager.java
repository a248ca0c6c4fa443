/*
 * Takes the last battery broadcast the system keeps and turns its level and scale extras into a
 * percentage. It needs only the Application, holds no state and leaves no receiver registered.
 */
package com.renmefen.customer.app.util;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reads the battery charge from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class BatteryManager {

    /**
     * Returns the charge as a percentage from 0 to 100, or -1 when the system has not reported
     * the battery state yet.
     */
    public static float getBatteryLevel(Application application) {
        // A null receiver registers nothing and only returns the last sticky broadcast.
        Intent batteryStatus = application.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus == null) {
            return -1;
        }
        int level = batteryStatus.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        // Missing extras default to -1, and a zero scale would divide by zero, so both cases
        // return -1.
        if (level < 0 || scale <= 0) {
            return -1;
        }
        // The float literal keeps the division fractional: level 1 on scale 3 gives 33.33...,
        // where int arithmetic would give 33.
        return level * 100f / scale;
    }
}
