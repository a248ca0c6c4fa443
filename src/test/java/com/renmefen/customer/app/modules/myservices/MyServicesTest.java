/*
 * Checks that a service which has been pushed to finished shows up in the drawer's history and on
 * its details screen. The expected values come from the server's own copy of the request and its
 * invoice, not from fixed numbers. A running request is made through the ServiceTest helpers, and
 * the backend moves it to finished. The main screen then opens the history through the navigation
 * menu, and the first row's click starts ServiceDetailsActivity, which the test launches itself
 * from the started intent.
 */
package com.renmefen.customer.app.modules.myservices;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.servicedetails.ServiceDetailsActivity;

import org.junit.Test;

import static com.renmefen.customer.app.modules.service.ServiceTest.openMain;
import static com.renmefen.customer.app.modules.service.ServiceTest.runningRequest;
import static com.renmefen.customer.app.modules.service.ServiceTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Past services from the drawer, and one of them in detail. */
public class MyServicesTest extends AppTestCase {

    @Test public void aFinishedServiceIsListedAndShownInDetail() throws Exception {
        String id = runningRequest();
        // The request must be finished before the main screen opens, so that the history loads it.
        backend.advance(id, "finished");
        JsonObject request = backend.request(id);
        JsonObject invoice = request.getAsJsonObject("invoice");
        MainActivity main = openMain().get();
        // The drawer action is only triggered once the progress bar is gone, that is, once the
        // main screen has finished loading.
        waitFor("the main screen", () -> !main.findViewById(R.id.progressBar).isShown());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_services, 0);
        waitForScreen(main, MyServicesFragment.class);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        // Waits until adapter position 0 has a bound view holder; only then can its itemView be
        // read.
        waitFor("the history", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Terminal 1", ((TextView) row.findViewById(R.id.delivery_area_name)).getText().toString());

        row.performClick();
        Intent details = nextStarted(main);
        assertEquals(ServiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        ServiceDetailsActivity screen = launch(ServiceDetailsActivity.class, details);
        // Prices are formatted with the same token_price resource the screen uses, so the check
        // follows the resource's format; the values are the invoice's numbers read as floats.
        assertEquals(screen.getString(R.string.token_price, invoice.get("total").getAsFloat()),
                text(screen, R.id.service_details_total_price));
        assertEquals(screen.getString(R.string.token_price, invoice.get("parking").getAsFloat()),
                text(screen, R.id.service_details_parking_price));
        assertEquals(fullName(request.getAsJsonObject("valet_pickup")), text(screen, R.id.service_details_pickup_name));
        assertEquals(fullName(request.getAsJsonObject("valet_return")), text(screen, R.id.service_details_return_name));
        assertEquals("Terminal 1", text(screen, R.id.service_details_pickup_area));
        assertEquals("Terminal 1", text(screen, R.id.service_details_return_area));
        // Only the date's shape is checked: two digits, two digits and a year starting with 20,
        // separated by slashes. The exact day depends on when the request was made.
        assertTrue(text(screen, R.id.service_details_pickup_date).matches("\\d\\d/\\d\\d/20\\d\\d"));
        assertTrue(text(screen, R.id.service_details_return_date).matches("\\d\\d/\\d\\d/20\\d\\d"));
    }

    /** A valet's name as the screens show it. */
    public static String fullName(JsonObject valet) {
        // Joins name and last_name with a single space; a valet without either field would fail in
        // get(...).getAsString().
        return valet.get("name").getAsString() + " " + valet.get("last_name").getAsString();
    }
}
