/*
 * Stand-in for Answers' AnswersEvent (com.crashlytics.android.answers), written for this build
 * because the library and its service are not served here. An event: a name and its attributes.
 */
package com.crashlytics.android.answers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {

    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    AnswersEvent(String name) {
        this.name = name;
    }

    /**
     * No checks are made on key or value here, unlike the real event, which validates its
     * attributes.
     */
    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    /**
     * Stand-in reader: the event's name ("login", "signUp" or the custom name).
     */
    public String getName() {
        return name;
    }

    /**
     * Stand-in reader: the attributes put on the event.
     */
    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    @Override
    public String toString() {
        return name + attributes;
    }
}
