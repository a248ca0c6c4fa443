package com.renmefen.customer.app.modules.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the payment tests share: the main screen's payment list, the card form, the sheets, the server's view. */
public abstract class PaymentScreens extends AppTestCase {

    protected ActivityController<MainActivity> main;
    protected String customerId;

    /** A new customer opens the payment methods from the drawer. */
    protected MainActivity openPayments() throws IOException {
        loggedInCustomer();
        customerId = call("GET", "/api/users/me", token(), null).get("_id").getAsString();
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        waitFor("the home section", () -> main.get().getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_payment_methods, 0);
        waitFor("the empty payment list", () -> main.get().findViewById(R.id.vEmptyList) != null
                && main.get().findViewById(R.id.vEmptyList).getVisibility() == View.VISIBLE);
        return main.get();
    }

    /** Starts, over the main screen, the activity it has just asked for. */
    protected <T extends Activity> T cover(Class<T> type) {
        Intent next = nextStarted(main.get());
        assertEquals(type.getName(), next.getComponent().getClassName());
        main.pause().stop();
        return launch(type, next);
    }

    /** The main screen shows again, with the intent the finished screen sent it, if any. */
    protected void uncover(Activity finished) {
        Intent next = nextStarted(finished);
        if (next != null) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            main.newIntent(next);
        }
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the card form from the list's add action, answering its one-time notice. */
    protected CreatePaymentActivity openCardForm() {
        shadowOf(main.get()).clickMenuItem(R.id.add);
        CreatePaymentActivity form = cover(CreatePaymentActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()) {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        return form;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void fillCard(Activity form, String number, String expiry, String cvv) {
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
        waitFor("the card saved", form::isFinishing);
        uncover(form);
        waitFor("the card listed", () -> row(label) != null);
    }

    protected RecyclerView list() {
        return main.get().findViewById(R.id.list);
    }

    /** The list's row with this label, or null. */
    protected View row(String label) {
        return rowShowing(R.id.tvCreditCardName, label);
    }

    /** The list's row of the card ending in these digits, or null. */
    protected View rowOfCard(String last4) {
        return rowShowing(R.id.tvCardLast4Numbers, "•\u2006•\u2006•\u2006•\u2006" + last4);
    }

    private View rowShowing(int id, String text) {
        RecyclerView list = list();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The title of the section this row is listed under. */
    protected String sectionOf(View row) {
        String section = null;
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
        return row.findViewById(R.id.active).getVisibility() == View.VISIBLE;
    }

    /** Taps an action of the bottom sheet now showing. */
    protected static void clickSheetItem(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = find(sheet.getWindow().getDecorView(), GridView.class);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
                grid.performItemClick(grid, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no sheet item " + id);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a dialog now showing says this. */
    protected static boolean dialogSays(int stringId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && says(dialog.getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(stringId));
    }

    private static boolean says(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (says(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    /** The customer's payment methods as the server holds them. */
    protected JsonArray serverMethods() throws IOException {
        return getArray("/api/v2/users/" + customerId + "/payment_methods");
    }

    protected JsonObject serverMethod(String alias) throws IOException {
        for (JsonElement m : serverMethods()) {
            if (alias.equals(str(m.getAsJsonObject(), "alias"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    protected static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    protected static JsonArray getArray(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token());
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }
}
