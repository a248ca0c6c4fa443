/*
 * Drives BookingActivity through the app's own screens against an HTTP backend reached at
 * backend.getBaseUrl(). It covers a full booking with dates, parking type and a service, the
 * checks that confirm makes before anything is sent, and refusals returned by the server. customer
 * signs in and, through direct REST calls, adds a vehicle and a card; bookingScreen opens the
 * booking screen for one area. Pickers are driven through pick, dialogs are read through dialog
 * and answered through answer, and the main Looper is idled after each step so posted UI work runs
 * before the next check. list, findText, click, texts and pick are public static so other tests
 * can reuse them.
 */
package com.renmefen.customer.app.modules.booking;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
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
import com.renmefen.customer.app.modules.assistant.ServiceStepsActivity;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.domain.entities.Booking;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking a parking from the areas screen: BookingActivity against the backend stand-in. */
public class BookingTest extends AppTestCase {

    /**
     * The signed-in customer's bearer token, set by customer and sent with every direct REST call
     * in this class.
     */
    private String token;

    /** A customer signed in, with the location permission granted; with a vehicle and a card if asked. */
    private void customer(boolean withVehicleAndCard) throws IOException {
        loggedInCustomer();
        // Reads the token that loggedInCustomer left in the app's "renmefen" preferences under
        // token_key.
        token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        if (withVehicleAndCard) {
            addVehicle();
            // The payment-method path needs the user's _id, so it is fetched from /api/users/me
            // first.
            String id = call("GET", "/api/users/me", token, null).get("_id").getAsString();
            call("POST", "/api/v2/users/" + id + "/payment_methods_from_token", token,
                    "{\"name\":\"Ana Ruiz\",\"alias\":\"Mine\",\"source\":\"tok_Visa_4242\",\"method_type\":\"personal\"}");
        }
        // The permission is granted before any screen is launched, so every activity started
        // afterwards sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void addVehicle() throws IOException {
        call("POST", "/api/v2/users/me/vehicles", token, "{\"licenseplate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\"}");
    }

    /**
     * The booking screen for an area, as the areas screen opens it (after the main screen has
     * loaded the customer), once the area has come.
     */
    private static BookingActivity bookingScreen(String areaId, String areaName) {
        MainActivity main = launch(MainActivity.class, null);
        waitFor("the areas", () -> findText(main.getWindow().getDecorView(), "Atocha Station") != null);
        Booking booking = new Booking();
        booking.setAreaId(areaId);
        BookingActivity screen = launch(BookingActivity.class,
                BookingActivity.createIntent(main, booking));
        waitFor("the area", () -> text(screen, 2131297053).equals(areaName));
        return screen;
    }

    @Test public void aParkingBookedFromTheAreasScreenIsStoredOnTheServer() throws Exception {
        customer(true);
        MainActivity main = launch(MainActivity.class, null);
        // Picks the airport and then its terminal by their visible names; click climbs to the
        // clickable row that holds each label.
        waitFor("the areas", () -> findText(main.findViewById(R.id.areas_layout), "Madrid-Barajas Airport") != null);
        click(findText(main.findViewById(R.id.areas_layout), "Madrid-Barajas Airport"));
        waitFor("the terminals", () -> findText(main.findViewById(R.id.subareas_layout), "Terminal 1") != null);
        click(findText(main.findViewById(R.id.subareas_layout), "Terminal 1"));
        main.findViewById(R.id.schedule_area_button).performClick();
        // The Intent is kept so the booking screen's result can be handed back to the main screen
        // at the end.
        Intent intent = nextStarted(main);
        BookingActivity booking = launch(BookingActivity.class, intent);
        waitFor("the area", () -> text(booking, 2131297053).equals("Terminal 1"));
        assertEquals("Madrid-Barajas Airport", text(booking, 2131297052));
        // The card and vehicle added by customer(true) are filled in asynchronously, so both are
        // awaited before the screen is used.
        waitFor("the card and vehicle", () -> text(booking, 2131297014).equals("•••• 4242")
                && text(booking, 2131297055).equals("Ibiza 1234ABC"));

        // Two days at Terminal 1: 24 + 18.
        pick(booking, 2131296352, 3, 10, 0);
        // The return is two days after the pickup at the same hour, which the comment above prices
        // as 24 + 18 = 42.
        pick(booking, 2131296353, 5, 10, 0);
        waitFor("the estimate", () -> text(booking, 2131297022).equals("42.00 €"));
        assertTrue(text(booking, 2131297032).endsWith(", 10:00"));
        // Covered parking adds 6, then the exterior wash 12.
        chooseParkingType(booking, "Covered");
        waitFor("the estimate with the parking type", () -> text(booking, 2131297022).equals("48.00 €"));
        // Opens the services list; the chosen service is then committed with the material dialog's
        // positive button.
        booking.findViewById(2131296343).performClick();
        click(findText(booking.findViewById(2131296864), "Exterior wash"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the estimate with the wash", () -> text(booking, 2131297022).equals("60.00 €"));
        assertEquals("(1)", text(booking, 2131297023));

        // Confirming sends the booking and finishes the screen, which then starts the booking's
        // steps screen.
        booking.findViewById(2131296340).performClick();
        waitFor("the booking", booking::isFinishing);
        assertEquals(ServiceStepsActivity.class.getName(), nextStarted(booking).getComponent().getClassName());
        // Checks the server's first booking field by field, then asks the rate calculator for the
        // same area, parking type, service and times. The expected total is 42 + 6 + 12 = 60,
        // matching the 60.00 € on screen within 0.001.
        JsonObject stored = list("/api/c/bookings", token).get(0).getAsJsonObject();
        assertEquals("MAD-T1", stored.get("area").getAsString());
        assertEquals("1234ABC", stored.get("vehicle_licenseplate").getAsString());
        assertEquals("PT-COVERED", stored.get("parkingtype").getAsString());
        assertEquals("SRV-WASH", stored.getAsJsonArray("services").get(0).getAsJsonObject().get("_id").getAsString());
        assertEquals(42f + 6f + 12f, call("GET", "/api/ratecalculator?area=MAD-T1&parkingtype=PT-COVERED&services=SRV-WASH&fromTime="
                + stored.get("time_reservation").getAsString() + "&toTime=" + stored.get("time_return").getAsString(), token, null)
                .get("totalCost").getAsFloat(), 0.001f);

        // Back on the main screen, My bookings lists it.
        shadowOf(main).receiveResult(intent, shadowOf(booking).getResultCode(), null);
        // Handing the booking screen's result code back through the saved Intent makes the main
        // screen switch to My bookings, where the new Terminal 1 booking must appear.
        waitFor("my bookings", () -> main.findViewById(R.id.list) != null && findText(main.findViewById(R.id.list), "Terminal 1") != null);
    }

    /**
     * Presses confirm again and again, and each press reports the first problem still left, in
     * this order: no pickup date, return before pickup, no vehicle, no payment method, and finally
     * a pickup that is too soon.
     */
    @Test public void confirmAsksForWhatIsMissingOrWrong() throws Exception {
        customer(false);
        BookingActivity booking = bookingScreen("MAD-T1", "Terminal 1");

        booking.findViewById(2131296340).performClick();
        assertTrue(dialog().contains("No pickup date"));

        pick(booking, 2131296352, 3, 10, 0);
        // A 9:00 return on the same day as a 10:00 pickup is before the pickup.
        pick(booking, 2131296353, 3, 9, 0);
        booking.findViewById(2131296340).performClick();
        assertTrue(dialog().contains(booking.getString(R.string.booking_return_before_pickup)));

        pick(booking, 2131296353, 5, 10, 0);
        booking.findViewById(2131296340).performClick();
        assertTrue(dialog().contains("No vehicle"));
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent vehicleForm = nextStarted(booking);
        assertEquals(VehicleFormActivity.class.getName(), vehicleForm.getComponent().getClassName());
        // The vehicle is created over REST while the vehicle form is nominally open; returning
        // RESULT_OK makes the booking screen reload and show it.
        addVehicle();
        shadowOf(booking).receiveResult(vehicleForm, Activity.RESULT_OK, new Intent());
        waitFor("the new vehicle", () -> text(booking, 2131297055).equals("Ibiza 1234ABC"));

        booking.findViewById(2131296340).performClick();
        assertTrue(dialog().contains("No payment method"));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(CreatePaymentActivity.class.getName(), nextStarted(booking).getComponent().getClassName());

        // A pickup at the time the pickers open with (now) is too soon: the screen offers a pickup now.
        Calendar now = Calendar.getInstance();
        // With zero days ahead and the current hour and minute, the pickup is now.
        pick(booking, 2131296352, 0, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        booking.findViewById(2131296340).performClick();
        assertTrue(dialog().contains(booking.getString(R.string.booking_pickup_too_soon)));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Accepting the offered pickup finishes the booking screen and starts PickupActivity
        // instead.
        assertTrue(booking.isFinishing());
        assertEquals(PickupActivity.class.getName(), nextStarted(booking).getComponent().getClassName());
        // None of the refused confirms stored a booking.
        assertEquals(0, list("/api/c/bookings", token).size());
    }

    @Test public void refusalsTheServerGivesAreShown() throws Exception {
        customer(true);
        // Sants takes no bookings: the server's refusal is explained with its info template.
        BookingActivity sants = bookingScreen("BCN-SANTS", "Sants Station");
        // The card must have loaded, or confirm would stop at the missing payment method before
        // reaching the server.
        waitFor("the card", () -> text(sants, 2131297014).equals("•••• 4242"));
        pick(sants, 2131296352, 3, 12, 0);
        pick(sants, 2131296353, 4, 12, 0);
        chooseParkingType(sants, "Outdoor");
        sants.findViewById(2131296340).performClick();
        // The refusal comes back from the server asynchronously, so the dialog text is polled for.
        waitFor("the refusal", () -> dialog().contains("Pickup not available"));

        // Atocha is closed at 23:30 (Madrid time).
        BookingActivity atocha = bookingScreen("MAD-ATOCHA", "Atocha Station");
        waitFor("the card", () -> text(atocha, 2131297014).equals("•••• 4242"));
        // Takes 23:30 in Madrid three days ahead and converts it to the machine's zone, because
        // the pickers take local times. For example, when Madrid is one hour ahead of the
        // machine's zone, the pickers get 22:30, and days counts the local date difference from
        // today.
        ZonedDateTime late = ZonedDateTime.now(ZoneId.of("Europe/Madrid")).plusDays(3).withHour(23).withMinute(30)
                .withZoneSameInstant(ZoneId.systemDefault());
        int days = (int) ChronoUnit.DAYS.between(LocalDate.now(), late.toLocalDate());
        pick(atocha, 2131296352, days, late.getHour(), late.getMinute());
        // The return is one day after the pickup at the same local time.
        pick(atocha, 2131296353, days + 1, late.getHour(), late.getMinute());
        chooseParkingType(atocha, "Outdoor");
        atocha.findViewById(2131296340).performClick();
        waitFor("the closed area", () -> dialog().contains(atocha.getString(R.string.area_closed_error)));
        assertEquals(0, list("/api/c/bookings", token).size());
    }

    /** Picks a parking type in the selector the screen opens, and hands the choice back. */
    private static void chooseParkingType(BookingActivity booking, String name) {
        booking.findViewById(2131297073).performClick();
        Intent selector = nextStarted(booking);
        ParkingSelectorActivity types = launch(ParkingSelectorActivity.class, selector);
        waitFor("the parking types", () -> findText(types.getWindow().getDecorView(), name) != null);
        click(findText(types.getWindow().getDecorView(), name));
        shadowOf(booking).receiveResult(selector, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertTrue(text(booking, 2131297031).startsWith(name));
    }

    /** The texts of the dialog now on screen. */
    private static String dialog() {
        // Idles first so a dialog posted by the last click is showing. It returns the dialog's
        // texts, or an empty string when no dialog is showing, so contains checks fail instead of
        // throwing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    /**
     * Expects the latest dialog to be an AppCompat AlertDialog; idling afterwards runs whatever
     * the button started.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drives the date and then the time picker the button opens, days ahead of today. */
    public static void pick(Activity activity, int button, int daysAhead, int hour, int minute) {
        // The button opens the date picker, and confirming the date opens the time picker, which
        // is why the Looper is idled before the time dialog is fetched.
        activity.findViewById(button).performClick();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so 3 days ahead of 30 January gives 2
        // February; the month is passed zero-based, as updateDate expects.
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

    /** A list the REST API returns (call(...) reads objects only). */
    public static JsonArray list(String path, String token) throws IOException {
        // Sends a GET with the bearer token and parses the whole body as a JSON array; Gson's
        // getAsJsonArray throws IllegalStateException if the body is not an array.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }

    /**
     * Searches depth-first, in child order, for the first TextView whose whole text equals the
     * given string, and returns null when none does.
     */
    public static TextView findText(View view, String text) {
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
    public static void click(View view) {
        // Walks up the parents until it reaches a clickable view, so tapping a label inside a row
        // clicks the row itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Collects the texts depth-first, each followed by '|'; buttons are TextViews, so a dialog
     * with message "A" and button "OK" gives "A|OK|".
     */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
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
