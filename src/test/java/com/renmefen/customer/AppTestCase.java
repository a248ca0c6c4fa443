/*
 * Shares one backend server across all tests in the JVM. It is started lazily before the first
 * test, and before every test its base URL is written into the app's SharedPreferences under the
 * key the app reads. Helpers let tests create logged-in customers straight through the REST API
 * and call that API with or without a bearer token. Others pump the Robolectric main looper until
 * a condition holds and launch activities through Android's lifecycle. A test must create its
 * customer before launching a screen that needs a session, since the token lives in the same
 * preferences file.
 */
package com.renmefen.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app, as Android starts it, against the backend stand-in on this
 * machine. The app reaches the server through its own endpoint setting ("endpoint_key").
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Static, so it outlives each test instance; it is created once and never stopped here.
     */
    protected static BackendServer backend;
    /**
     * Counts the customers created in this JVM and forms the tail of unique().
     */
    private static int users;

    @Before public void pointAppAtBackend() throws IOException {
        if (backend == null) {
            // Port 0 lets the system choose a free port, so the real address is known only through
            // getBaseUrl.
            backend = new BackendServer().start(0, BackendServer.DEFAULT_SEED);
            backend.startTracking(BackendServer.TRACKING_PORT);
        }
        // Rewritten before every test because Robolectric gives each test a fresh application with
        // empty preferences. commit writes synchronously, so the setting is in place before
        // anything is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).edit()
                .putString("endpoint_key", backend.getBaseUrl() + "/").commit();
    }

    /**
     * Runs what the last test left on the main looper, such as ButterKnife's task that enables
     * clicks again after one, so the next test's first click is not dropped.
     */
    @After public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new customer's unique suffix, so tests sharing the server never clash. */
    protected static String unique() {
        // Keeps the last eight digits of nanoTime and appends the counter. For example, nanoTime
        // 123456789 and third customer give 23456789 and 3, so "234567893". The counter separates
        // two calls made in the same nanosecond.
        return System.nanoTime() % 100000000 + "" + (++users);
    }

    /**
     * Signs a new customer up on the server and keeps its session where the app keeps it, as a
     * log in does; returns the customer's email (password "secret1").
     */
    protected static String loggedInCustomer() throws IOException {
        String id = unique();
        String email = "c" + id + "@example.com";
        // The reply must carry a token field; otherwise get returns null and getAsString throws.
        JsonObject reply = call("POST", "/api/users/register", null, "{\"name\":\"Ana\",\"last_name\":\"Ruiz\","
                + "\"email\":\"" + email + "\",\"phone\":\"6" + id + "\",\"password\":\"secret1\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).edit()
                .putString("token_key", reply.get("token").getAsString()).commit();
        return email;
    }

    /** One call of the server's REST API, as the app makes it. */
    protected static JsonObject call(String method, String path, String token, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Codes of 400 and above are read from the error stream, because getInputStream throws for
        // them.
        int code = connection.getResponseCode();
        try (InputStreamReader reader = new InputStreamReader(
                code < 400 ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8)) {
            JsonElement reply = new JsonParser().parse(reader);
            if (code >= 400) {
                // The server's error body goes into the message, so a failed setup shows its
                // reason.
                throw new IOException(code + " " + reply);
            }
            // A JSON array or primitive reply comes back as an empty object; getArray in
            // ScreenTestCase reads arrays instead.
            return reply.isJsonObject() ? reply.getAsJsonObject() : new JsonObject();
        }
    }

    /** Runs the main looper until the condition holds, as the app's background work ends. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The fifteen-second limit counts from the first check.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs whatever the final step posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts an activity as Android does: one that finishes in onCreate goes no further, so it is
     * never started or resumed.
     */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The activity returned may be finishing. Callers then read the intent it started, as the
        // launcher and the tests do.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** The next activity that the given one started. */
    protected static Intent nextStarted(Activity activity) {
        // Removes the intent from the shadow's queue, so a second call gives the following one, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next activity that the given one started, left in place. */
    protected static Intent nextStartedPeek(Activity activity) {
        // Unlike nextStarted, a later call still finds the same intent.
        return shadowOf(activity).peekNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has this id.
        return ((TextView) view).getText().toString();
    }
}
