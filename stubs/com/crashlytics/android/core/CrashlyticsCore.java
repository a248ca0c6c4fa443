/*
 * Stand-in for Crashlytics' CrashlyticsCore (com.crashlytics.android.core), written for this build
 * because the library and its service are not served here. Keeps whether reporting is disabled.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Stand-in reader: whether reporting was turned off.
     */
    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {

        private boolean disabled;

        /**
         * Only recorded: this stub reports nothing either way, while the real kit stops crash
         * reporting when it is set.
         */
        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
