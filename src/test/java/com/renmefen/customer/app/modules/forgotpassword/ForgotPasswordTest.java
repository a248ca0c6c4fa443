/*
 * Walks through password recovery from the login screen. A customer registered straight through
 * the API asks for a code by phone. The code the test backend generated for that phone is typed
 * with a new password, and the app saves a session and moves on to the splash screen. API logins
 * then show that the new password works and the old one is refused. The second test covers the
 * refusals for an empty phone, an unregistered phone and a wrong code.
 */
package com.renmefen.customer.app.modules.forgotpassword;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** A forgotten password, recovered by SMS code from the login screen. */
public class ForgotPasswordTest extends AppTestCase {

    @Test public void aCodeBySmsSetsANewPassword() throws Exception {
        // The phone, and through registered the email as well, both derive from unique(), so each
        // run registers its own customer.
        String phone = "4" + unique();
        String email = registered(phone);
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.btn_forgot_password).performClick();
        Intent next = nextStarted(login);
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, next);
        type(forgot, R.id.forgot_password_phone, phone);
        forgot.findViewById(R.id.forgot_password_send_code).performClick();
        waitFor("the SMS", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(forgot.getString(R.string.forgot_password_sms_sent), dialogMessage());
        // The SMS dialog and the now visible reset step confirm the code request succeeded before
        // the code is typed.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.forgot_password_reset_step).getVisibility());

        // The real code is read from the test backend, since no SMS is received here.
        type(forgot, R.id.forgot_password_code, backend.recoveryCode(phone));
        type(forgot, R.id.forgot_password_new_password, "newsecret");
        forgot.findViewById(R.id.forgot_password_save).performClick();
        waitFor("the splash", () -> nextStartedPeek(forgot) != null);
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(forgot).getComponent().getClassName());
        assertTrue(forgot.isFinishing());
        // The saved token is checked against /api/users/me, so the session belongs to the
        // recovered account and not just to any account.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        assertEquals(email, call("GET", "/api/users/me", token, null).get("email").getAsString());

        assertNotNull(call("POST", "/auth/local", null, credentials(email, "newsecret")).get("token"));
        // call throws IOException when the login is refused, so reaching fail means the old
        // password was still accepted.
        try {
            call("POST", "/auth/local", null, credentials(email, "secret1"));
            fail("the old password still logs in");
        } catch (IOException expected) {
        }
    }

    @Test public void anUnknownPhoneOrAWrongCodeIsTold() throws Exception {
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, null);
        forgot.findViewById(R.id.forgot_password_send_code).performClick();
        // An empty phone is caught on the form with a field error before any request is made.
        assertEquals(forgot.getString(R.string.screens_field_required),
                ((EditText) forgot.findViewById(R.id.forgot_password_phone)).getError().toString());

        // Its condition is already true; as with the ButterKnife step in TutorialTest, it stands
        // between two clicks on the same button so that the second click is taken.
        waitFor("the next click", () -> true);
        type(forgot, R.id.forgot_password_phone, "4" + unique());
        forgot.findViewById(R.id.forgot_password_send_code).performClick();
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null);
        // A fresh phone that nobody registered gets the SMS error rather than the sent message.
        assertEquals(forgot.getString(R.string.forgot_password_sms_error), dialogMessage());

        String phone = "4" + unique();
        registered(phone);
        type(forgot, R.id.forgot_password_phone, phone);
        forgot.findViewById(R.id.forgot_password_send_code).performClick();
        // The dialog is matched by its message, because the earlier error dialog stays the latest
        // until the new one shows.
        waitFor("the SMS", () -> dialogMessage().equals(forgot.getString(R.string.forgot_password_sms_sent)));
        // The "x" prefix guarantees this code differs from the real one.
        type(forgot, R.id.forgot_password_code, "x" + backend.recoveryCode(phone));
        type(forgot, R.id.forgot_password_new_password, "newsecret");
        forgot.findViewById(R.id.forgot_password_save).performClick();
        waitFor("the answer", () -> dialogMessage().equals(forgot.getString(R.string.forgot_password_change_error)));
        assertNull(nextStartedPeek(forgot));
        // After the refused change, no splash is started and the form stays visible for another
        // try.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.forgot_password_form).getVisibility());
    }

    /** A customer known to the server by phone, with password "secret1"; returns the email. */
    private static String registered(String phone) throws IOException {
        // The email embeds the phone, so one unique phone yields one unique email, which is
        // returned for the later API logins.
        String email = "f" + phone + "@example.com";
        call("POST", "/api/users/register", null, "{\"name\":\"Ana\",\"last_name\":\"Ruiz\",\"email\":\"" + email
                + "\",\"phone\":\"" + phone + "\",\"password\":\"secret1\"}");
        return email;
    }

    /**
     * The values are spliced into the JSON without escaping, so they must contain no quotes or
     * backslashes.
     */
    private static String credentials(String email, String password) {
        return "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
    }

    private static void type(ForgotPasswordActivity forgot, int field, String value) {
        ((EditText) forgot.findViewById(field)).setText(value);
    }

    /**
     * Reads the message view of whichever dialog was shown last; with no dialog shown yet,
     * getLatestDialog gives nothing to read.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
