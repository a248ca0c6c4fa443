/*
 * Drives the payment methods list the way a customer would, through the helpers in PaymentScreens,
 * and checks the list's rows and sections against the server's copy. The first test goes through
 * adding, choosing, relabelling and removing cards. The second puts a business method straight
 * onto the server and checks that the list refuses both removing and editing it. Every test starts
 * with openPayments, which also records the customer id that the server lookups need.
 */
package com.renmefen.customer.app.modules.payment;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.createpayment.EditPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payment methods, opened from the main screen's drawer: add, choose, relabel and delete cards. */
public class PaymentMethodsTest extends PaymentScreens {

    @Test public void customerAddsChoosesRelabelsAndDeletesCards() throws Exception {
        openPayments();

        addPersonalCard("4242424242424242", "Visa Ana");
        addPersonalCard("5555555555554444", "Master Ana");
        // A card added through the form is listed under the Personal section.
        assertEquals("Personal", sectionOf(row("Master Ana")));
        // The row found by label and the row found by last digits must be the same view, so the
        // label and the number belong to one row.
        assertEquals(row("Master Ana"), rowOfCard("4444"));
        // As with cars, the first card added is marked active without any choice being made.
        assertTrue(marked(row("Visa Ana")));
        assertEquals("personal", str(serverMethod("Master Ana"), "method_type"));

        // The second card becomes the active one.
        row("Master Ana").performClick();
        clickSheetItem(R.id.choose);
        waitFor("the second card active", () -> marked(row("Master Ana")));
        assertFalse(marked(row("Visa Ana")));
        assertTrue(serverMethod("Master Ana").get("active").getAsBoolean());

        // The first card gets a new label.
        row("Visa Ana").performClick();
        clickSheetItem(R.id.edit);
        // cover checks that the edit screen is the one the main screen started, and it stops the
        // main screen while the edit screen runs.
        EditPaymentActivity edit = cover(EditPaymentActivity.class);
        EditText label = edit.findViewById(R.id.et_payment_label);
        assertEquals("Visa Ana", label.getText().toString());
        label.setText("Ana's Visa");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitFor("the label saved", edit::isFinishing);
        uncover(edit);
        waitFor("the new label", () -> row("Ana's Visa") != null);
        // Relabelling must keep the card itself: the server still holds the same last digits under
        // the new alias.
        assertEquals("4242", str(serverMethod("Ana's Visa"), "card_last_numbers"));

        // The first card is removed, once the customer confirms.
        row("Ana's Visa").performClick();
        // The sheet's view item leads to a removal confirmation; the positive button confirms it.
        clickSheetItem(R.id.view);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Both conditions are checked so that the wait only ends on a reloaded list that still
        // holds the other card, not on an empty one.
        waitFor("the card gone", () -> row("Ana's Visa") == null && row("Master Ana") != null);
        assertEquals(1, serverMethods().size());
        assertNull(serverMethod("Ana's Visa"));
    }

    @Test public void aCompanyMethodCanBeNeitherRemovedNorEdited() throws Exception {
        // The business method is created through the API, so the list is refreshed by hand to show
        // it.
        openPayments();
        // The company's method, as the server holds it for the customer.
        call("POST", "/api/v2/users/" + customerId + "/payment_methods_from_token", token(),
                "{\"source\":\"company_billing\",\"method_type\":\"business\",\"alias\":\"Company\"}");
        refreshList();
        waitFor("the company method", () -> row("Company") != null);
        assertEquals("Company", sectionOf(row("Company")));

        row("Company").performClick();
        clickSheetItem(R.id.view);
        // For a business method, the view item shows an error dialog instead of the removal
        // confirmation.
        assertTrue(dialogSays(R.string.business_method_error));

        row("Company").performClick();
        clickSheetItem(R.id.edit);
        assertTrue(dialogSays(R.string.business_method_edit_error));
        // nextStarted returning null shows that editing started no screen.
        assertNull(nextStarted(main.get()));
        assertEquals(1, serverMethods().size());
    }
}
