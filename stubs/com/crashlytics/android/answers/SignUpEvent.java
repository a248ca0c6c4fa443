/*
 * Stand-in for Answers' SignUpEvent (com.crashlytics.android.answers), written for this build
 * because the library and its service are not served here. A sign-up, with its method and
 * outcome.
 */
package com.crashlytics.android.answers;

public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent() {
        super("signUp");
    }

    public SignUpEvent putMethod(String method) {
        return put("method", method);
    }

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
