/*
 * Drives the cars screen the way a customer would, against the test server, and checks both the
 * list and what the server holds after each step. Each test opens the screen from the drawer, then
 * adds cars through addCar. addCar opens the vehicle form from the add menu, fills it, and passes
 * the form's result back through saveAndReturn. Rows are read through rows, rowText and active,
 * which index the RecyclerView's attached children, so each test relies on all its rows being laid
 * out at once. serverCar fetches the server's list afresh on every call.
 */
package com.renmefen.customer.app.modules.mycars;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmefen.customer.app.modules.ScreenTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars, opened from the main screen's drawer: add, edit, choose and delete vehicles. */
public class MyCarsTest extends ScreenTestCase {

    @Test public void customerAddsEditsChoosesAndDeletesCars() throws Exception {
        MainActivity main = openFromDrawer(R.id.nav_cars, R.id.v_empty_list);

        addCar(main, "1234ABC", "Seat", "Ibiza");
        addCar(main, "5678DEF", "Ford", "Focus");
        // getChildCount counts the row views the RecyclerView has laid out, not the adapter's
        // items, so this waits until both rows are on screen.
        waitFor("both cars listed", () -> rows(main).getChildCount() == 2);
        assertEquals("Seat Ibiza", rowText(main, 0, R.id.brand_model_text_view));
        assertEquals("5678DEF", rowText(main, 1, R.id.plate_text_view));
        // The first car added is expected to be the active one without any choice being made.
        assertTrue(active(main, 0));

        // The second car becomes the active one.
        rows(main).getChildAt(1).performClick();
        // Clicking a row only opens an action sheet; clickSheetItem then picks the action from it.
        clickSheetItem(R.id.action_set_active);
        waitFor("the second car active", () -> active(main, 1));
        assertFalse(active(main, 0));
        // The server must agree with the list, so the choice is checked there too, looked up by
        // plate.
        assertTrue(serverCar("5678DEF").get("active").getAsBoolean());

        // The first car's model is edited in the form, which shows its data.
        rows(main).getChildAt(0).performClick();
        clickSheetItem(R.id.action_edit);
        VehicleFormActivity form = launch(VehicleFormActivity.class, nextStarted(main));
        // The edit form must open prefilled with the car's existing data, shown here by its plate.
        assertEquals("1234ABC", ((EditText) form.findViewById(R.id.vehicle_form_plate)).getText().toString());
        type(form, R.id.vehicle_form_model, "Leon");
        saveAndReturn(main, form);
        // After the edit, the car is expected to keep its place at index 0.
        waitFor("the edited car", () -> "Seat Leon".equals(rowText(main, 0, R.id.brand_model_text_view)));
        assertEquals("Leon", serverCar("1234ABC").get("model").getAsString());

        // The first car is deleted.
        rows(main).getChildAt(0).performClick();
        clickSheetItem(R.id.action_delete);
        waitFor("one car left", () -> rows(main).getChildCount() == 1);
        assertEquals("5678DEF", rowText(main, 0, R.id.plate_text_view));
        // serverCar returns null once no vehicle on the server has this plate.
        assertNull(serverCar("1234ABC"));
    }

    @Test public void theFormRequiresPlateBrandAndModelAndReportsARefusedPlate() throws Exception {
        MainActivity main = openFromDrawer(R.id.nav_cars, R.id.v_empty_list);
        addCar(main, "1111XYZ", "Seat", "Ibiza");

        shadowOf(main).clickMenuItem(R.id.action_add);
        VehicleFormActivity form = launch(VehicleFormActivity.class, nextStarted(main));
        // Saving the empty form must flag all three required fields and move focus to the plate
        // field.
        form.findViewById(R.id.vehicle_form_save).performClick();
        EditText plate = form.findViewById(R.id.vehicle_form_plate);
        assertTrue(plate.getError() != null);
        assertTrue(((EditText) form.findViewById(R.id.vehicle_form_brand)).getError() != null);
        assertTrue(((EditText) form.findViewById(R.id.vehicle_form_model)).getError() != null);
        assertTrue(plate.hasFocus());

        // The same plate again: the server refuses it and the form stays open with an error.
        fill(form, "1111XYZ", "Ford", "Ka");
        shadowOf(Looper.getMainLooper()).idle();
        // The plate repeats the car added above, so the server refuses it.
        form.findViewById(R.id.vehicle_form_save).performClick();
        waitFor("the add error", () -> dialogSays(R.string.vehicle_form_add_error));
        assertFalse(form.isFinishing());
        // The refused car must not be stored: the server still holds only the first car.
        assertEquals(1, getArray("/api/users/me/vehicles").size());
    }

    /**
     * Counts the rows before adding and waits for one more, so it works on an empty list and on a
     * filled one. For example, the second call starts at 1 and waits for 2.
     */
    private static void addCar(MainActivity main, String plate, String brand, String model) {
        int before = rows(main).getChildCount();
        shadowOf(main).clickMenuItem(R.id.action_add);
        VehicleFormActivity form = launch(VehicleFormActivity.class, nextStarted(main));
        fill(form, plate, brand, model);
        saveAndReturn(main, form);
        waitFor("the added car", () -> rows(main).getChildCount() == before + 1);
    }

    private static void fill(Activity form, String plate, String brand, String model) {
        type(form, R.id.vehicle_form_plate, plate);
        type(form, R.id.vehicle_form_brand, brand);
        type(form, R.id.vehicle_form_model, model);
    }

    /** Saves the form and hands its result back to the screen that opened it, as Android does. */
    private static void saveAndReturn(MainActivity main, VehicleFormActivity form) {
        form.findViewById(R.id.vehicle_form_save).performClick();
        // The form must finish before its result code can be read.
        waitFor("the form to close", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form's own starting intent tells the main screen which request the result answers;
        // Robolectric does not deliver it between activities on its own.
        shadowOf(main).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    private static boolean active(MainActivity main, int row) {
        // A row counts as active when its active_view is VISIBLE; GONE and INVISIBLE both count as
        // not active.
        return rows(main).getChildAt(row).findViewById(R.id.active_view).getVisibility() == View.VISIBLE;
    }

    private static String rowText(MainActivity main, int row, int id) {
        return ((TextView) rows(main).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static JsonObject serverCar(String plate) throws IOException {
        for (JsonElement v : getArray("/api/users/me/vehicles")) {
            // Matches on the server's licenseplate field and returns the first vehicle that
            // matches.
            if (plate.equals(v.getAsJsonObject().get("licenseplate").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }
}
