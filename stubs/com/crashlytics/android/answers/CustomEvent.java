/*
 * Stand-in for Answers' CustomEvent (com.crashlytics.android.answers), written for this build
 * because the library and its service are not served here. An event with the app's own name.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
        super(eventName);
    }
}
