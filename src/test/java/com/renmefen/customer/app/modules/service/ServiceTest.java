/*
 * Follows a customer's running request on the main screen while the backend changes its state. It
 * covers waiting for a valet, an assigned valet with name and confirmation code, calling the
 * valet, cancelling, and adding or removing an extra service. The public static helpers are shared
 * set-up steps. customerWithCarAndCard prepares an account and runningRequest opens a request for
 * it. openMain builds the main activity, and waitForScreen and confirmLatestDialog drive what it
 * shows. backend both moves requests on and reads them back for the assertions.
 */
package com.renmefen.customer.app.modules.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The running service on the main screen, as the server moves it. */
public class ServiceTest extends AppTestCase {

    /** A customer with a vehicle (1234ABC) and a card who asked for a pickup at Terminal 1; returns the request id. */
    public static String runningRequest() throws Exception {
        // The first service test checks that the main screen's title names Terminal 1 for this
        // area.
        return runningRequest("MAD-T1");
    }

    public static String runningRequest(String area) throws Exception {
        // Sets the customer up first, then asks for a pickup in the given area with zero
        // coordinates and ETA, naming the vehicle by its plate.
        JsonObject request = call("POST", "/api/c/requests", customerWithCarAndCard(), "{\"area_pickup\":\"" + area + "\","
                + "\"coordinates\":[0,0],\"pickup_location\":[0,0],\"eta_in_seconds\":0,\"vehicle\":\"1234ABC\"}");
        return request.get("_id").getAsString();
    }

    /** A logged in customer with a vehicle (1234ABC) and a card; returns the session token. */
    public static String customerWithCarAndCard() throws Exception {
        loggedInCustomer();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).getString("token_key", null);
        String userId = call("GET", "/api/users/me", token, null).get("_id").getAsString();
        // The vehicle and the card are both added with active set to false.
        call("POST", "/api/v2/users/me/vehicles", token,
                "{\"licenseplate\":\"1234ABC\",\"brand\":\"Seat\",\"model\":\"Ibiza\",\"color\":\"red\",\"active\":false}");
        // The card endpoint takes the user id in its path, read from the server just above.
        call("POST", "/api/v2/users/" + userId + "/payment_methods_from_token", token,
                "{\"name\":\"Ana Ruiz\",\"alias\":\"Mine\",\"source\":\"tok_Visa_4242\",\"method_type\":\"personal\",\"active\":false}");
        return token;
    }

    public static ActivityController<MainActivity> openMain() {
        // setup takes the activity through create, start and resume with an empty intent.
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
    }

    /** The person leaves the app and comes back to it. */
    public static void comeBack(ActivityController<MainActivity> main) {
        // The valet test runs this after changing the request on the backend, so the screen shows
        // the new state.
        main.pause().stop().restart().start().resume();
    }

    public static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    public static void waitForScreen(MainActivity main, Class<?> type) {
        // Requires both the right fragment type and a resumed fragment, so views are read only
        // once it is on screen.
        waitFor(type.getSimpleName(), () -> type.isInstance(shown(main)) && shown(main).isResumed());
    }

    public static void confirmLatestDialog() {
        // Runs pending main-thread work first so the dialog a tap asked for has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both dialog kinds can appear, so the positive button is found the way each type exposes
        // it.
        if (dialog instanceof MaterialDialog) {
            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    @Test public void theServiceFollowsTheServerAndCanBeCancelled() throws Exception {
        String id = runningRequest();
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        waitForScreen(main, ServiceFragment.class);
        waitFor("the area", () -> text(main, R.id.toolbar_title).contains("Terminal 1"));
        // Before a valet is assigned, the no-valet panel is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_valet).getVisibility());

        // Moves the request to assigned on the backend; the screen picks it up after the app comes
        // back to the foreground.
        backend.advance(id, "assigned");
        comeBack(controller);
        waitFor("the valet", () -> main.findViewById(R.id.ll_valet).getVisibility() == View.VISIBLE);
        JsonObject valet = backend.request(id).getAsJsonObject("valet_pickup");
        assertEquals(valet.get("name").getAsString(), text(main, R.id.tv_valet_name));
        // The code shown to the customer is the one the server holds for the pickup.
        assertEquals(backend.request(id).get("pickup_confirmation_code").getAsString(), text(main, R.id.tv_secCode));

        // The call action uses ACTION_DIAL, which opens the dialler with the valet's working phone
        // without placing the call.
        shadowOf(main).clickMenuItem(R.id.menu_call_valet);
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + valet.get("working_phone").getAsString(), dial.getDataString());

        // Refresh asks for confirmation. Confirming cancels the request, and the screen leaves the
        // service.
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        confirmLatestDialog();
        waitFor("the areas", () -> !(shown(main) instanceof ServiceFragment));
        // The full request list is the failure message, so a missing cancelled flag shows what the
        // server holds.
        assertTrue(backend.requests().toString(), backend.requests().toString().contains("\"cancelled\":true"));
    }

    @Test public void extraServicesAreAddedAndRemoved() throws Exception {
        String id = runningRequest();
        MainActivity main = openMain().get();
        waitForScreen(main, ServiceFragment.class);
        RecyclerView extras = (RecyclerView) main.findViewById(R.id.extra_services);
        // More than two items and a holder at position 1 mean the list is loaded and that row is
        // laid out.
        waitFor("the extra services", () -> extras.getAdapter().getItemCount() > 2 && extras.findViewHolderForAdapterPosition(1) != null);

        // Adding asks for confirmation first. Afterwards the request holds one service with that
        // id and the count shows (1).
        extras.findViewHolderForAdapterPosition(1).itemView.performClick();
        confirmLatestDialog();
        waitFor("the service added", () -> text(main, R.id.extra_services_count).equals("(1)"));
        assertEquals("[{\"_id\":\"SRV-WASH\"}]", backend.request(id).get("services").toString());

        // A second tap on the same row removes the service without a dialog, and the count text
        // goes empty.
        extras.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the service removed", () -> text(main, R.id.extra_services_count).isEmpty());
        assertEquals("[]", backend.request(id).get("services").toString());
    }
}
