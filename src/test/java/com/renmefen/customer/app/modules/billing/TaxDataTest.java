/*
 * Exercises the company-card path of the payment screens: the card form switched to the company
 * type, the tax-data selection list, and the form for new tax data, checking both the screens and
 * what the server stores. The form and select fields carry the card form and the selection screen
 * out of newTaxDataForm. This lets the first test finish the inner screens and continue on the
 * same card form. Every test starts at the payment list through openPayments; getArray,
 * serverMethods, dialogSays, rowOfCard and uncover are inherited helpers.
 */
package com.renmefen.customer.app.modules.billing;

import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.payment.PaymentScreens;
import com.renmefen.customer.app.modules.payment.SelectTaxdataActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tax data for a company card: created in its form, then chosen from the list for a card. */
public class TaxDataTest extends PaymentScreens {

    @Test public void taxDataCreatedForACardIsListedAndChosenForTheCard() throws Exception {
        // New tax data for a company card; the card itself is then declined.
        CreateTaxDataActivity create = newTaxDataForm("4000000000000002");
        fillTaxData(create, "Ruiz SL", "B12345678", "Calle Mayor 1", "Madrid", "28001");
        // The done menu item submits the tax data, and the card is then submitted with it.
        shadowOf(create).clickMenuItem(R.id.menu_billing_done);
        waitFor("the card declined", () -> dialogSays(R.string.dialog_card_error_declined));
        // The tax data is stored even though the card was declined, while no payment method is
        // stored at all.
        JsonArray taxData = getArray("/api/taxdata/own");
        assertEquals(1, taxData.size());
        JsonObject saved = taxData.get(0).getAsJsonObject();
        assertEquals("B12345678", str(saved, "vat"));
        assertEquals("Madrid", str(saved, "city"));
        assertEquals(0, serverMethods().size());

        // Back in the card form with another number, the new tax data is there to choose.
        create.finish();
        // Finishing the tax-data form and the selection screen leaves the card form that
        // newTaxDataForm kept in the form field, so a new number can be typed into it.
        select.finish();
        type(form, R.id.et_card_number, "4242424242424242");
        // Saving again starts a fresh selection screen, which the test launches from the Intent
        // the form started.
        shadowOf(form).clickMenuItem(R.id.action_save);
        SelectTaxdataActivity again = launch(SelectTaxdataActivity.class, nextStarted(form));
        waitFor("the saved tax data listed", () -> entry(again, "Ruiz SL") != null);
        entry(again, "Ruiz SL").performClick();
        shadowOf(again).clickMenuItem(R.id.action_save);
        // The selection screen finishes once the server has accepted the card; uncover then brings
        // back the screen beneath it so the payment list can be checked.
        waitFor("the card added", again::isFinishing);
        uncover(again);
        waitFor("the company card listed", () -> rowOfCard("4242") != null);
        assertEquals("Company", sectionOf(rowOfCard("4242")));
        JsonObject card = serverMethods().get(0).getAsJsonObject();
        // The stored card points at the tax data by the tax data's server _id.
        assertEquals(str(saved, "_id"), str(card, "taxdata"));
    }

    /**
     * With CIF, address and postal code left empty, the two first empty fields get errors, the
     * filled city gets none, and focus ends on the empty postal code. The screen stays open and no
     * tax data reaches the server.
     */
    @Test public void theTaxDataFormRequiresEveryField() throws Exception {
        CreateTaxDataActivity create = newTaxDataForm("4242424242424242");
        fillTaxData(create, "Ruiz SL", "", "", "Madrid", "");
        shadowOf(create).clickMenuItem(R.id.menu_billing_done);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((EditText) create.findViewById(R.id.etCIF)).getError() != null);
        assertTrue(((EditText) create.findViewById(R.id.etAddress)).getError() != null);
        assertNull(((EditText) create.findViewById(R.id.etCity)).getError());
        assertTrue(create.findViewById(R.id.etPostalCode).hasFocus());
        assertFalse(create.isFinishing());
        assertEquals(0, getArray("/api/taxdata/own").size());
    }

    /**
     * A company card already on the server uses the tax data listed as Ruiz SL. Saving with no
     * entry chosen is refused locally with a dialog, and choosing that entry is refused by the
     * server as in use, so the server still holds exactly one method.
     */
    @Test public void choosingNoTaxDataOrTaxDataInUseIsRefused() throws Exception {
        openPayments();
        companyCardOnServer();

        form = companyCardForm("5555555555554444");
        select = launch(SelectTaxdataActivity.class, nextStarted(form));
        waitFor("the saved tax data listed", () -> entry(select, "Ruiz SL") != null);
        shadowOf(select).clickMenuItem(R.id.action_save);
        assertTrue(dialogSays(R.string.missing_tax_data));

        entry(select, "Ruiz SL").performClick();
        shadowOf(select).clickMenuItem(R.id.action_save);
        waitFor("the tax data in use", () -> dialogSays(R.string.dialog_tax_data_error_in_use));
        assertFalse(select.isFinishing());
        assertEquals(1, serverMethods().size());
    }

    /**
     * Set by newTaxDataForm and choosingNoTaxDataOrTaxDataInUseIsRefused, and read later in the
     * same test to return to these screens.
     */
    private CreatePaymentActivity form;
    private SelectTaxdataActivity select;

    /** From the payment list, a company card's form, its tax data choices, then new tax data. */
    private CreateTaxDataActivity newTaxDataForm(String number) throws Exception {
        openPayments();
        form = companyCardForm(number);
        select = launch(SelectTaxdataActivity.class, nextStarted(form));
        // The selection list loads asynchronously, so the add-new entry is polled for before being
        // clicked.
        waitFor("the choices", () -> entry(select, "Add new billing details") != null);
        entry(select, "Add new billing details").performClick();
        return launch(CreateTaxDataActivity.class, nextStarted(select));
    }

    /** The card form, filled for a company card. */
    private CreatePaymentActivity companyCardForm(String number) {
        CreatePaymentActivity form = openCardForm();
        ((AppCompatSpinner) form.findViewById(R.id.sp_payment_method_type)).setSelection(1);
        // Idling lets the spinner's selection listener run before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.findViewById(R.id.et_card_label).getVisibility());
        fillCard(form, number, "1230", "123");
        // Saving a company card does not add it at once; it starts the tax-data selection screen,
        // which callers launch from nextStarted(form).
        shadowOf(form).clickMenuItem(R.id.action_save);
        return form;
    }

    /**
     * Types each value into its field of the tax-data form; an empty string leaves that field
     * empty for the validation test.
     */
    private static void fillTaxData(CreateTaxDataActivity create, String name, String vat, String address,
                                    String city, String postalCode) {
        type(create, R.id.etBusinessName, name);
        type(create, R.id.etCIF, vat);
        type(create, R.id.etAddress, address);
        type(create, R.id.etCity, city);
        type(create, R.id.etPostalCode, postalCode);
    }

    /** The selection list's entry showing this text, or null. */
    private static View entry(SelectTaxdataActivity select, String text) {
        // Looks in the rvEvents list for a row whose tvCardName shows exactly this text.
        return rowShowing(select.findViewById(R.id.rvEvents), R.id.tvCardName, text);
    }
}
