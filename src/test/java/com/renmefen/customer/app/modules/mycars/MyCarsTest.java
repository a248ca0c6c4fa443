package com.renmefen.customer.app.modules.mycars;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars, opened from the main screen's drawer: add, edit, choose and delete vehicles. */
public class MyCarsTest extends AppTestCase {

    @Test public void customerAddsEditsChoosesAndDeletesCars() throws Exception {
        loggedInCustomer();
        MainActivity main = openCars();

        addCar(main, "1234ABC", "Seat", "Ibiza");
        addCar(main, "5678DEF", "Ford", "Focus");
        waitFor("both cars listed", () -> rows(main).getChildCount() == 2);
        assertEquals("Seat Ibiza", rowText(main, 0, R.id.brand_model_text_view));
        assertEquals("5678DEF", rowText(main, 1, R.id.plate_text_view));
        assertEquals(View.VISIBLE, rows(main).getChildAt(0).findViewById(R.id.active_view).getVisibility());

        // The second car becomes the active one.
        rows(main).getChildAt(1).performClick();
        clickSheetItem(R.id.action_set_active);
        waitFor("the second car active", () -> rows(main).getChildAt(1)
                .findViewById(R.id.active_view).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, rows(main).getChildAt(0).findViewById(R.id.active_view).getVisibility());
        assertTrue(serverCar("5678DEF").get("active").getAsBoolean());

        // The first car's model is edited in the form, which shows its data.
        rows(main).getChildAt(0).performClick();
        clickSheetItem(R.id.action_edit);
        VehicleFormActivity form = launch(VehicleFormActivity.class, nextStarted(main));
        assertEquals("1234ABC", ((EditText) form.findViewById(R.id.vehicle_form_plate)).getText().toString());
        ((EditText) form.findViewById(R.id.vehicle_form_model)).setText("Leon");
        saveAndReturn(main, form);
        waitFor("the edited car", () -> "Seat Leon".equals(rowText(main, 0, R.id.brand_model_text_view)));
        assertEquals("Leon", serverCar("1234ABC").get("model").getAsString());

        // The first car is deleted.
        rows(main).getChildAt(0).performClick();
        clickSheetItem(R.id.action_delete);
        waitFor("one car left", () -> rows(main).getChildCount() == 1);
        assertEquals("5678DEF", rowText(main, 0, R.id.plate_text_view));
        assertNull(serverCar("1234ABC"));
    }

    @Test public void theFormRequiresPlateBrandAndModelAndReportsARefusedPlate() throws Exception {
        loggedInCustomer();
        MainActivity main = openCars();
        addCar(main, "1111XYZ", "Seat", "Ibiza");

        shadowOf(main).clickMenuItem(R.id.action_add);
        VehicleFormActivity form = launch(VehicleFormActivity.class, nextStarted(main));
        form.findViewById(R.id.vehicle_form_save).performClick();
        EditText plate = form.findViewById(R.id.vehicle_form_plate);
        assertTrue(plate.getError() != null);
        assertTrue(((EditText) form.findViewById(R.id.vehicle_form_brand)).getError() != null);
        assertTrue(((EditText) form.findViewById(R.id.vehicle_form_model)).getError() != null);
        assertTrue(plate.hasFocus());

        // The same plate again: the server refuses it and the form stays open with an error.
        fill(form, "1111XYZ", "Ford", "Ka");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.vehicle_form_save).performClick();
        waitFor("the add error", () -> ShadowDialog.getLatestDialog() != null || form.isFinishing());
        assertTrue(!form.isFinishing());
        assertEquals(1, vehicles().size());
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity openCars() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        waitFor("the home section", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_cars, 0);
        waitFor("the empty car list", () -> main.findViewById(R.id.v_empty_list) != null
                && main.findViewById(R.id.v_empty_list).getVisibility() == View.VISIBLE);
        return main;
    }

    private static void addCar(MainActivity main, String plate, String brand, String model) {
        int before = rows(main).getChildCount();
        shadowOf(main).clickMenuItem(R.id.action_add);
        VehicleFormActivity form = launch(VehicleFormActivity.class, nextStarted(main));
        fill(form, plate, brand, model);
        saveAndReturn(main, form);
        waitFor("the added car", () -> rows(main).getChildCount() == before + 1);
    }

    private static void fill(Activity form, String plate, String brand, String model) {
        ((EditText) form.findViewById(R.id.vehicle_form_plate)).setText(plate);
        ((EditText) form.findViewById(R.id.vehicle_form_brand)).setText(brand);
        ((EditText) form.findViewById(R.id.vehicle_form_model)).setText(model);
    }

    /** Saves the form and hands its result back to the screen that opened it, as Android does. */
    private static void saveAndReturn(MainActivity main, VehicleFormActivity form) {
        form.findViewById(R.id.vehicle_form_save).performClick();
        waitFor("the form to close", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(main).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    private static RecyclerView rows(MainActivity main) {
        return main.findViewById(R.id.recycler_view);
    }

    private static String rowText(MainActivity main, int row, int id) {
        return ((TextView) rows(main).getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Taps an action of the bottom sheet now showing. */
    static void clickSheetItem(int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = findGrid(sheet.getWindow().getDecorView());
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

    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    /** The customer's vehicles as the server holds them. */
    private static JsonArray vehicles() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + "/api/users/me/vehicles").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token());
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new com.google.gson.JsonParser().parse(reader).getAsJsonArray();
        }
    }

    private static JsonObject serverCar(String plate) throws IOException {
        for (com.google.gson.JsonElement v : vehicles()) {
            if (plate.equals(v.getAsJsonObject().get("licenseplate").getAsString())) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }
}
