/*
 * Gives the payment tests their shared steps on top of ScreenTestCase: opening the payment list,
 * moving between the main screen and the screens it starts, and reading rows, sections and the
 * server's copy. cover and uncover pair up. cover pauses and stops the main screen before
 * launching the screen it started. uncover hands back any intent the finished screen sent, then
 * restarts and resumes the main screen. addPersonalCard chains openCardForm, fillCard, the save
 * action and uncover. openPayments must run first, because customerId feeds every server path
 * here.
 */
package com.renmefen.customer.app.modules.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmefen.customer.app.modules.ScreenTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the payment tests share: the main screen's payment list, the card form, the sheets, the server's view. */
public abstract class PaymentScreens extends ScreenTestCase {

    /**
     * Set only by openPayments; serverMethods and the server-side helpers build their paths from
     * it, so they need openPayments to have run first.
     */
    protected String customerId;

    /** A new customer opens the payment methods from the drawer. */
    protected void openPayments() throws IOException {
        openFromDrawer(R.id.nav_payment_methods, R.id.vEmptyList);
        // The customer id is read from the server's /api/users/me reply with the current token.
        customerId = call("GET", "/api/users/me", token(), null).get("_id").getAsString();
    }

    /** A company card ending in 1881 with its tax data, as the server holds them; the tax data's id. */
    protected String companyCardOnServer() throws IOException {
        // The tax data is linked to customerId, and its id is then put on the business method
        // created from the token.
        String taxDataId = call("POST", "/api/taxdata", token(), "{\"name\":\"Ruiz SL\",\"vat\":\"B1\",\"user\":\""
                + customerId + "\"}").get("_id").getAsString();
        call("POST", "/api/v2/users/" + customerId + "/payment_methods_from_token", token(),
                "{\"source\":\"tok_Visa_1881_a\",\"method_type\":\"business\",\"taxdata\":\"" + taxDataId + "\"}");
        return taxDataId;
    }

    /** The customer pulls the list to refresh it. */
    protected void refreshList() {
        ((SwipeRefreshLayout.OnRefreshListener) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.main_content)).onRefresh();
    }

    /** Starts, over the main screen, the activity it has just asked for. */
    protected <T extends Activity> T cover(Class<T> type) {
        Intent next = nextStarted(main.get());
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Pausing and stopping the main screen matches the lifecycle of a screen being covered, so
        // its onRestart and onResume run later in uncover.
        main.pause().stop();
        return launch(type, next);
    }

    /** The main screen shows again, with the intent the finished screen sent it, if any. */
    protected void uncover(Activity finished) {
        Intent next = nextStarted(finished);
        // A finished screen may or may not start the main screen explicitly. When it does, that
        // intent is delivered through newIntent before the restart, so the main screen sees it on
        // resume.
        if (next != null) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            main.newIntent(next);
        }
        main.restart().resume();
        // Runs the main-looper work queued by the restart and resume before the caller reads the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the card form from the list's add action, answering its one-time notice. */
    protected CreatePaymentActivity openCardForm() {
        shadowOf(main.get()).clickMenuItem(R.id.add);
        CreatePaymentActivity form = cover(CreatePaymentActivity.class);
        // The queued work is run so that the one-time notice can appear before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog can still return an older dialog, so the notice is only answered when it
        // is a MaterialDialog that is showing; otherwise the form is returned as it is.
        if (ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        return form;
    }

    protected static void fillCard(Activity form, String number, String expiry, String cvv) {
        // The cardholder name is always the same fixed value; only the number, expiry and CVV
        // vary.
        type(form, R.id.et_card_name, "Ana Ruiz");
        type(form, R.id.et_card_number, number);
        type(form, R.id.et_card_date, expiry);
        type(form, R.id.et_card_cvv, cvv);
    }

    /** Adds a personal card through the form and comes back to the list. */
    protected void addPersonalCard(String number, String label) {
        CreatePaymentActivity form = openCardForm();
        fillCard(form, number, "1230", "123");
        type(form, R.id.et_card_label, label);
        shadowOf(form).clickMenuItem(R.id.action_save);
        // The form must finish before the list is uncovered; the wait then ends when a row shows
        // the label.
        waitFor("the card saved", form::isFinishing);
        uncover(form);
        waitFor("the card listed", () -> row(label) != null);
    }

    protected RecyclerView list() {
        return main.get().findViewById(R.id.list);
    }

    /** The list's row with this label, or null. */
    protected View row(String label) {
        return rowShowing(list(), R.id.tvCreditCardName, label);
    }

    /** The list's row of the card ending in these digits, or null. */
    protected View rowOfCard(String last4) {
        // The rows show the card's last digits after a fixed masked prefix, so the full text is
        // built here to match.
        return rowShowing(list(), R.id.tvCardLast4Numbers, "•\u2006•\u2006•\u2006•\u2006" + last4);
    }

    /** The title of the section this row is listed under. */
    protected String sectionOf(View row) {
        String section = null;
        // Walks the attached children in order and remembers the last header's text. For the
        // children [header Personal, row A, header Company, row B], sectionOf(B) returns Company.
        // The result is null if the row comes before any header or is not attached.
        for (int i = 0; i < list().getChildCount(); i++) {
            View child = list().getChildAt(i);
            TextView header = child.findViewById(R.id.tvSectionName);
            if (header != null) {
                section = header.getText().toString();
            } else if (child == row) {
                return section;
            }
        }
        return null;
    }

    protected static boolean marked(View row) {
        // Fails with a NullPointerException on a null row, so the caller must pass a row that
        // exists.
        return row.findViewById(R.id.active).getVisibility() == View.VISIBLE;
    }

    /** The customer's payment methods as the server holds them. */
    protected JsonArray serverMethods() throws IOException {
        return getArray("/api/v2/users/" + customerId + "/payment_methods");
    }

    protected JsonObject serverMethod(String alias) throws IOException {
        for (JsonElement m : serverMethods()) {
            // Matches on the server's alias field, returning the first method that matches or
            // null.
            if (alias.equals(str(m.getAsJsonObject(), "alias"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }
}
