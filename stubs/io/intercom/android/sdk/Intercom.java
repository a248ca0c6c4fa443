/*
 * Stand-in for the Intercom SDK's Intercom (io.intercom.android.sdk), written for this build
 * because the library and its service are not served here. A plain client that lets the code run:
 * it keeps the registered user, the attributes and events it is given, the push token and how
 * often the messenger was asked for; no messenger is shown and nothing is sent.
 */
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Intercom {

    public enum Visibility {
        GONE, VISIBLE
    }

    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private Visibility launcherVisibility = Visibility.VISIBLE;
    private Registration registration;
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();
    private int messengerDisplays;
    private String pushToken;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        if (client == null) {
            client = new Intercom(apiKey, appId);
        }
    }

    /**
     * The client made by initialize.
     */
    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize must be called first");
        }
        return client;
    }

    /**
     * Only stored; in the Intercom SDK this shows or hides the launcher button on screen.
     */
    public synchronized void setLauncherVisibility(Visibility visibility) {
        this.launcherVisibility = visibility;
    }

    /**
     * This only keeps the registration and merges its attributes into the local map; the Intercom
     * SDK registers the user with Intercom's servers.
     */
    public synchronized void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
        if (registration.getUserAttributes() != null) {
            userAttributes.putAll(registration.getUserAttributes().getAttributes());
        }
    }

    /**
     * The attributes are only merged locally and nothing is sent, unlike the Intercom SDK, which
     * updates the user on Intercom's servers.
     */
    public synchronized void updateUser(UserAttributes attributes) {
        userAttributes.putAll(attributes.getAttributes());
    }

    public synchronized void logEvent(String eventName) {
        events.add(eventName);
    }

    /**
     * Only counts the call, and no screen opens; in the Intercom SDK this opens the messenger.
     */
    public synchronized void displayMessenger() {
        messengerDisplays++;
    }

    /**
     * Would open a conversation a tapped push belongs to; the stand-in has none.
     */
    public void handlePushMessage() {
    }

    /**
     * Logs the user out: registration, attributes and events are dropped.
     */
    public synchronized void reset() {
        registration = null;
        userAttributes.clear();
        events.clear();
    }

    /**
     * Stand-in hook: where IntercomPushClient.sendTokenToIntercom leaves the token.
     */
    public synchronized void setPushToken(String token) {
        this.pushToken = token;
    }

    /**
     * Stand-in reader: the registered user, or null after reset.
     */
    public synchronized Registration getRegistration() {
        return registration;
    }

    /**
     * Stand-in reader: the user's attributes as last sent.
     */
    public synchronized Map<String, Object> getUserAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userAttributes));
    }

    /**
     * Stand-in reader: events logged since the last reset.
     */
    public synchronized List<String> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /**
     * Stand-in reader: how many times the messenger was asked for.
     */
    public synchronized int getMessengerDisplays() {
        return messengerDisplays;
    }

    /**
     * Stand-in reader: the push token Intercom was given.
     */
    public synchronized String getPushToken() {
        return pushToken;
    }

    /**
     * Stand-in reader: the launcher's visibility.
     */
    public synchronized Visibility getLauncherVisibility() {
        return launcherVisibility;
    }
}
