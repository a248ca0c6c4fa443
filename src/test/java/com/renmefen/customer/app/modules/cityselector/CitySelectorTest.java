/*
 * Drives the city picker end to end. A logged-in customer opens it from the main screen's title,
 * an inactive city is ignored, and a chosen city is carried back to the same main activity, which
 * then lists that city's areas. The second test points the app's stored endpoint at a server that
 * cannot be reached, then checks the load-error dialog and its retry button. The static row helper
 * uses the recursive shows check to find a list child by the exact text it shows, and it also acts
 * as an assertion because it throws when nothing matches.
 */
package com.renmefen.customer.app.modules.cityselector;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.areas.AreasFragment;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Picking the city from the main screen's title. */
public class CitySelectorTest extends AppTestCase {

    @Test public void choosingACityShowsItsAreasOnTheMainScreen() throws Exception {
        loggedInCustomer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The title must show the starting city before it is clicked, so the first areas load has
        // settled before the picker opens.
        waitFor("the city's areas", () -> text(main, R.id.toolbar_title).equals("MADRID"));

        main.findViewById(R.id.toolbar_title).performClick();
        Intent next = nextStarted(main);
        assertEquals(CitySelectorActivity.class.getName(), next.getComponent().getClassName());

        CitySelectorActivity selector = launch(CitySelectorActivity.class, next);
        RecyclerView cities = selector.findViewById(R.id.city_recycler_view);
        // Three rows are expected; clicking before they are bound would find no row to click.
        waitFor("the cities", () -> cities.getChildCount() == 3);
        // An inactive city can't be chosen.
        row(cities, "Valencia").performClick();
        // No intent was started after the click, so the inactive city was not sent back.
        assertNull(nextStartedPeek(selector));

        row(cities, "Barcelona").performClick();
        // A valid choice both finishes the selector and starts the main activity with the city,
        // which the next lines check.
        assertTrue(selector.isFinishing());
        Intent back = nextStarted(selector);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // The main screen below receives the city (CLEAR_TOP | SINGLE_TOP) and shows its areas, as
        // the server lists them for that city.
        controller.newIntent(back);
        // The wait needs both the new title and at least one area row, so the exact count below is
        // read only once the list has been filled.
        waitFor("Barcelona's areas", () -> text(main, R.id.toolbar_title).equals("BARCELONA")
                && ((ViewGroup) main.findViewById(R.id.areas_layout)).getChildCount() > 0);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof AreasFragment);
        ViewGroup areas = main.findViewById(R.id.areas_layout);
        assertEquals(3, areas.getChildCount());
        // The return values are unused; each call asserts by throwing when no row shows that name.
        row(areas, "El Prat T1");
        row(areas, "Sants Station");
        row(areas, "Cruise Port");
    }

    @Test public void citiesThatFailToLoadCanBeAskedForAgain() throws Exception {
        loggedInCustomer();
        // A server out of reach.
        RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).edit()
                .putString("endpoint_key", "http://127.0.0.1:1/").commit();
        CitySelectorActivity selector = launch(CitySelectorActivity.class, null);
        // The dialog is the only visible sign of the failed load, so the wait is on any dialog
        // appearing.
        waitFor("the error", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(selector.getString(R.string.loading_error_message), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        Button retry = error.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(selector.getString(R.string.loading_error_ok), retry.getText().toString());
        retry.performClick();
        // The server is still out of reach, so the retry shows up as a newer dialog replacing the
        // one clicked; the same instance would mean no new attempt failed.
        waitFor("the cities asked for again", () -> ShadowDialog.getLatestDialog() != error);
    }

    /** The child of the list that shows the text. */
    public static View row(ViewGroup list, String text) {
        // Only direct children of the list are returned, even when the match sits deep inside one;
        // the first match wins, so a duplicate name further down is never returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // An empty list, or a name differing in case or spacing, ends here and fails the test.
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search: true when the view is a TextView whose whole text equals the given one,
     * or when any descendant is; "Barcelona" inside a longer text does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
