/*
 * Stand-in for Crashlytics (com.crashlytics.android), written for this build because the library
 * and its service are not served here. A plain kit: it keeps the user it is told about and reports
 * nothing.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static String userIdentifier;
    private static String userEmail;
    private static String userName;

    private final CrashlyticsCore core;

    public Crashlytics() {
        this(new CrashlyticsCore.Builder().build());
    }

    Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * This and the next two setters only store the value for getUser; the real Crashlytics
     * attaches it to the crash reports it sends, and nothing is sent here.
     */
    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setUserEmail(String email) {
        userEmail = email;
    }

    public static synchronized void setUserName(String name) {
        userName = name;
    }

    /**
     * Stand-in reader: the user set so far, as {identifier, email, name}.
     */
    public static synchronized String[] getUser() {
        return new String[]{userIdentifier, userEmail, userName};
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
