/*
 * Drives the sign-up form through fill, which types all five fields and presses the submit button.
 * It checks three outcomes. A valid new customer is stored on the server and led through the
 * splash to the main screen. Empty or malformed fields get per-field errors, with no screen
 * started and no dialog shown. An email or phone that is already registered yields a dialog naming
 * which one. The suffix from unique() is prefixed with letters or digits to build each test's
 * email and phone.
 */
package com.renmefen.customer.app.modules.signup;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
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

/** Sign up, as a person fills the form in. */
public class SignUpTest extends AppTestCase {

    @Test public void aNewCustomerSignsUpAndReachesTheMainScreen() throws Exception {
        String id = unique();
        SignUpActivity signUp = launch(SignUpActivity.class, null);
        fill(signUp, "Lucia", "Gomez", "s" + id + "@example.com", "secret1", "7" + id);
        // Success shows as the form starting the splash, and the sign-up screen must also be
        // finishing.
        waitFor("the splash", () -> nextStartedPeek(signUp) != null);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(signUp).getComponent().getClassName());
        assertTrue(signUp.isFinishing());

        // The token the app stored after signing up lets the test read the new record back and
        // compare it with the typed values.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        JsonObject me = call("GET", "/api/users/me", token, null);
        assertEquals("Lucia", me.get("name").getAsString());
        assertEquals("Gomez", me.get("last_name").getAsString());
        assertEquals("7" + id, me.get("phone").getAsString());

        // Starting an intent does not run the activity here, so the splash is launched by hand.
        // With the stored session it must go on to the main screen.
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the main screen", () -> nextStartedPeek(splash) != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test public void emptyOrInvalidFieldsAreMarkedAndNothingIsSent() {
        SignUpActivity signUp = launch(SignUpActivity.class, null);
        String required = signUp.getString(R.string.error_field_required);
        // With every field empty, each EditText's error must be the required-field message.
        fill(signUp, "", "", "", "", "");
        assertEquals(required, error(signUp, R.id.et_name));
        assertEquals(required, error(signUp, R.id.et_last_name));
        assertEquals(required, error(signUp, R.id.et_email));
        assertEquals(required, error(signUp, R.id.et_password));
        assertEquals(required, error(signUp, R.id.et_phone_number));

        // The condition holds at once, so only the wait itself matters here: it separates this
        // submission from the next.
        waitFor("the next click", () -> true);
        // The names are now valid and their errors clear, while the email, password and phone are
        // each malformed in their own way, and each gets its own message.
        fill(signUp, "Lucia", "Gomez", "not-an-email", "abc", "12ab");
        assertNull(error(signUp, R.id.et_name));
        assertEquals(signUp.getString(R.string.error_invalid_email), error(signUp, R.id.et_email));
        assertEquals(signUp.getString(R.string.password_too_short), error(signUp, R.id.et_password));
        assertEquals(signUp.getString(R.string.error_invalid_phone), error(signUp, R.id.et_phone_number));
        // The wait gives any answer a chance to arrive; then no activity and no dialog may have
        // appeared.
        waitFor("no answer", () -> true);
        assertNull(nextStartedPeek(signUp));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test public void anEmailOrPhoneAlreadyRegisteredIsTold() throws Exception {
        String id = unique();
        // A customer is registered straight through the API, so the form's email (d prefix) or
        // phone (8 prefix) clashes with it.
        call("POST", "/api/users/register", null, "{\"name\":\"Ana\",\"last_name\":\"Ruiz\",\"email\":\"d" + id
                + "@example.com\",\"phone\":\"8" + id + "\",\"password\":\"secret1\"}");
        SignUpActivity signUp = launch(SignUpActivity.class, null);
        fill(signUp, "Lucia", "Gomez", "d" + id + "@example.com", "secret1", "9" + id);
        // The form reuses the registered email with a new phone, so the server's answer is the
        // email-taken dialog.
        waitFor("the email answer", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(signUp.getString(R.string.signup_email_error), dialogMessage());

        // This uses a new email and the registered phone. A dialog from the email case already
        // exists, so the wait is on the latest dialog's message text.
        fill(signUp, "Lucia", "Gomez", "e" + id + "@example.com", "secret1", "8" + id);
        waitFor("the phone answer", () -> dialogMessage().equals(signUp.getString(R.string.signup_phone_error)));
        assertNull(nextStartedPeek(signUp));
    }

    /**
     * Types all five fields and clicks the submit button, whose id is btn_login. The click runs
     * its listener directly, so callers read field errors right after this returns.
     */
    private static void fill(SignUpActivity signUp, String name, String lastName, String email, String password,
                             String phone) {
        ((EditText) signUp.findViewById(R.id.et_name)).setText(name);
        ((EditText) signUp.findViewById(R.id.et_last_name)).setText(lastName);
        ((EditText) signUp.findViewById(R.id.et_email)).setText(email);
        ((EditText) signUp.findViewById(R.id.et_password)).setText(password);
        ((EditText) signUp.findViewById(R.id.et_phone_number)).setText(phone);
        signUp.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Returns a field's error as a String, or null when the field shows none, so assertNull can
     * check a valid field.
     */
    private static String error(SignUpActivity signUp, int field) {
        CharSequence error = ((EditText) signUp.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Returns the message of the most recent dialog; with no dialog shown, getLatestDialog gives
     * null and this throws, so callers wait for a dialog first.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
