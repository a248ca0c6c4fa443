/*
 * Checks the feedback screen that appears once a running request is advanced to delivered on the
 * test backend. Both valets' names are taken from the request. Sending two ratings, a comment and
 * a tip stores them on the request and returns the main screen to its areas. Without both ratings,
 * a warning dialog appears and the request is left as it was. feedbackOf reads the stored feedback
 * straight from backend.requests().
 */
package com.renmefen.customer.app.modules.feedback;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.areas.AreasFragment;
import com.renmefen.customer.app.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.renmefen.customer.app.modules.myservices.MyServicesTest.fullName;
import static com.renmefen.customer.app.modules.service.ServiceTest.openMain;
import static com.renmefen.customer.app.modules.service.ServiceTest.runningRequest;
import static com.renmefen.customer.app.modules.service.ServiceTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** After delivery the customer rates the service; the server keeps it and the areas come back. */
public class FeedBackTest extends AppTestCase {

    @Test public void theRatingIsSentAndTheAreasComeBack() throws Exception {
        String id = runningRequest();
        backend.advance(id, "delivered");
        MainActivity main = openMain().get();
        waitForScreen(main, FeedBackFragment.class);
        // Each valet name shown must equal fullName of the matching valet object in the server's
        // copy of the request.
        assertEquals(fullName(backend.request(id).getAsJsonObject("valet_pickup")), text(main, R.id.feedback_pickup_valet_name));
        assertEquals(fullName(backend.request(id).getAsJsonObject("valet_return")), text(main, R.id.feedback_return_valet_name));

        ((RatingBar) main.findViewById(R.id.feedback_pickup_rating)).setRating(3);
        ((RatingBar) main.findViewById(R.id.feedback_return_rating)).setRating(2);
        ((EditText) main.findViewById(R.id.feedback_comments)).setText("Very kind ");
        ((ViewGroup) main.findViewById(R.id.feedback_tips)).getChildAt(2).performClick();
        // The third tip button, clicked just before, is what the assertions below tie to a
        // gratification of 2.
        main.findViewById(R.id.feedback_send).performClick();

        // Reaching the areas screen shows the send has completed; the server's copy is read only
        // afterwards.
        waitForScreen(main, AreasFragment.class);
        JsonObject request = backend.request(id);
        // Compared with the 5 that the incomplete form leaves in the other test, a completed send
        // moves this value on by one.
        assertEquals(6, request.get("client_stateview").getAsInt());
        assertEquals(2f, request.getAsJsonObject("invoice").get("gratification").getAsFloat(), 0);
        // The comment is stored without its trailing space, and the tip appears both in the
        // invoice and in the feedback; the string comparison also fixes the order of the four
        // members.
        assertEquals("{\"pickup_rating\":3,\"return_rating\":2,\"feedback\":\"Very kind\",\"gratification\":2.0}",
                feedbackOf(id).toString());
    }

    @Test public void withoutBothRatesNothingIsSent() throws Exception {
        String id = runningRequest();
        backend.advance(id, "delivered");
        MainActivity main = openMain().get();
        waitForScreen(main, FeedBackFragment.class);
        ((RatingBar) main.findViewById(R.id.feedback_pickup_rating)).setRating(3);
        // Only the pickup rating was set, so the return rating is still unset when send is
        // pressed.
        main.findViewById(R.id.feedback_send).performClick();

        waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(main.getString(R.string.feedback_form_rate_missing),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(5, backend.request(id).get("client_stateview").getAsInt());
        // Null here means no feedback member was stored on this request.
        assertNull(feedbackOf(id));
    }

    /**
     * Scans every request the backend holds and returns the "feedback" member of the one whose
     * "_id" matches. Gson's get gives null for a missing member, and null also comes back when no
     * request has that id.
     */
    private static JsonElement feedbackOf(String id) {
        for (JsonElement request : backend.requests()) {
            if (id.equals(request.getAsJsonObject().get("_id").getAsString())) {
                return request.getAsJsonObject().get("feedback");
            }
        }
        return null;
    }
}
