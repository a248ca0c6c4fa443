package com.renmefen.customer.app.modules.booking;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a parking from the areas screen: BookingActivity against the backend stand-in. */
public class BookingTest extends AppTestCase {

    @Test public void explore() throws Exception {
        loggedInCustomer();
        String token = token();
        addVehicle(token, "1234ABC");
        addCard(token, "4242");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = launch(MainActivity.class, null);
        waitFor("the areas", () -> findText(main.findViewById(R.id.areas_layout), "Madrid-Barajas Airport") != null);
        click(findText(main.findViewById(R.id.areas_layout), "Madrid-Barajas Airport"));
        waitFor("the terminals", () -> findText(main.findViewById(R.id.subareas_layout), "Terminal 1") != null);
        click(findText(main.findViewById(R.id.subareas_layout), "Terminal 1"));
        main.findViewById(R.id.schedule_area_button).performClick();
        Intent intent = nextStarted(main);
        BookingActivity booking = launch(BookingActivity.class, intent);
        waitFor("the area", () -> text(booking, 2131297053).equals("Terminal 1"));
        waitFor("the card", () -> text(booking, 2131297014).contains("4242"));
        System.out.println("screen " + texts(booking.getWindow().getDecorView()));
        pick(booking, 2131296352, 3, 10, 0);
        System.out.println("pickup " + text(booking, 2131297032));
        pick(booking, 2131296353, 5, 10, 0);
        System.out.println("return " + text(booking, 2131297036));
        waitFor("the estimate", () -> text(booking, 2131297022).length() > 0);
        System.out.println("estimate " + text(booking, 2131297022));
        booking.findViewById(2131297073).performClick();
        Intent selector = nextStarted(booking);
        System.out.println("selector " + selector);
        Activity types = launch((Class<Activity>) Class.forName(selector.getComponent().getClassName()), selector);
        waitFor("the types", () -> findText(types.getWindow().getDecorView(), "Covered") != null);
        System.out.println("types " + texts(types.getWindow().getDecorView()));
        click(findText(types.getWindow().getDecorView(), "Covered"));
        shadowOf(booking).receiveResult(selector, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        waitFor("the estimate", () -> text(booking, 2131297022).equals("48.00 €"));
        booking.findViewById(2131296343).performClick();
        click(findText(booking.findViewById(2131296864), "Exterior wash"));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        System.out.println("service dialog " + texts(confirm.getWindow().getDecorView()));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the estimate", () -> text(booking, 2131297022).equals("60.00 €"));
        booking.findViewById(2131296340).performClick();
        waitFor("the booking", () -> booking.isFinishing());
        System.out.println("next " + nextStarted(booking) + " result " + shadowOf(booking).getResultCode());
        System.out.println("server " + list("/api/c/bookings", token));
    }

    /** Drives the date and then the time picker the button opens, days ahead of today. */
    private static void pick(Activity activity, int button, int daysAhead, int hour, int minute) {
        activity.findViewById(button).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- helpers

    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    private static void addVehicle(String token, String plate) throws IOException {
        call("POST", "/api/v2/users/me/vehicles", token,
                "{\"licenseplate\":\"" + plate + "\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"color\":\"red\"}");
    }

    private static void addCard(String token, String last4) throws IOException {
        String id = call("GET", "/api/users/me", token, null).get("_id").getAsString();
        call("POST", "/api/v2/users/" + id + "/payment_methods_from_token", token,
                "{\"name\":\"Ana Ruiz\",\"alias\":\"Mine\",\"source\":\"tok_Visa_" + last4 + "\",\"method_type\":\"personal\"}");
    }

    /** A list the REST API returns (call(...) reads objects only). */
    private static JsonArray list(String path, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest clickable view holding it. */
    private static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
