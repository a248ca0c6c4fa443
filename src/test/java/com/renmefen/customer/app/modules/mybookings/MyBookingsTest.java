/*
 * Drives My bookings from the main screen's drawer against the test backend. customerWithABooking
 * prepares a logged-in customer with a vehicle, a card and a booking through the API, and saves
 * the session token in a field that the later list and call checks reuse. myBookings then opens
 * the list, and choose taps an item on the booking's bottom sheet. The tests edit and cancel a
 * booking, and activate a booking that bookingDueIn has made due soon into a running service. They
 * also show that activation is refused while another request runs, leaving the booking in place.
 */
package com.renmefen.customer.app.modules.mybookings;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.service.ServiceFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static com.renmefen.customer.app.modules.areas.AreasTest.dialogMessage;
import static com.renmefen.customer.app.modules.areas.AreasTest.dialogPositive;
import static com.renmefen.customer.app.modules.booking.BookingTest.click;
import static com.renmefen.customer.app.modules.booking.BookingTest.findText;
import static com.renmefen.customer.app.modules.booking.BookingTest.list;
import static com.renmefen.customer.app.modules.booking.BookingTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bookings, opened from the drawer: the list, and a booking's sheet (edit, cancel, activate). */
public class MyBookingsTest extends AppTestCase {

    /**
     * Set by customerWithABooking; each test must call that first, because the list and call
     * checks send this token.
     */
    private String token;

    /** A customer with a vehicle, a card and a booking at Terminal 1 in three days; its id. */
    private String customerWithABooking() throws IOException {
        loggedInCustomer();
        // The token that the login left in preferences authorises every API call that follows.
        token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        call("POST", "/api/v2/users/me/vehicles", token, "{\"licenseplate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\"}");
        // The payment-method route needs the user's own id, which is taken from /api/users/me.
        String id = call("GET", "/api/users/me", token, null).get("_id").getAsString();
        call("POST", "/api/v2/users/" + id + "/payment_methods_from_token", token,
                "{\"name\":\"Ana Ruiz\",\"source\":\"tok_Visa_4242\",\"method_type\":\"personal\"}");
        // Fine location is granted to the application before the main screen is launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The booking starts three days ahead and returns two days after that; its "_id" is
        // returned for the later server checks.
        return call("POST", "/api/c/bookings", token, "{\"area\":\"MAD-T1\",\"vehicle_licenseplate\":\"1234ABC\","
                + "\"time_reservation\":\"" + inDays(3) + "\",\"time_return\":\"" + inDays(5) + "\","
                + "\"services_ids\":[],\"parkingtype\":\"PT-OUTDOOR\"}").get("_id").getAsString();
    }

    /** The main screen with My bookings chosen in its drawer, once the list has come. */
    private static MainActivity myBookings() {
        MainActivity main = launch(MainActivity.class, null);
        // Waiting for an area name ensures the main screen's first content is in place before the
        // drawer item is chosen.
        waitFor("the areas", () -> findText(main.getWindow().getDecorView(), "Atocha Station") != null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_goodHands, 0);
        // The list view may not exist until the bookings screen is shown, hence the null check
        // before searching it.
        waitFor("the bookings", () -> main.findViewById(R.id.list) != null && findText(main.findViewById(R.id.list), "Terminal 1") != null);
        return main;
    }

    @Test public void aBookingIsListedEditedAndCancelledFromItsSheet() throws Exception {
        String bookingId = customerWithABooking();
        MainActivity main = myBookings();
        assertEquals("My bookings", text(main, R.id.toolbar_title));
        View row = findText(main.findViewById(R.id.list), "Terminal 1");

        // Edit: the booking screen opens with the booking's values; a later return is confirmed.
        click(row);
        choose("View booking");
        Intent edit = nextStarted(main);
        BookingActivity booking = launch(BookingActivity.class, edit);
        // The wait ends when the booking screen shows the stored card ending 4242, so the edit
        // starts from the booking's own values.
        waitFor("the booking's card", () -> text(booking, 2131297014).contains("4242"));
        assertTrue(text(booking, 2131297032).length() > 0);
        // Judging by the assertions below, these arguments set the return to six days from now at
        // 18:30.
        pick(booking, 2131296353, 6, 18, 30);
        booking.findViewById(2131296340).performClick();
        waitFor("the edit", booking::isFinishing);
        // The booking screen's result is handed to the main activity by hand, and the looper is
        // idled so that it is processed; handling it starts the list refresh checked next.
        shadowOf(main).receiveResult(edit, shadowOf(booking).getResultCode(), shadowOf(booking).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        assertTrue(refresh.isRefreshing());
        waitFor("the list again", () -> !refresh.isRefreshing());
        JsonObject stored = list("/api/c/bookings", token).get(0).getAsJsonObject();
        assertEquals(bookingId, stored.get("_id").getAsString());
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 6);
        expected.set(Calendar.HOUR_OF_DAY, 18);
        expected.set(Calendar.MINUTE, 30);
        // expected keeps the current seconds, so only the first 16 characters (yyyy-MM-ddTHH:mm)
        // are compared: the stored return must be 18:30 local time six days out, written in UTC.
        assertEquals(utc(expected.getTime()).substring(0, 16), stored.get("time_return").getAsString().substring(0, 16));

        // Cancel: the server drops it and the list is left empty.
        click(findText(main.findViewById(R.id.list), "Terminal 1"));
        choose("Cancel booking");
        waitFor("the empty list", () -> main.findViewById(R.id.vEmptyList).isShown());
        // The server holds no bookings either.
        assertEquals(0, list("/api/c/bookings", token).size());
    }

    @Test public void aBookingDueWithinTheHourIsActivatedIntoTheRunningService() throws Exception {
        String bookingId = customerWithABooking();
        // bookingDueIn receives 30, which, going by the test's name, puts the booking within the
        // hour in which activation is offered.
        backend.bookingDueIn(bookingId, 30);
        MainActivity main = myBookings();
        click(findText(main.findViewById(R.id.list), "Terminal 1"));
        choose("Book again");
        // Both the running-service fragment and its title must be showing before the request is
        // read.
        waitFor("the running service", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ServiceFragment
                && text(main, R.id.toolbar_title).equals("Pickup at Terminal 1"));
        JsonObject request = call("GET", "/api/c/requests", token, null);
        // Activation created a request on the server at the booking's area, and it removed the
        // booking.
        assertEquals(0, request.get("client_stateview").getAsInt());
        assertEquals("MAD-T1", request.getAsJsonObject("area_pickup").get("_id").getAsString());
        assertEquals(0, list("/api/c/bookings", token).size());
    }

    @Test public void aBookingNotActivatedWhileAServiceRunsStaysBooked() throws Exception {
        String bookingId = customerWithABooking();
        backend.bookingDueIn(bookingId, 30);
        MainActivity main = myBookings();
        // This request is created on the server after the list is already shown, so the app still
        // offers activation and the refusal comes from the server.
        call("POST", "/api/c/requests", token, "{\"area_pickup\":\"MAD-T4\",\"coordinates\":[40.49,-3.59],"
                + "\"pickup_location\":[40.49,-3.59],\"eta_in_seconds\":0,\"vehicle\":\"1234ABC\"}");
        click(findText(main.findViewById(R.id.list), "Terminal 1"));
        choose("Book again");
        // The wait requires the app's own dialog layout, recognised by its message view, rather
        // than any dialog.
        waitFor("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_renmefen_message_tv) != null);
        // Its title, its message and one button, which closes it.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Error", dialogMessage());
        assertEquals(main.getString(R.string.booking_error_message), ((TextView) error.findViewById(R.id.dialog_renmefen_subtitle_tv)).getText().toString());
        assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, error.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialogPositive();
        assertFalse(error.isShowing());
        // The booking is still the first one on the server, and its row is still shown in the
        // list.
        assertEquals(bookingId, list("/api/c/bookings", token).get(0).getAsJsonObject().get("_id").getAsString());
        assertTrue(findText(main.findViewById(R.id.list), "Terminal 1").isShown());
    }

    // ---------------------------------------------------------------- helpers

    private static String inDays(int days) {
        // The L makes the product a long; for 3 days, 3 × 24 × 3,600,000 = 259,200,000 ms are
        // added to now.
        return utc(new Date(System.currentTimeMillis() + days * 24 * 3600000L));
    }

    /** A date as the API writes it. */
    private static String utc(Date date) {
        // The literal 'Z' is correct only because the zone is set to UTC on the next line.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Picks the item of the booking's bottom sheet that reads so. */
    private static void choose(String item) {
        // The main looper is idled first, so the sheet opened by the caller's click is showing.
        shadowOf(Looper.getMainLooper()).idle();
        View view = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // Climbs from the text view to the row that is a direct child of the sheet's AdapterView,
        // since performItemClick needs that row and its position; the item must sit inside an
        // AdapterView in the latest dialog.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> sheet = (AdapterView<?>) view.getParent();
        int position = sheet.getPositionForView(view);
        sheet.performItemClick(view, position, sheet.getItemIdAtPosition(position));
        // Idled again, so the item click's handling runs before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
