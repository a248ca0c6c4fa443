/*
 * Stand-in for Google Analytics' HitBuilders (com.google.android.gms.analytics), written for this
 * build because the library is not served here. Builds hits as parameter maps (measurement
 * protocol keys: "&t" hit type, "&ec" category, "&ea" action, "&el" label, "&ev" value, "&utc"
 * timing category, "&utv" timing variable, "&utt" timing value).
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder> {

        private final Map<String, String> params = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T set(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    /**
     * A screen view hit.
     */
    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {

        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {

        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }
    }
}
