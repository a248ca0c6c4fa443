/*
 * Stand-in for Crashlytics Answers (com.crashlytics.android.answers), written for this build
 * because the library and its service are not served here. Keeps every event logged, readable
 * through getEvents; nothing is sent anywhere.
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final Answers INSTANCE = new Answers();

    private final List<AnswersEvent> events = new ArrayList<>();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logSignUp(SignUpEvent event) {
        log(event);
    }

    /**
     * Kept in memory only, without limit; the real Answers sends each event to its service.
     */
    private synchronized void log(AnswersEvent event) {
        events.add(event);
    }

    /**
     * Stand-in reader: every event logged so far, oldest first.
     */
    public synchronized List<AnswersEvent> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
