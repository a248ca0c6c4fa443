/*
 * Covers the promotions screen reached from the drawer menu. It checks the list of applied codes
 * with the credit they give, applying a code through the add dialog, and the error dialogs for an
 * unknown code, a used-up code and a second referral code. Codes are applied either directly on
 * the server or through the screen. The credit is compared on screen and in the server's customer
 * record. openPromotions must run before apply and list, since they read the main field.
 */
package com.renmefen.customer.app.modules.promotions;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The customer's promo codes and credit, opened from the drawer. */
public class PromotionsTest extends AppTestCase {

    private MainActivity main;

    @Test public void theCodesAreListedAndAValidCodeRaisesTheCredit() throws Exception {
        String token = customer();
        // Applying one code on the server first gives the list one row and the credit a known
        // start of 3.00 €.
        call("POST", "/api/c/promocodes/FIRST100/apply", token, null);
        openPromotions();
        waitFor("the codes", () -> list().getChildCount() == 1);
        assertEquals("3.00 €", text(main, R.id.tv_credits));
        View row = list().getChildAt(0);
        assertEquals("First hundred", text(row, R.id.title));
        assertEquals("FIRST100", text(row, R.id.promo_code));
        assertEquals("3 of credit for the first 100 users", text(row, R.id.description));
        assertEquals("Expires 31/12/2099", text(row, R.id.expiration_date));

        // Entered in lower case, the code is still accepted and adds its credit.
        apply("welcome10");
        // The 3 from the first code plus 10 from this one gives 13.00 €.
        waitFor("the new credit", () -> text(main, R.id.tv_credits).equals("13.00 €"));
        assertEquals(main.getString(R.string.promo_added_title), dialogText(R.id.dialog_renmefen_message_tv));
        assertEquals("10 of credit added to your account", dialogText(R.id.dialog_renmefen_subtitle_tv));
        // The newly applied code joins the list as a second row.
        assertEquals(2, list().getChildCount());
        // The server record agrees, within a tolerance for float rounding.
        assertEquals(13f, call("GET", "/api/users/me", token, null).get("credit").getAsFloat(), 0.001f);
    }

    @Test public void unknownUsedUpOrASecondReferralCodeShowTheirErrors() throws Exception {
        // Two referral codes from two other accounts; a customer may use only one referral code.
        String first = referralCode(), second = referralCode();
        String token = customer();
        call("POST", "/api/c/promocodes/WELCOME10/apply", token, null);
        // The credit after the two accepted codes is the baseline the refused attempts below must
        // leave unchanged.
        float credit = call("POST", "/api/c/promocodes/" + first + "/apply", token, null).get("user_credit").getAsFloat();
        openPromotions();

        apply("NOPE42");
        // Each refusal arrives as a dialog whose subtitle gives the reason. Waiting on it covers
        // the server round trip.
        waitFor("the unknown code", () -> main.getString(R.string.promo_not_exists).equals(dialogText(R.id.dialog_renmefen_subtitle_tv)));
        assertEquals(main.getString(R.string.promo_code_title, "NOPE42"), dialogText(R.id.dialog_renmefen_message_tv));
        // This customer already applied this code above, so the server reports its uses as spent.
        apply("WELCOME10");
        waitFor("the used code", () -> main.getString(R.string.promo_uses_expired).equals(dialogText(R.id.dialog_renmefen_subtitle_tv)));
        apply(second);
        waitFor("the second referral", () -> main.getString(R.string.promo_referral_already_used).equals(dialogText(R.id.dialog_renmefen_subtitle_tv)));
        // The three refused codes left the credit as it was.
        assertEquals(credit, call("GET", "/api/users/me", token, null).get("credit").getAsFloat(), 0.001f);
    }

    /** Signs a customer up and keeps its session in the app; returns its token. */
    private static String customer() throws Exception {
        // Only the stored token is needed, so the email loggedInCustomer returns is dropped.
        loggedInCustomer();
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    /** Another customer's referral code, which the server takes as a promo code. */
    private static String referralCode() throws Exception {
        String id = unique();
        String token = call("POST", "/api/users/register", null, "{\"name\":\"Eva\",\"last_name\":\"Sanz\",\"email\":\"r" + id
                + "@example.com\",\"phone\":\"800" + id + "\",\"password\":\"secret1\"}").get("token").getAsString();
        // Reads the new account's own referral code from its profile.
        return call("GET", "/api/users/me", token, null).get("referral_code").getAsString();
    }

    private void openPromotions() {
        main = launch(MainActivity.class, null);
        // The main screen settles on its areas section once the customer and the service are loaded.
        waitFor("the main screen", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_promotions, 0);
        // The progress view being gone means the codes have finished loading.
        waitFor("the promotions", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof PromotionsFragment
                && main.findViewById(R.id.progress_view).getVisibility() == View.GONE);
    }

    /** Types a code into the dialog the add action opens and accepts it. */
    private void apply(String code) {
        // clickMenuItem fires the add action directly and opens the MaterialDialog fetched on the
        // next line.
        shadowOf(main).clickMenuItem(R.id.add);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(code);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private RecyclerView list() {
        return (RecyclerView) main.findViewById(R.id.list);
    }

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
