/*
 * Drives a full logout under Robolectric. A signed-up customer gets a vehicle, a card and a
 * running request on the server, the splash screen hands off to the main screen, and logout is
 * tapped in the profile. The test checks that the renmefen preferences lose the token, user and
 * running-service keys. It then checks that a second customer who registers and logs in through
 * the login screen finds no vehicle rows left in the app's database. Finally it confirms the first
 * account still works on the server by logging in to it directly.
 */
package com.renmefen.customer.app.modules.profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log out from the profile, and the next customer to log in on the same phone. */
public class LogoutTest extends AppTestCase {

    @Test public void loggingOutLeavesNothingOfTheCustomerForTheNextOne() throws Exception {
        String first = loggedInCustomer();
        // These are the same preferences file and private mode the other tests read. The token
        // stored here authorises the server calls below.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0);
        String token = prefs.getString("token_key", null);
        call("POST", "/api/v2/users/me/vehicles", token, "{\"licenseplate\":\"1234ABC\",\"brand\":\"Seat\"}");
        // The nested GET reads the customer's server id, which the card endpoint needs in its
        // path.
        call("POST", "/api/v2/users/" + call("GET", "/api/users/me", token, null).get("_id").getAsString()
                + "/payment_methods_from_token", token, "{\"source\":\"tok_visa_4242\",\"name\":\"Ana\"}");
        // The running request makes the app store current_service, which is waited for below.
        // Without it, the later check that logout clears that key would prove nothing.
        call("POST", "/api/c/requests", token, "{\"area_pickup\":\"MAD-T1\",\"vehicle\":\"1234ABC\"}");
        MainActivity main = mainScreen(launch(SplashScreenActivity.class, null));
        waitFor("the first customer", () -> first.equals(text(main, R.id.textEmail)));
        waitFor("the running request", () -> prefs.contains("current_service"));
        assertTrue(prefs.contains("user_key"));
        // Exactly one row is expected: the vehicle added above, which the app holds in its own
        // database by the time the main screen shows the customer.
        assertEquals(1, vehiclesOnThePhone());

        main.findViewById(R.id.textName).performClick();
        waitFor("the profile", () -> main.findViewById(R.id.logoutView) != null);
        main.findViewById(R.id.logoutView).performClick();
        // Logout starts the tutorial and finishes the main screen, so the old session's screen is
        // not left to return to.
        waitFor("the tutorial", () -> nextStartedPeek(main) != null);
        assertEquals(TutorialActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(prefs.contains("token_key"));
        assertFalse(prefs.contains("user_key"));
        assertFalse(prefs.contains("current_service"));

        // A fresh id keeps the second customer's email and phone apart from earlier registrations.
        // The phone is the same id with 3 in front.
        String id = unique();
        call("POST", "/api/users/register", null, "{\"name\":\"Eva\",\"last_name\":\"Sanz\",\"email\":\"n" + id
                + "@example.com\",\"phone\":\"3" + id + "\",\"password\":\"secret1\"}");
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.email)).setText("n" + id + "@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        // A successful login starts the splash screen. Its intent is passed on so the main screen
        // loads as it would after a real sign-in.
        waitFor("the splash", () -> nextStartedPeek(login) != null);
        MainActivity next = mainScreen(launch(SplashScreenActivity.class, nextStarted(login)));
        waitFor("the next customer", () -> ("n" + id + "@example.com").equals(text(next, R.id.textEmail)));
        assertEquals("Eva Sanz", text(next, R.id.textName));
        // The second customer added no vehicles, so any row here could only be left over from the
        // first customer.
        assertEquals(0, vehiclesOnThePhone());
        // Logout clears only the phone. The first account still logs in with the shared password
        // and reports its own email.
        assertEquals(first, call("GET", "/api/users/me", loginToken(first), null).get("email").getAsString());
    }

    /**
     * Waits for the splash to start its next activity, checks that it is the main screen, and
     * launches it with that same intent.
     */
    private static MainActivity mainScreen(SplashScreenActivity splash) {
        waitFor("the main screen", () -> nextStartedPeek(splash) != null);
        Intent intent = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return launch(MainActivity.class, intent);
    }

    /** The vehicles the app keeps in its own database. */
    private static long vehiclesOnThePhone() {
        // Opens the app's database file read-only; try-with-resources closes it after the count.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("app.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(db, "bddvehicle");
        }
    }

    /**
     * Logs in against the server directly, bypassing the app, with the password every customer in
     * these tests is given.
     */
    private static String loginToken(String email) throws Exception {
        return call("POST", "/auth/local", null, "{\"email\":\"" + email + "\",\"password\":\"secret1\"}")
                .get("token").getAsString();
    }
}
