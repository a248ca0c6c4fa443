/*
 * Exercises the card form reached from the payments list that PaymentScreens opens. It checks the
 * fields as the user types and on save, the refusals from the card service shown as dialogs, and
 * the editing of a company card that carries tax data. The tests read serverMethods afterwards, so
 * a refusal must stop before any payment method is stored. The successful edit must leave the new
 * card linked to the original tax-data id.
 */
package com.renmefen.customer.app.modules.createpayment;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.payment.PaymentScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card form's checks and the refusals it maps, and a company card's card edited. */
public class CardFormsTest extends PaymentScreens {

    @Test public void theCardFieldsAreCheckedAsTheyAreTyped() throws Exception {
        openPayments();
        CreatePaymentActivity form = openCardForm();
        EditText number = form.findViewById(R.id.et_card_number);
        EditText expiry = form.findViewById(R.id.et_card_date);

        // Nothing typed: number, expiry and CVC are required.
        shadowOf(form).clickMenuItem(R.id.action_save);
        // Saving an untouched form marks all three required fields at once and puts focus on the
        // number, the first of them.
        assertTrue(number.getError() != null);
        assertTrue(expiry.getError() != null);
        assertTrue(((EditText) form.findViewById(R.id.et_card_cvv)).getError() != null);
        assertTrue(number.hasFocus());

        // A number no card starts with is undone; a known one is grouped and moves on to the expiry.
        number.setText("9999");
        // The rejected digits are removed rather than kept with an error, and the field is
        // coloured red.
        assertEquals("", number.getText().toString());
        assertEquals(Color.RED, number.getCurrentTextColor());
        number.setText("4242424242424242");
        // Sixteen digits come back as four groups of four, and a complete number hands focus to
        // the expiry.
        assertEquals("4242 4242 4242 4242", number.getText().toString());
        assertTrue(expiry.hasFocus());
        expiry.setText("1230");
        // The four digits "1230" gain a slash after the month, and a complete expiry moves focus
        // to the CVC.
        assertEquals("12/30", expiry.getText().toString());
        assertTrue(form.findViewById(R.id.et_card_cvv).hasFocus());

        // An expiry without its year is refused before anything is sent.
        expiry.setText("1");
        type(form, R.id.et_card_cvv, "123");
        shadowOf(form).clickMenuItem(R.id.action_save);
        // The dialog is checked with no wait, so the form itself raises it when save is pressed.
        assertTrue(dialogSays(R.string.error_card_date));

        // The month deleted from a full expiry leaves "/30", which is refused the same way.
        ShadowDialog.getLatestDialog().dismiss();
        expiry.setText("1230");
        // Deleting characters 0 to 2 of "12/30" removes the "12" and leaves "/30".
        expiry.getText().delete(0, 2);
        shadowOf(form).clickMenuItem(R.id.action_save);
        assertTrue(dialogSays(R.string.error_card_date));
        // Neither refusal stored a payment method on the server.
        assertEquals(0, serverMethods().size());
    }

    @Test public void aDeclinedCardOrAnInvalidNumberIsReported() throws Exception {
        openPayments();
        CreatePaymentActivity form = openCardForm();
        // This number is declined by the card service; the form must stay open so the number can
        // be changed.
        fillCard(form, "4000000000000002", "1230", "123");
        shadowOf(form).clickMenuItem(R.id.action_save);
        waitFor("the card declined", () -> dialogSays(R.string.dialog_card_error_declined));
        assertFalse(form.isFinishing());

        // A number that fails its check digit: the card service refuses it.
        type(form, R.id.et_card_number, "4242424242424241");
        // The same open form is reused, with the new number typed over the declined one.
        shadowOf(form).clickMenuItem(R.id.action_save);
        waitFor("the generic error", () -> dialogSays(R.string.generic_error));
        assertFalse(form.isFinishing());
        // After both refusals, nothing has reached the server's list of payment methods.
        assertEquals(0, serverMethods().size());
    }

    @Test public void aCompanyCardWithTaxDataHasItsCardReplaced() throws Exception {
        openPayments();
        String taxDataId = companyCardOnServer();
        refreshList();
        // The card ending 1881 is created on the server outside the app, so the list is refreshed
        // and waited on before its row can be clicked.
        waitFor("the company card", () -> rowOfCard("1881") != null);

        rowOfCard("1881").performClick();
        clickSheetItem(R.id.edit);
        EditPaymentActivity edit = cover(EditPaymentActivity.class);
        // The label field is hidden when this company card is edited.
        assertEquals(View.GONE, edit.findViewById(R.id.et_payment_label).getVisibility());
        fillCard(edit, "5555555555554444", "1230", "123");
        // A cleared name makes save fail on the form with a field error.
        type(edit, R.id.et_card_name, "");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertTrue(((EditText) edit.findViewById(R.id.et_card_name)).getError() != null);

        type(edit, R.id.et_card_name, "Ana Ruiz");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Saving finishes the edit screen; uncover then returns to the list below it.
        waitFor("the card saved", edit::isFinishing);
        uncover(edit);
        waitFor("the new card listed", () -> rowOfCard("4444") != null);
        // The old card's row is gone, so the edit replaced the card rather than adding a second
        // one.
        assertNull(rowOfCard("1881"));
        assertEquals("4444", str(serverMethods().get(0).getAsJsonObject(), "card_last_numbers"));
        // The stored method keeps the tax-data id created at the start, so the replacement card
        // stays attached to the company's tax data.
        assertEquals(taxDataId, str(serverMethods().get(0).getAsJsonObject(), "taxdata"));
    }
}
