/*
 * Stand-in for the Intercom SDK's IntercomPushClient (io.intercom.android.sdk.push), written for
 * this build because the library and its service are not served here. A push is Intercom's when
 * its data has "receiver" = "intercom_sdk"; such pushes are kept (Intercom shows nothing here).
 * The push token goes to the Intercom client.
 */
package io.intercom.android.sdk.push;

import android.app.Application;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntercomPushClient {

    private static final List<Map<String, String>> handledPushes = new ArrayList<>();

    public boolean isIntercomPush(Map<String, String> message) {
        return message != null && "intercom_sdk".equals(message.get("receiver"));
    }

    /**
     * This stub only records a copy of the push data and shows nothing; the Intercom SDK builds
     * and shows a notification for it.
     */
    public void handlePush(Application application, Map<String, String> message) {
        synchronized (handledPushes) {
            handledPushes.add(Collections.unmodifiableMap(new HashMap<>(message)));
        }
    }

    public void sendTokenToIntercom(Application application, String token) {
        Intercom.client().setPushToken(token);
    }

    /**
     * Stand-in reader: the Intercom pushes handled so far, oldest first.
     */
    public static List<Map<String, String>> getHandledPushes() {
        synchronized (handledPushes) {
            return Collections.unmodifiableList(new ArrayList<>(handledPushes));
        }
    }
}
