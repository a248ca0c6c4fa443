/*
 * Checks that opening the main screen starts RegistrationIntentService. That service's work, run
 * here by hand, stores a push token under GCMRegistrationToken and registers it with the server.
 * The test polls the customer record until push_id appears, then compares its a value with the
 * stored token.
 */
package com.renmefen.customer.app.services;

import android.content.Intent;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The push token: fetched by RegistrationIntentService, which the main screen starts, kept and sent to the server. */
public class PushTokenTest extends AppTestCase {

    @Test public void theMainScreenRegistersThePushTokenWithTheServer() throws Exception {
        loggedInCustomer();
        String session = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        MainActivity main = launch(MainActivity.class, null);

        // The first service the main screen starts must be the registration service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        // The host runs the intent service's work.
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();

        // The upload is polled for. Any API error fails the wait as an AssertionError, because the
        // lambda cannot throw checked exceptions.
        waitFor("the token on the server", () -> {
            try {
                return call("GET", "/api/users/me", session, null).has("push_id");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String kept = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0)
                .getString("GCMRegistrationToken", null);
        assertNotNull(kept);
        assertEquals(kept, call("GET", "/api/users/me", session, null).getAsJsonObject("push_id").get("a").getAsString());
    }
}
