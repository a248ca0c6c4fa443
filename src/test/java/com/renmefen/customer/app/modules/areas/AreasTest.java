/*
 * Tests the main screen's home section against the server's seeded areas, and provides helpers
 * that other screen tests reuse. The helpers give a logged-in main screen with its areas loaded
 * and tap an area and sub-area by their shown text. Their taps flush the main looper before and
 * after, and they read or accept the app's own dialog. The tests check that only a leaf area
 * enables its actions, each starting an activity for result with the area's id. A costed area asks
 * first, and a city without areas leads to the city selector.
 */
package com.renmefen.customer.app.modules.areas;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.cityselector.CitySelectorActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.presentation.presenters.areas.AreasPresenter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import static com.renmefen.customer.app.modules.cityselector.CitySelectorTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's home: the city's area grid, and what a leaf area offers. */
public class AreasTest extends AppTestCase {

    /** The main screen of a new customer, once its city's areas are shown. */
    public static MainActivity mainWithAreas() throws Exception {
        loggedInCustomer();
        // Launched with no intent, unlike aCityWithoutAreasOffersAnother, which passes a city.
        MainActivity main = launch(MainActivity.class, null);
        // Grid children alone are not enough; areasListed also checks the presenter's full list.
        waitFor("the city's areas", () -> main.findViewById(R.id.areas_layout) != null
                && ((ViewGroup) main.findViewById(R.id.areas_layout)).getChildCount() > 0 && areasListed(main));
        return main;
    }

    /**
     * Whether the list of all areas, which the request button looks the chosen one up in, has
     * arrived too: the screen shows no sign of it, and a tap before it does nothing.
     */
    private static boolean areasListed(MainActivity main) {
        // Assumes the home fragment is the one in main_content.
        AreasFragment home = (AreasFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        try {
            // Reads the presenter's private field by name, so renaming it in AreasPresenter makes
            // this helper fail with an AssertionError.
            Field areas = AreasPresenter.class.getDeclaredField("areas");
            areas.setAccessible(true);
            return areas.get(home.mPresenter) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the area in the grid, and then the sub-area if one is given. */
    public static void chooseArea(MainActivity main, String area, String subArea) {
        row(main.findViewById(R.id.areas_layout), area).performClick();
        // A null subArea leaves the top-level area as the choice.
        if (subArea != null) {
            row(main.findViewById(R.id.subareas_layout), subArea).performClick();
        }
    }

    /** A tap as a person makes it: after what is pending, and followed by what it posts. */
    public static void click(View view) {
        // Idling first runs tasks still pending from earlier taps, such as the one that enables
        // clicks again. Idling after runs what the tap posted, such as starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the app's own dialog now shown. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when the latest dialog has been dismissed; throws NullPointerException when no
        // dialog was ever shown.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_renmefen_message_tv)).getText().toString();
    }

    public static void dialogPositive() {
        // The latest dialog must be a support AlertDialog, or the cast fails.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test public void aLeafAreaOpensThePickupForIt() throws Exception {
        MainActivity main = mainWithAreas();
        ViewGroup areas = main.findViewById(R.id.areas_layout);
        // The seeded city has two top-level areas.
        assertEquals(2, areas.getChildCount());

        // A parent area lists its sub-areas; nothing can be asked for yet.
        chooseArea(main, "Madrid-Barajas Airport", null);
        View actions = main.findViewById(R.id.areas_actions_layout);
        // The actions stay hidden while a parent area is chosen.
        assertEquals(View.GONE, actions.getVisibility());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.subareas_layout)).getChildCount());

        chooseArea(main, "Madrid-Barajas Airport", "Terminal 1");
        assertEquals(View.VISIBLE, actions.getVisibility());
        click(main.findViewById(R.id.request_area_button));
        // This queue holds only activities started for result, each with its request code.
        IntentForResult pickup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PickupActivity.class.getName(), pickup.intent.getComponent().getClassName());
        assertEquals("MAD-T1", pickup.intent.getStringExtra("area_id_extra"));
        // Pins the request code the main screen uses for the pickup, so changing it there fails
        // here.
        assertEquals(2, pickup.requestCode);

        click(main.findViewById(R.id.schedule_area_button));
        IntentForResult booking = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BookingActivity.class.getName(), booking.intent.getComponent().getClassName());
        // The booking extra is a Parcelable Booking that already holds the chosen area's id.
        assertEquals("MAD-T1", ((Booking) booking.intent.getParcelableExtra("booking_extra")).getAreaId());
        // Pins the booking request code in the same way as the pickup one above.
        assertEquals(16, booking.requestCode);
    }

    @Test public void anAreaWithAnExtraCostAsksFirst() throws Exception {
        MainActivity main = mainWithAreas();
        chooseArea(main, "Atocha Station", null);
        click(main.findViewById(R.id.request_area_button));
        // Peeking shows nothing has started yet and leaves the queue as it is for the checks after
        // the dialog.
        assertNull(nextStartedPeek(main));

        // The message embeds the area's extra cost, formatted with its currency sign.
        assertEquals(main.getString(R.string.request_area_message, "4.5€"), dialogMessage());
        dialogPositive();
        IntentForResult pickup = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("MAD-ATOCHA", pickup.intent.getStringExtra("area_id_extra"));
    }

    @Test public void aCityWithoutAreasOffersAnother() throws Exception {
        loggedInCustomer();
        // The city travels in the intent under current_city; the test relies on the server having
        // no areas for it.
        Intent withCity = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("current_city", new City("VLC", "Valencia", "ES", "Europe/Madrid", null, false));
        MainActivity main = launch(MainActivity.class, withCity);
        // Waits for the app's own dialog layout, not just any dialog, because dialogMessage reads
        // its message view.
        waitFor("the city's error", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_renmefen_message_tv) != null);
        assertEquals(main.getString(R.string.error_city_not_found_title), dialogMessage());
        dialogPositive();
        // Accepting the error dialog starts the city selector.
        assertEquals(CitySelectorActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
