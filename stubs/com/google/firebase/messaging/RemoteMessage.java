/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging), written
 * for this build because the library and its service are not served here. A message is built from
 * the extras the host delivers: "from" is the sender, every other plain entry is the data payload.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One push message: its sender and its data map.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        String sender = null;
        if (bundle != null) {
            sender = bundle.getString("from");
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Transport keys are not part of the data payload.
                if (key.equals("from") || key.equals("collapse_key") || key.equals("message_type")
                        || key.startsWith("google.") || key.startsWith("gcm.") || !(value instanceof String)) {
                    continue;
                }
                map.put(key, (String) value);
            }
        }
        this.from = sender;
        this.data = Collections.unmodifiableMap(map);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
