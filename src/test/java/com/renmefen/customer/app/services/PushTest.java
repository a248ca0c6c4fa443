/*
 * Tests push delivery by building MyFirebaseMessagingService with the intent the Firebase host
 * would send. It then checks the main screen, the status notification and the saved current
 * service. The static helpers are shared with LocationTrackingTest. pendingRequest sets up a
 * waiting pickup, push delivers one message, and statusNotification reads the notification posted
 * under id 273. backend.advance changes a request's state on the server before the push announcing
 * it is sent.
 */
package com.renmefen.customer.app.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import io.intercom.android.sdk.push.IntercomPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, as the Firebase host delivers them to MyFirebaseMessagingService. */
public class PushTest extends AppTestCase {

    /**
     * Reads the session token the login step stored, fresh on every call.
     */
    static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    /** A new customer with a car and a card, whose pickup request at an always open area waits for a valet. */
    static String pendingRequest() throws Exception {
        loggedInCustomer();
        // The customer's server id is needed in the payment-methods path.
        String id = call("GET", "/api/users/me", token(), null).get("_id").getAsString();
        call("POST", "/api/v2/users/me/vehicles", token(), "{\"licenseplate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\"}");
        call("POST", "/api/v2/users/" + id + "/payment_methods_from_token", token(), "{\"source\":\"tok_visa_4242\"}");
        // Returns the id of the new pickup request at area MAD-T1 for the car added above.
        return call("POST", "/api/c/requests", token(), "{\"area_pickup\":\"MAD-T1\",\"vehicle\":\"1234ABC\"}").get("_id").getAsString();
    }

    /** Delivers a push as the Firebase host does: it starts the messaging service with the message's extras. */
    static void push(String from, String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", from);
        // data holds key, value pairs in turn. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        // Each push gets its own service instance, which runs one message through create and
        // startCommand and is then destroyed.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1).destroy();
    }

    static Notification statusNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(273);
    }

    @Test public void aStateChangeShowsItsNotificationAndTheMainScreen() throws Exception {
        String id = pendingRequest();
        MainActivity main = launch(MainActivity.class, null);
        // The waiting panel may not be inflated yet, hence the null check before reading its
        // visibility.
        waitFor("the waiting service", () -> main.findViewById(R.id.ll_no_valet) != null
                && main.findViewById(R.id.ll_no_valet).getVisibility() == View.VISIBLE);

        // The backend returns the request in its assigned state with its valet; that name is what
        // the screen and notification must show.
        JsonObject assigned = backend.advance(id, "assigned");
        String valet = assigned.getAsJsonObject("valet_pickup").get("name").getAsString();
        // The push carries the request JSON and an alert text. The notification checked below has
        // its own wording, not the alert's.
        push("requestClientStateChanged", "request", assigned.toString(), "alert", valet + " is coming");
        waitFor("the valet", () -> main.findViewById(R.id.ll_valet).getVisibility() == View.VISIBLE);

        assertEquals(valet, text(main, R.id.tv_valet_name));
        // The confirmation code shown must match the backend's copy of the request.
        assertEquals(backend.request(id).get("pickup_confirmation_code").getAsString(), text(main, R.id.tv_secCode));
        Notification notification = statusNotification();
        assertNotNull(notification);
        assertEquals(valet + " is on the way to pick up your car", shadowOf(notification).getContentText().toString());
    }

    @Test public void aCancelClearsTheServiceAndItsNotification() throws Exception {
        String id = pendingRequest();
        // The state is advanced before launch and the push is sent right after it, so the wait
        // also allows for ll_valet not being inflated yet.
        String assigned = backend.advance(id, "assigned").toString();
        MainActivity main = launch(MainActivity.class, null);
        push("requestClientStateChanged", "request", assigned);
        waitFor("the valet", () -> main.findViewById(R.id.ll_valet) != null
                && main.findViewById(R.id.ll_valet).getVisibility() == View.VISIBLE);
        assertNotNull(statusNotification());

        // The cancel is recorded on the backend first, and the push then carries the earlier
        // assigned JSON. The panel leaving the layout shows that the app went back to the areas.
        backend.advance(id, "cancelled");
        push("requestCancel", "request", assigned);
        waitFor("the areas again", () -> main.findViewById(R.id.ll_valet) == null);

        assertNull(statusNotification());
        // The current_service preference key must be removed, not merely emptied.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).contains("current_service"));
    }

    @Test public void anIntercomMessageGoesToIntercomOnly() {
        // Whatever its sender, a message for Intercom is not read as a request.
        int before = IntercomPushClient.getHandledPushes().size();
        push("requestClientStateChanged", "receiver", "intercom_sdk", "conversation_id", "c1");

        List<Map<String, String>> handled = IntercomPushClient.getHandledPushes();
        assertEquals(before + 1, handled.size());
        assertEquals("c1", handled.get(before).get("conversation_id"));
        // No status notification is posted for it.
        assertNull(statusNotification());
    }
}
