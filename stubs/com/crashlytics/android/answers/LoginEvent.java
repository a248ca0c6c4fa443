/*
 * Stand-in for Answers' LoginEvent (com.crashlytics.android.answers), written for this build
 * because the library and its service are not served here. A login, with its method and outcome.
 */
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent() {
        super("login");
    }

    public LoginEvent putMethod(String method) {
        return put("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
