/*
 * Covers logging in as a person fills the login form. A customer registered through the API logs
 * in, and a session token is stored that belongs to that account. The splash then leads to the
 * main screen, whose drawer header shows the customer's name and email. The second test checks the
 * field errors for empty and malformed input and the dialog for a wrong password, after which no
 * screen starts and no token is saved.
 */
package com.renmefen.customer.app.modules.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in, as a person types in the email and password. */
public class LoginTest extends AppTestCase {

    @Test public void aCustomerLogsInAndSeesThemselvesInTheDrawer() throws Exception {
        String email = registered();
        LoginActivity login = launch(LoginActivity.class, null);
        logIn(login, email, "secret1");
        waitFor("the splash", () -> nextStartedPeek(login) != null);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A successful login both starts the splash and finishes the login activity.
        assertTrue(login.isFinishing());
        // The token read from preferences is checked against /api/users/me, so it must belong to
        // this email.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        assertEquals(email, call("GET", "/api/users/me", token, null).get("email").getAsString());

        // The splash is launched with no intent; it picks up the saved session and starts the main
        // screen.
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the main screen", () -> nextStartedPeek(splash) != null);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        waitFor("the drawer header", () -> "Ana Ruiz".equals(text(main, R.id.textName)));
        assertEquals(email, text(main, R.id.textEmail));
    }

    @Test public void emptyOrInvalidFieldsAreMarkedAndAWrongPasswordIsTold() throws Exception {
        LoginActivity login = launch(LoginActivity.class, null);
        logIn(login, "", "");
        assertEquals(login.getString(R.string.error_field_required), error(login, R.id.email));
        // An empty password is marked with the same error_password text that the wrong-password
        // dialog shows below.
        assertEquals(login.getString(R.string.error_password), error(login, R.id.password));

        // Its condition is already true; it separates two clicks on the login button, like the
        // wait before the second click in ForgotPasswordTest.
        waitFor("the next click", () -> true);
        logIn(login, "not-an-email", "secret1");
        assertEquals(login.getString(R.string.error_invalid_email), error(login, R.id.email));
        // With a malformed email only the email field is marked, and the form stops there, so no
        // dialog appears.
        assertNull(error(login, R.id.password));
        assertNull(ShadowDialog.getLatestDialog());

        waitFor("the next click", () -> true);
        logIn(login, registered(), "wrong-one");
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(login.getString(R.string.error_password),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(nextStartedPeek(login));
        // getString returns the given default when no token was written, so matching it shows the
        // failed login stored no token.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", ""));
    }

    /** A customer known to the server, with no session in the app; returns the email. */
    private static String registered() throws Exception {
        // One unique() value feeds both the email and the phone, with prefixes that differ from
        // the ones ForgotPasswordTest uses.
        String id = unique();
        call("POST", "/api/users/register", null, "{\"name\":\"Ana\",\"last_name\":\"Ruiz\",\"email\":\"l" + id
                + "@example.com\",\"phone\":\"5" + id + "\",\"password\":\"secret1\"}");
        return "l" + id + "@example.com";
    }

    private static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Turns a missing error into null, so that assertNull can check a field is unmarked.
     */
    private static String error(LoginActivity login, int field) {
        CharSequence error = ((EditText) login.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }
}
