package com.renmefen.customer.app.modules.pickup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import static com.renmefen.customer.app.modules.areas.AreasTest.chooseArea;
import static com.renmefen.customer.app.modules.areas.AreasTest.click;
import static com.renmefen.customer.app.modules.areas.AreasTest.mainWithAreas;
import static com.renmefen.customer.app.modules.cityselector.CitySelectorTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking for a pickup now, from the areas of the main screen. */
public class PickupTest extends AppTestCase {

    private MainActivity main;
    private IntentForResult opened;
    private ActivityController<PickupActivity> controller;

    private static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
    }

    private static void vehicle(String plate, String model) throws Exception {
        call("POST", "/api/v2/users/me/vehicles", token(), "{\"licenseplate\":\"" + plate + "\",\"brand\":\"Seat\",\"model\":\""
                + model + "\",\"color\":\"red\",\"active\":false}");
    }

    private static String userId() throws Exception {
        return call("GET", "/api/users/me", token(), null).get("_id").getAsString();
    }

    /** A card ending in the digits, with the tax data if one is given. */
    private static void card(String last4, String taxData) throws Exception {
        call("POST", "/api/v2/users/" + userId() + "/payment_methods_from_token", token(), "{\"name\":\"Ana\",\"alias\":\"Card\","
                + "\"source\":\"tok_Visa_" + last4 + "\",\"method_type\":\"personal\",\"active\":false"
                + (taxData != null ? ",\"taxdata\":\"" + taxData + "\"" : "") + "}");
    }

    /** The main screen of a customer with a car and a card. */
    private void customerWithCarAndCard() throws Exception {
        main = mainWithAreas();
        vehicle("1234ABC", "Ibiza");
        card("4242", null);
    }

    /** The pickup screen the main screen opens for the area, once it has loaded. */
    private PickupActivity openPickup(String area, String subArea) {
        chooseArea(main, area, subArea);
        click(main.findViewById(R.id.request_area_button));
        return loaded(shadowOf(main).getNextStartedActivityForResult(), subArea != null ? subArea : area);
    }

    private PickupActivity loaded(IntentForResult started, String title) {
        opened = started;
        controller = Robolectric.buildActivity(PickupActivity.class, opened.intent).setup();
        PickupActivity pickup = controller.get();
        waitFor("the area, car and card", () -> text(pickup, R.id.toolbar_title).equals(title)
                && pickup.findViewById(R.id.payment_method_error).getVisibility() != View.VISIBLE
                && text(pickup, R.id.tv_vehicle_model).length() > 0);
        return pickup;
    }

    private static void chooseParking(PickupActivity pickup, String type) {
        click(pickup.findViewById(R.id.parking_selector));
        IntentForResult parking = shadowOf(pickup).getNextStartedActivityForResult();
        assertEquals(ParkingSelectorActivity.class.getName(), parking.intent.getComponent().getClassName());
        ParkingSelectorActivity selector = launch(ParkingSelectorActivity.class, parking.intent);
        RecyclerView types = selector.findViewById(R.id.recycler_view);
        waitFor("the parking types", () -> types.getChildCount() > 0);
        click(row(types, type));
        assertTrue(selector.isFinishing());
        shadowOf(pickup).receiveResult(parking.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private static MaterialDialog materialDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(MaterialDialog dialog, String text) {
        dialog.getInputEditText().setText(text);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /** The message of the app's own dialog now shown. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.dialog_renmefen_message_tv)).getText().toString();
    }

    private static void dialogPositive() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void confirm(PickupActivity pickup, String what) {
        click(pickup.findViewById(R.id.btn_confirm));
        waitFor(what, () -> pickup.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test public void aConfirmedPickupRunsOnTheMainScreen() throws Exception {
        main = mainWithAreas();
        vehicle("1234ABC", "Ibiza");
        vehicle("5678DEF", "Leon");
        String taxData = call("POST", "/api/taxdata", token(), "{\"name\":\"Acme SL\",\"vat\":\"B12345678\",\"address\":\"Gran Via 1\","
                + "\"city\":\"Madrid\",\"postalcode\":\"28013\",\"phone\":\"600000000\"}").get("_id").getAsString();
        card("4242", null);
        card("1881", taxData);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        PickupActivity pickup = openPickup("Madrid-Barajas Airport", "Terminal 1");
        assertEquals("Madrid-Barajas Airport", text(pickup, R.id.toolbar_subtitle));
        assertEquals("Ibiza 1234ABC", text(pickup, R.id.tv_vehicle_model));
        assertTrue(text(pickup, R.id.tv_card_number).endsWith("4242"));
        assertEquals(View.GONE, pickup.findViewById(R.id.ab_expense_info).getVisibility());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4677);
        fix.setLongitude(-3.5702);
        fix.setTime(System.currentTimeMillis());
        shadowOf(pickup.getSystemService(LocationManager.class)).simulateLocation(fix);

        // The other car, by swiping; the other card, from the list; its tax data asks for expense info.
        ((ViewPager) pickup.findViewById(R.id.pager)).setCurrentItem(1);
        assertEquals("Leon 5678DEF", text(pickup, R.id.tv_vehicle_model));
        click(pickup.findViewById(R.id.payment_method_selector));
        click(materialDialog().getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        assertTrue(text(pickup, R.id.tv_card_number).endsWith("1881"));
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.ab_expense_info).getVisibility());
        click(pickup.findViewById(R.id.ab_expense_info));
        type(materialDialog(), "PROJ42");

        click(pickup.findViewById(R.id.btn_flight_id));
        type(materialDialog(), "IB8451");
        assertEquals("IB8451", text(pickup, R.id.tv_flight_id));

        chooseParking(pickup, "Covered");
        assertEquals(pickup.getString(R.string.parking_type_with_cost, "Covered", 6.0f), text(pickup, R.id.tv_parking_type));

        click(pickup.findViewById(R.id.btn_confirm));
        waitFor("the request", pickup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).getResultCode());
        JsonObject request = call("GET", "/api/c/requests", token(), null);
        assertEquals(0, request.get("client_stateview").getAsInt());
        assertEquals("MAD-T1", request.getAsJsonObject("area_pickup").get("_id").getAsString());
        assertEquals("5678DEF", request.get("vehicle").getAsString());
        assertEquals("PT-COVERED", request.get("parkingtype").getAsString());
        assertEquals("IB8451", request.get("return_flight_id").getAsString());
        assertEquals("PROJ42", request.get("expense_info").getAsString());

        shadowOf(main).receiveResult(opened.intent, shadowOf(pickup).getResultCode(), shadowOf(pickup).getResultIntent());
        waitFor("the running service", () -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof ServiceFragment);
    }

    @Test public void whatIsMissingIsAskedFor() throws Exception {
        main = mainWithAreas();
        chooseArea(main, "Madrid-Barajas Airport", "Terminal 4");
        click(main.findViewById(R.id.request_area_button));
        opened = shadowOf(main).getNextStartedActivityForResult();
        controller = Robolectric.buildActivity(PickupActivity.class, opened.intent).setup();
        PickupActivity pickup = controller.get();
        waitFor("no car and no card", () -> pickup.findViewById(R.id.vehicle_error).getVisibility() == View.VISIBLE
                && pickup.findViewById(R.id.payment_method_error).getVisibility() == View.VISIBLE
                && text(pickup, R.id.toolbar_title).equals("Terminal 4"));

        confirm(pickup, "the car prompt");
        assertEquals(pickup.getString(R.string.no_vehicle_title), dialogMessage());
        dialogPositive();
        IntentForResult form = shadowOf(pickup).getNextStartedActivityForResult();
        assertEquals(VehicleFormActivity.class.getName(), form.intent.getComponent().getClassName());
        vehicle("1234ABC", "Ibiza");
        shadowOf(pickup).receiveResult(form.intent, Activity.RESULT_OK, null);
        waitFor("the car", () -> text(pickup, R.id.tv_vehicle_model).equals("Ibiza 1234ABC"));

        // A card added from here is the one the screen then offers.
        confirm(pickup, "the card prompt");
        assertEquals(pickup.getString(R.string.no_payment_method_title), dialogMessage());
        dialogPositive();
        IntentForResult add = shadowOf(pickup).getNextStartedActivityForResult();
        assertEquals(CreatePaymentActivity.class.getName(), add.intent.getComponent().getClassName());
        CreatePaymentActivity cardForm = launch(CreatePaymentActivity.class, add.intent);
        ((EditText) cardForm.findViewById(R.id.et_card_name)).setText("Ana Ruiz");
        ((EditText) cardForm.findViewById(R.id.et_card_number)).setText("4242424242424242");
        ((EditText) cardForm.findViewById(R.id.et_card_date)).setText("1230");
        ((EditText) cardForm.findViewById(R.id.et_card_cvv)).setText("123");
        ((EditText) cardForm.findViewById(R.id.et_card_label)).setText("Mine");
        shadowOf(cardForm).clickMenuItem(R.id.action_save);
        waitFor("the card saved", cardForm::isFinishing);
        Intent back = nextStarted(cardForm);
        assertEquals(PickupActivity.class.getName(), back.getComponent().getClassName());
        shadowOf(pickup).receiveResult(add.intent, shadowOf(cardForm).getResultCode(), shadowOf(cardForm).getResultIntent());
        controller.newIntent(back);
        waitFor("the new card", () -> pickup.findViewById(R.id.payment_method_error).getVisibility() == View.GONE);

        confirm(pickup, "the parking prompt");
        assertEquals(pickup.getString(R.string.parking_type_required_title), dialogMessage());
        dialogPositive();
        assertEquals(ParkingSelectorActivity.class.getName(), nextStarted(pickup).getComponent().getClassName());
        assertEquals("{}", call("GET", "/api/c/requests", token(), null).toString());
    }

    @Test public void theServersRefusalsAreExplained() throws Exception {
        customerWithCarAndCard();
        // An area where valets can't pick up: the server's info template says why.
        PickupActivity.launch(main, "BCN-PORT");
        PickupActivity port = loaded(shadowOf(main).getNextStartedActivityForResult(), "Cruise Port");
        chooseParking(port, "Outdoor");
        confirm(port, "the refusal");
        assertEquals("Pickup not available", dialogMessage());
        assertEquals("Valets cannot pick up cars in this area right now. Please choose another area.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_renmefen_subtitle_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The card was removed meanwhile: the screen offers to add one.
        PickupActivity pickup = openPickup("Madrid-Barajas Airport", "Terminal 1");
        chooseParking(pickup, "Outdoor");
        String cards = "/api/v2/users/" + userId() + "/payment_methods";
        String cardId = list(cards).get(0).getAsJsonObject().get("_id").getAsString();
        call("DELETE", "/api/users/" + userId() + "/payment_methods/" + cardId, token(), null);
        confirm(pickup, "no card");
        assertEquals(pickup.getString(R.string.no_payment_method_title), dialogMessage());
        dialogPositive();
        assertEquals(CreatePaymentActivity.class.getName(), nextStarted(pickup).getComponent().getClassName());

        // A request made meanwhile from elsewhere: the app starts again from the splash.
        card("1881", null);
        call("POST", "/api/c/requests", token(), "{\"area_pickup\":\"MAD-T1\",\"vehicle\":\"1234ABC\",\"coordinates\":[0,0]}");
        confirm(pickup, "a restart");
        assertTrue(pickup.isFinishing());
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(pickup).getComponent().getClassName());
    }

    @Test public void aClosedAreaIsTold() throws Exception {
        // The server's own data, but with Terminal 4 closed at this hour.
        JsonObject seed = new JsonParser().parse(new FileReader(BackendServer.DEFAULT_SEED)).getAsJsonObject();
        int hour = ZonedDateTime.now(ZoneId.of("Europe/Madrid")).getHour();
        for (JsonElement area : seed.getAsJsonArray("areas")) {
            if (area.getAsJsonObject().get("_id").getAsString().equals("MAD-T4")) {
                JsonObject day = area.getAsJsonObject().getAsJsonObject("calendar").getAsJsonObject("0");
                day.addProperty("open_hour", (hour + 2) % 24);
                day.addProperty("close_hour", (hour + 3) % 24);
            }
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        BackendServer shared = backend;
        backend = new BackendServer().start(0, file.getPath());
        try {
            pointAppAtBackend();
            customerWithCarAndCard();
            PickupActivity pickup = openPickup("Madrid-Barajas Airport", "Terminal 4");
            chooseParking(pickup, "Outdoor");
            confirm(pickup, "the closed area");
            assertEquals(pickup.getString(R.string.area_closed_error), dialogMessage());
            assertEquals("{}", call("GET", "/api/c/requests", token(), null).toString());
        } finally {
            backend.stop();
            backend = shared;
        }
    }

    /** A list the REST API answers with. */
    private static JsonArray list(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token());
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonArray();
        }
    }
}
