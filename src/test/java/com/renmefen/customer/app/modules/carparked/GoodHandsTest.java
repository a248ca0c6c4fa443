/*
 * Checks the main screen once a car is parked: a running request is moved to parked on the
 * backend, and the main screen then shows GoodHandsFragment with its steps and return areas.
 * Requesting a return sends the screen to ServiceFragment, and refreshing cancels the request
 * again. The backend's stored request is read after each step, and client_stateview is 3 after a
 * return is requested and 2 once it is cancelled.
 */
package com.renmefen.customer.app.modules.carparked;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.service.ServiceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.renmefen.customer.app.modules.service.ServiceTest.confirmLatestDialog;
import static com.renmefen.customer.app.modules.service.ServiceTest.openMain;
import static com.renmefen.customer.app.modules.service.ServiceTest.runningRequest;
import static com.renmefen.customer.app.modules.service.ServiceTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Once the car is parked: the steps, the return request to another area, and its cancelling. */
public class GoodHandsTest extends AppTestCase {

    /**
     * With two return areas, confirm lists them, and tapping the second one and confirming the
     * dialog requests the return to it.
     */
    @Test public void theReturnIsRequestedToAnAreaAndCancelled() throws Exception {
        String id = runningRequest();
        backend.advance(id, "parked");
        MainActivity main = openMain().get();
        waitForScreen(main, GoodHandsFragment.class);
        waitFor("the steps", () -> !text(main, R.id.tv_step_title1).isEmpty());
        assertEquals("Your car is safe at Barajas", text(main, R.id.tv_step_title));
        assertEquals("Your car is parked in our Barajas car park.", text(main, R.id.tv_step_content1));
        ViewGroup areas = (ViewGroup) main.findViewById(R.id.areas_layout);
        waitFor("the return areas", () -> areas.getChildCount() == 2);

        main.findViewById(R.id.btn_confirm).performClick();
        areas.getChildAt(1).performClick();
        confirmLatestDialog();
        waitForScreen(main, ServiceFragment.class);
        assertEquals(3, backend.request(id).get("client_stateview").getAsInt());
        // The stored return area is MAD-T4, the area the toolbar then names as Terminal 4.
        assertEquals("MAD-T4", backend.request(id).getAsJsonObject("area_return").get("_id").getAsString());
        waitFor("the return area", () -> text(main, R.id.toolbar_title).contains("Terminal 4"));

        // The refresh menu item, once confirmed, cancels the return request and brings back the
        // parked screen.
        shadowOf(main).clickMenuItem(R.id.menu_refresh);
        confirmLatestDialog();
        waitForScreen(main, GoodHandsFragment.class);
        assertEquals(2, backend.request(id).get("client_stateview").getAsInt());
    }

    /**
     * With a single return area, confirm goes straight to the confirmation dialog without a list.
     * The backend is advanced to return_requested behind the screen first, so the request the
     * screen acts on is already stale. The server's refusal is shown with the invalid-state title,
     * and the stored state stays 3.
     */
    @Test public void withOneAreaConfirmAsksAtOnceAndAStaleStateIsExplained() throws Exception {
        String id = runningRequest("MAD-ATOCHA");
        backend.advance(id, "parked");
        MainActivity main = openMain().get();
        waitForScreen(main, GoodHandsFragment.class);
        waitFor("the return area", () -> ((ViewGroup) main.findViewById(R.id.areas_layout)).getChildCount() == 1);
        backend.advance(id, "return_requested");

        main.findViewById(R.id.btn_confirm).performClick();
        confirmLatestDialog();
        waitFor("the error", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_renmefen_message_tv) != null
                && main.getString(R.string.invalid_request_state_title).equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_renmefen_message_tv)).getText().toString()));
        assertEquals(3, backend.request(id).get("client_stateview").getAsInt());
    }
}
