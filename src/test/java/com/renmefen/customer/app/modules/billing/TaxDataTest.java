package com.renmefen.customer.app.modules.billing;

import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
        openPayments();
        CreatePaymentActivity form = companyCardForm("4000000000000002");
        SelectTaxdataActivity select = launch(SelectTaxdataActivity.class, nextStarted(form));
        waitFor("the choices", () -> entry(select, "Add new billing details") != null);

        // New tax data for it; the card itself is then declined.
        entry(select, "Add new billing details").performClick();
        CreateTaxDataActivity create = launch(CreateTaxDataActivity.class, nextStarted(select));
        fillTaxData(create, "Ruiz SL", "B12345678", "Calle Mayor 1", "Madrid", "28001");
        shadowOf(create).clickMenuItem(R.id.menu_billing_done);
        waitFor("the card declined", () -> dialogSays(R.string.dialog_card_error_declined));
        JsonArray taxData = getArray("/api/taxdata/own");
        assertEquals(1, taxData.size());
        JsonObject saved = taxData.get(0).getAsJsonObject();
        assertEquals("B12345678", str(saved, "vat"));
        assertEquals("Madrid", str(saved, "city"));
        assertEquals("Calle Mayor 1", str(saved, "address"));
        assertEquals(0, serverMethods().size());

        // Back in the card form with another number, the new tax data is there to choose.
        create.finish();
        select.finish();
        type(form, R.id.et_card_number, "4242424242424242");
        shadowOf(form).clickMenuItem(R.id.action_save);
        SelectTaxdataActivity again = launch(SelectTaxdataActivity.class, nextStarted(form));
        waitFor("the saved tax data listed", () -> entry(again, "Ruiz SL") != null);
        entry(again, "Ruiz SL").performClick();
        shadowOf(again).clickMenuItem(R.id.action_save);
        waitFor("the card added", again::isFinishing);
        uncover(again);
        waitFor("the company card listed", () -> rowOfCard("4242") != null);
        assertEquals("Company", sectionOf(rowOfCard("4242")));
        JsonObject card = serverMethods().get(0).getAsJsonObject();
        assertEquals(str(saved, "_id"), str(card, "taxdata"));
        assertEquals("business", str(card, "method_type"));
    }

    @Test public void theTaxDataFormRequiresEveryField() throws Exception {
        openPayments();
        CreatePaymentActivity form = companyCardForm("4242424242424242");
        SelectTaxdataActivity select = launch(SelectTaxdataActivity.class, nextStarted(form));
        waitFor("the choices", () -> entry(select, "Add new billing details") != null);
        entry(select, "Add new billing details").performClick();
        CreateTaxDataActivity create = launch(CreateTaxDataActivity.class, nextStarted(select));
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

    @Test public void choosingNoTaxDataOrTaxDataInUseIsRefused() throws Exception {
        openPayments();
        // Tax data already serving the customer's company card.
        String taxDataId = call("POST", "/api/taxdata", token(), "{\"name\":\"Ruiz SL\",\"vat\":\"B1\",\"user\":\""
                + customerId + "\"}").get("_id").getAsString();
        call("POST", "/api/v2/users/" + customerId + "/payment_methods_from_token", token(),
                "{\"source\":\"tok_Visa_1881_a\",\"method_type\":\"business\",\"taxdata\":\"" + taxDataId + "\"}");

        CreatePaymentActivity form = companyCardForm("5555555555554444");
        SelectTaxdataActivity select = launch(SelectTaxdataActivity.class, nextStarted(form));
        waitFor("the saved tax data listed", () -> entry(select, "Ruiz SL") != null);
        shadowOf(select).clickMenuItem(R.id.action_save);
        assertTrue(dialogSays(R.string.missing_tax_data));

        entry(select, "Ruiz SL").performClick();
        shadowOf(select).clickMenuItem(R.id.action_save);
        waitFor("the tax data in use", () -> dialogSays(R.string.dialog_tax_data_error_in_use));
        assertFalse(select.isFinishing());
        assertEquals(1, serverMethods().size());
    }

    /** The card form, filled for a company card. */
    private CreatePaymentActivity companyCardForm(String number) {
        CreatePaymentActivity form = openCardForm();
        ((AppCompatSpinner) form.findViewById(R.id.sp_payment_method_type)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, form.findViewById(R.id.et_card_label).getVisibility());
        fillCard(form, number, "1230", "123");
        shadowOf(form).clickMenuItem(R.id.action_save);
        return form;
    }

    private static void fillTaxData(CreateTaxDataActivity create, String name, String vat, String address,
                                    String city, String postalCode) {
        type(create, R.id.etBusinessName, name);
        type(create, R.id.etCIF, vat);
        type(create, R.id.etAddress, address);
        type(create, R.id.etCity, city);
        type(create, R.id.etPostalCode, postalCode);
    }

    private static RecyclerView entries(SelectTaxdataActivity select) {
        return select.findViewById(R.id.rvEvents);
    }

    /** The selection list's entry showing this text, or null. */
    private static View entry(SelectTaxdataActivity select, String text) {
        for (int i = 0; i < entries(select).getChildCount(); i++) {
            TextView name = entries(select).getChildAt(i).findViewById(R.id.tvCardName);
            if (name != null && text.equals(name.getText().toString())) {
                return entries(select).getChildAt(i);
            }
        }
        return null;
    }
}
