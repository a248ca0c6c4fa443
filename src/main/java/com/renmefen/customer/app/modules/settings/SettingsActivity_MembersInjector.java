/*
 * Assigns the settings activity's two injected fields, the shared preferences and the app version
 * string, each through its own static setter; this relies on both fields being package-private.
 */
package com.renmefen.customer.app.modules.settings;

import android.content.SharedPreferences;

public final class SettingsActivity_MembersInjector {
    public static void injectSharedPreferences(SettingsActivity activity, SharedPreferences sharedPreferences) {
        activity.sharedPreferences = sharedPreferences;
    }

    public static void injectAppVersion(SettingsActivity activity, String appVersion) {
        activity.appVersion = appVersion;
    }
}
