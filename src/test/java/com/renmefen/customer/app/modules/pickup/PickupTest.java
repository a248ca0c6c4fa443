/*
 * Tests the pickup request screen end to end against the test server. Cars and cards are added
 * through call() with the token read from the app's preferences. The main screen then opens
 * PickupActivity for a chosen area, and the test drives the car pager, the card dialog, the
 * expense and flight prompts and the parking selector before confirming. Results between
 * activities are passed back by hand: open keeps the started-for-result intent in opened and the
 * activity's controller, so the main screen can later receive the pickup's result and the pickup
 * can receive new intents. confirm returns once the screen either finishes or shows an alert, and
 * each test then checks which of the two happened and what the server holds.
 */
package com.renmefen.customer.app.modules.pickup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.R;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity;
import com.renmefen.customer.app.modules.service.ServiceFragment;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import static com.renmefen.customer.app.modules.areas.AreasTest.chooseArea;
import static com.renmefen.customer.app.modules.areas.AreasTest.click;
import static com.renmefen.customer.app.modules.areas.AreasTest.dialogMessage;
import static com.renmefen.customer.app.modules.areas.AreasTest.dialogPositive;
import static com.renmefen.customer.app.modules.areas.AreasTest.mainWithAreas;
import static com.renmefen.customer.app.modules.cityselector.CitySelectorTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking for a pickup now, from the areas of the main screen. */
public class PickupTest extends AppTestCase {

    /**
     * Set by each test before openPickup runs, because openPickup reads it.
     */
    private MainActivity main;
    /**
     * Kept so the main screen can receive the pickup's result against the same intent that started
     * it.
     */
    private IntentForResult opened;
    /**
     * Kept so a later intent can be delivered to the running pickup through newIntent.
     */
    private ActivityController<PickupActivity> controller;

    private static String token() {
        // Reads token_key from the renmefen preferences in private mode; it returns null if nobody
        // is signed in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    private static void vehicle(String plate, String model) throws Exception {
        // The plate and model are spliced into the JSON unescaped, so they must not contain quotes
        // or backslashes.
        call("POST", "/api/v2/users/me/vehicles", token(), "{\"licenseplate\":\"" + plate + "\",\"model\":\"" + model + "\"}");
    }

    private static String cards() throws Exception {
        // Every call first asks the server for the current user's id, so the path follows whoever
        // is signed in.
        return "/api/v2/users/" + call("GET", "/api/users/me", token(), null).get("_id").getAsString() + "/payment_methods";
    }

    /** A card ending in the digits, with the tax data if one is given. */
    private static void card(String last4, String taxData) throws Exception {
        // With a null taxData the taxdata field is left out. For example, card("4242", null) posts
        // alias Card, source tok_Visa_4242 and method_type personal.
        call("POST", cards() + "_from_token", token(), "{\"alias\":\"Card\",\"source\":\"tok_Visa_" + last4
                + "\",\"method_type\":\"personal\"" + (taxData != null ? ",\"taxdata\":\"" + taxData + "\"" : "") + "}");
    }

    /** The pickup screen the main screen opens for the area; waits for the car and card if told. */
    private PickupActivity openPickup(String area, String subArea, boolean loaded) {
        chooseArea(main, area, subArea);
        click(main.findViewById(R.id.request_area_button));
        // The screen's title is expected to be the sub-area when one is given, and the area
        // otherwise.
        return open(shadowOf(main).getNextStartedActivityForResult(), subArea != null ? subArea : area, loaded);
    }

    private PickupActivity open(IntentForResult started, String title, boolean loaded) {
        opened = started;
        controller = Robolectric.buildActivity(PickupActivity.class, opened.intent).setup();
        PickupActivity pickup = controller.get();
        // With loaded true, the wait ends once the car and card texts are filled in. With loaded
        // false, it ends once both error views are VISIBLE, which is the state a customer with no
        // car and no card sees.
        waitFor("the area, car and card", () -> text(pickup, R.id.toolbar_title).equals(title) && (loaded
                ? !text(pickup, R.id.tv_vehicle_model).isEmpty() && !text(pickup, R.id.tv_card_number).isEmpty()
                : pickup.findViewById(R.id.payment_method_error).getVisibility() == View.VISIBLE
                        && pickup.findViewById(R.id.vehicle_error).getVisibility() == View.VISIBLE));
        return pickup;
    }

    private static void chooseParking(PickupActivity pickup, String type) {
        click(pickup.findViewById(R.id.parking_selector));
        IntentForResult parking = shadowOf(pickup).getNextStartedActivityForResult();
        ParkingSelectorActivity selector = launch(ParkingSelectorActivity.class, parking.intent);
        RecyclerView types = selector.findViewById(R.id.recycler_view);
        waitFor("the parking types", () -> types.getChildCount() > 0);
        click(row(types, type));
        // Clicking a type must close the selector at once; its result is then passed back to the
        // pickup by hand, matched by the intent that started it.
        assertTrue(selector.isFinishing());
        shadowOf(pickup).receiveResult(parking.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private static void type(String text) {
        // Acts on the latest dialog, so it must be called right after the click that opens an
        // input dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private static void confirm(PickupActivity pickup, String what) {
        click(pickup.findViewById(R.id.btn_confirm));
        // Waits for either outcome; the caller decides which one was expected by checking
        // isFinishing or the dialog's message.
        waitFor(what, () -> pickup.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test public void aConfirmedPickupRunsOnTheMainScreen() throws Exception {
        main = mainWithAreas();
        vehicle("1234ABC", "Ibiza");
        vehicle("5678DEF", "Leon");
        String taxData = call("POST", "/api/taxdata", token(), "{\"name\":\"Acme SL\",\"vat\":\"B12345678\"}").get("_id").getAsString();
        card("4242", null);
        card("1881", taxData);
        // The fine location permission is granted before the pickup screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        PickupActivity pickup = openPickup("Madrid-Barajas Airport", "Terminal 1", true);
        assertEquals("Madrid-Barajas Airport", text(pickup, R.id.toolbar_subtitle));
        assertEquals("Ibiza 1234ABC", text(pickup, R.id.tv_vehicle_model));
        assertTrue(text(pickup, R.id.tv_card_number).endsWith("4242"));
        // The first card has no tax data, and the expense info button is hidden for it.
        assertEquals(View.GONE, pickup.findViewById(R.id.ab_expense_info).getVisibility());

        // The other car, by swiping; the other card, from the list; its tax data asks for expense info.
        ((ViewPager) pickup.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("Leon 5678DEF", text(pickup, R.id.tv_vehicle_model));
        click(pickup.findViewById(R.id.payment_method_selector));
        // Picks the second entry of the card dialog's list; the assertion below confirms that it
        // is the card ending in 1881.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        assertTrue(text(pickup, R.id.tv_card_number).endsWith("1881"));
        // The card ending in 1881 carries tax data, and the expense info button is shown for it.
        click(pickup.findViewById(R.id.ab_expense_info));
        type("PROJ42");
        click(pickup.findViewById(R.id.btn_flight_id));
        type("IB8451");
        assertEquals("IB8451", text(pickup, R.id.tv_flight_id));
        chooseParking(pickup, "Covered");
        // The expected text is formatted from the same resource the screen uses, with the parking
        // type's name and cost.
        assertEquals(pickup.getString(R.string.parking_type_with_cost, "Covered", 6.0f), text(pickup, R.id.tv_parking_type));

        confirm(pickup, "the request");
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).getResultCode());
        JsonObject request = call("GET", "/api/c/requests", token(), null);
        // The request the server now holds is read back, and each field chosen on screen is
        // checked against it.
        assertEquals(0, request.get("client_stateview").getAsInt());
        assertEquals("MAD-T1", request.getAsJsonObject("area_pickup").get("_id").getAsString());
        assertEquals("5678DEF", request.get("vehicle").getAsString());
        assertEquals("PT-COVERED", request.get("parkingtype").getAsString());
        assertEquals("IB8451", request.get("return_flight_id").getAsString());
        assertEquals("PROJ42", request.get("expense_info").getAsString());

        // The pickup's OK result is passed to the main screen, which is then expected to replace
        // its content with the service screen.
        shadowOf(main).receiveResult(opened.intent, shadowOf(pickup).getResultCode(), shadowOf(pickup).getResultIntent());
        waitFor("the running service", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ServiceFragment);
    }

    @Test public void whatIsMissingIsAskedFor() throws Exception {
        main = mainWithAreas();
        PickupActivity pickup = openPickup("Madrid-Barajas Airport", "Terminal 4", false);

        confirm(pickup, "the car prompt");
        assertEquals(pickup.getString(R.string.no_vehicle_title), dialogMessage());
        dialogPositive();
        IntentForResult form = shadowOf(pickup).getNextStartedActivityForResult();
        assertEquals(VehicleFormActivity.class.getName(), form.intent.getComponent().getClassName());
        vehicle("1234ABC", "Ibiza");
        // The car is created through the API instead of the form, and the form's success is
        // simulated with RESULT_OK and no data.
        shadowOf(pickup).receiveResult(form.intent, Activity.RESULT_OK, null);
        waitFor("the car", () -> text(pickup, R.id.tv_vehicle_model).equals("Ibiza 1234ABC"));

        // A card added from here is the one the screen then offers.
        confirm(pickup, "the card prompt");
        assertEquals(pickup.getString(R.string.no_payment_method_title), dialogMessage());
        dialogPositive();
        IntentForResult add = shadowOf(pickup).getNextStartedActivityForResult();
        CreatePaymentActivity cardForm = launch(CreatePaymentActivity.class, add.intent);
        int[] fields = {R.id.et_card_name, R.id.et_card_number, R.id.et_card_date, R.id.et_card_cvv, R.id.et_card_label};
        String[] values = {"Ana Ruiz", "4242424242424242", "1230", "123", "Mine"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) cardForm.findViewById(fields[i])).setText(values[i]);
        }
        shadowOf(cardForm).clickMenuItem(R.id.action_save);
        waitFor("the card saved", cardForm::isFinishing);
        // After saving, the card form also starts an intent back to PickupActivity. The test
        // delivers both the result and that intent, the latter through the controller, as the app
        // would on a device.
        Intent back = nextStarted(cardForm);
        assertEquals(PickupActivity.class.getName(), back.getComponent().getClassName());
        shadowOf(pickup).receiveResult(add.intent, shadowOf(cardForm).getResultCode(), shadowOf(cardForm).getResultIntent());
        controller.newIntent(back);
        waitFor("the new card", () -> pickup.findViewById(R.id.payment_method_error).getVisibility() == View.GONE);

        confirm(pickup, "the parking prompt");
        assertEquals(pickup.getString(R.string.parking_type_required_title), dialogMessage());
        dialogPositive();
        assertEquals(ParkingSelectorActivity.class.getName(), nextStarted(pickup).getComponent().getClassName());
        // Every confirm here ended in a prompt, so the server must hold no request: its reply is
        // an empty object.
        assertEquals("{}", call("GET", "/api/c/requests", token(), null).toString());
    }

    /** Against the server's own data, but with Terminal 4 closed at this hour. */
    @Test public void theServersRefusalsAreExplained() throws Exception {
        JsonObject seed = new JsonParser().parse(new FileReader(BackendServer.DEFAULT_SEED)).getAsJsonObject();
        // The area's hours are set relative to the current hour in the Europe/Madrid zone, with
        // modulo 24 keeping them valid across midnight. For example, at hour 22 the area opens at
        // 0 and closes at 1, so it is closed now.
        int hour = ZonedDateTime.now(ZoneId.of("Europe/Madrid")).getHour();
        for (JsonElement area : seed.getAsJsonArray("areas")) {
            if (area.getAsJsonObject().get("_id").getAsString().equals("MAD-T4")) {
                // Only the calendar entry keyed 0 of MAD-T4 is changed; the rest of the seed is
                // left as it is.
                JsonObject day = area.getAsJsonObject().getAsJsonObject("calendar").getAsJsonObject("0");
                day.addProperty("open_hour", (hour + 2) % 24);
                day.addProperty("close_hour", (hour + 3) % 24);
            }
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The shared server is set aside so this test can run on its own server with the edited
        // seed; the finally block stops the new server and puts the shared one back.
        BackendServer shared = backend;
        backend = new BackendServer().start(0, file.getPath());
        try {
            // The app has to be pointed at the new server before any screen loads data.
            pointAppAtBackend();
            main = mainWithAreas();
            vehicle("1234ABC", "Ibiza");
            card("4242", null);
            PickupActivity closed = openPickup("Madrid-Barajas Airport", "Terminal 4", true);
            chooseParking(closed, "Outdoor");
            confirm(closed, "the closed area");
            assertEquals(closed.getString(R.string.area_closed_error), dialogMessage());

            // An area where valets can't pick up: the server's info template says why.
            PickupActivity.launch(main, "BCN-PORT");
            PickupActivity port = open(shadowOf(main).getNextStartedActivityForResult(), "Cruise Port", true);
            chooseParking(port, "Outdoor");
            confirm(port, "the refusal");
            assertEquals("Pickup not available", dialogMessage());
            assertEquals("Valets cannot pick up cars in this area right now. Please choose another area.",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_renmefen_subtitle_tv)).getText().toString());

            // The card was removed meanwhile: the screen offers to add one.
            PickupActivity pickup = openPickup("Madrid-Barajas Airport", "Terminal 1", true);
            chooseParking(pickup, "Outdoor");
            // The card list is read as a JSON array straight from the server, with the bearer
            // token, and the first card's id is taken from it.
            URLConnection list = new URL(backend.getBaseUrl() + cards()).openConnection();
            list.setRequestProperty("Authorization", "Bearer " + token());
            String card = new JsonParser().parse(new InputStreamReader(list.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonArray().get(0).getAsJsonObject().get("_id").getAsString();
            // The card is deleted through the same path without its /v2 segment.
            call("DELETE", cards().replace("/v2", "") + "/" + card, token(), null);
            confirm(pickup, "no card");
            assertEquals(pickup.getString(R.string.no_payment_method_title), dialogMessage());
            dialogPositive();
            assertEquals(CreatePaymentActivity.class.getName(), nextStarted(pickup).getComponent().getClassName());

            // A request made meanwhile from elsewhere: the app starts again from the splash.
            card("1881", null);
            call("POST", "/api/c/requests", token(), "{\"area_pickup\":\"MAD-T1\",\"vehicle\":\"1234ABC\"}");
            confirm(pickup, "a restart");
            assertTrue(pickup.isFinishing());
            assertEquals(SplashScreenActivity.class.getName(), nextStarted(pickup).getComponent().getClassName());
            // Only the request posted directly exists, so the confirm did not create a second one.
            assertEquals(1, backend.requests().size());
        } finally {
            backend.stop();
            backend = shared;
        }
    }
}
