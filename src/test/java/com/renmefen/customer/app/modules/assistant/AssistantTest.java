/*
 * Drives the app under Robolectric from the main screen's drawer to the assistant screen, and from
 * a booking in My bookings to its steps screen. Each screen switch is checked on the started
 * Intent, and the test then launches the target itself with that Intent. Loading is asynchronous,
 * so both tests poll with waitFor and idle the main Looper after clicks so posted work runs before
 * the asserts. openFromDrawer must run only once the main screen has finished loading. bookingRow
 * sees only rows the RecyclerView has already laid out.
 */
package com.renmefen.customer.app.modules.assistant;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.mybookings.MyBookingsFragment;

import io.intercom.android.sdk.Intercom;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static com.renmefen.customer.app.modules.service.ServiceTest.customerWithCarAndCard;
import static com.renmefen.customer.app.modules.service.ServiceTest.openMain;
import static com.renmefen.customer.app.modules.service.ServiceTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal assistant from the drawer, and a booking's next steps from My bookings. */
public class AssistantTest extends AppTestCase {

    /**
     * Waits for the main screen's progress bar to disappear before firing the drawer item, so the
     * item's action never runs while the main screen is still loading; the flags value 0 asks for
     * no special perform behaviour.
     */
    private static void openFromDrawer(MainActivity main, int item) {
        waitFor("the main screen", () -> !main.findViewById(R.id.progressBar).isShown());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test public void theAssistantShowsItsTemplateAndOpensTheChat() throws Exception {
        loggedInCustomer();
        MainActivity main = openMain().get();
        openFromDrawer(main, R.id.nav_assistant);
        // The drawer item only starts an activity; nothing is launched until the test passes this
        // Intent to launch.
        Intent next = nextStarted(main);
        assertEquals(AssistantActivity.class.getName(), next.getComponent().getClassName());

        AssistantActivity assistant = launch(AssistantActivity.class, next);
        // The title stays empty until the template has loaded, so a non-empty title marks the load
        // as done.
        waitFor("the template", () -> !text(assistant, R.id.assistant_title).isEmpty());
        assertEquals("Your personal assistant", text(assistant, R.id.assistant_title));
        RecyclerView list = (RecyclerView) assistant.findViewById(R.id.assistant_list);
        assertEquals(5, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the first
        // question's title is read only after this poll succeeds.
        waitFor("the questions", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Choose your area",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());

        // The display count is read before the click so that the assertion checks a delta, not an
        // absolute value: 0 before gives 1 after, and 3 before gives 4.
        int chats = Intercom.client().getMessengerDisplays();
        assistant.findViewById(R.id.assistant_chat).performClick();
        // Idling runs the click's posted work, so the messenger display is counted before the
        // assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chats + 1, Intercom.client().getMessengerDisplays());
    }

    @Test public void aBookingsStepsComeFromItsAreasTemplate() throws Exception {
        String token = customerWithCarAndCard();
        SimpleDateFormat api = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        api.setTimeZone(TimeZone.getTimeZone("UTC"));
        // One day is 86,400,000 ms; the booking is created over REST from tomorrow to three days
        // ahead, with times formatted in UTC with milliseconds and a literal Z.
        long day = 24 * 3600 * 1000L;
        call("POST", "/api/c/bookings", token, "{\"area\":\"MAD-T1\",\"vehicle_licenseplate\":\"1234ABC\",\"services_ids\":[],"
                + "\"time_reservation\":\"" + api.format(new Date(System.currentTimeMillis() + day)) + "\","
                + "\"time_return\":\"" + api.format(new Date(System.currentTimeMillis() + 3 * day)) + "\"}");
        MainActivity main = openMain().get();
        openFromDrawer(main, R.id.nav_goodHands);
        waitForScreen(main, MyBookingsFragment.class);
        RecyclerView bookings = (RecyclerView) main.findViewById(R.id.list);
        // Polls until a booking row has been laid out, because the list fills in asynchronously
        // after My bookings opens.
        waitFor("the booking", () -> bookingRow(bookings) != null);
        bookingRow(bookings).performClick();

        // Tapping the booking opens a bottom-sheet dialog whose grid holds menu items; the loop
        // clicks, by position, only the item whose id is action_steps and leaves every other item
        // untouched.
        GridView sheet = (GridView) ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        for (int i = 0; i < sheet.getAdapter().getCount(); i++) {
            Object item = sheet.getAdapter().getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == R.id.action_steps) {
                sheet.performItemClick(null, i, sheet.getAdapter().getItemId(i));
            }
        }
        Intent next = nextStarted(main);
        assertEquals(ServiceStepsActivity.class.getName(), next.getComponent().getClassName());

        ServiceStepsActivity steps = launch(ServiceStepsActivity.class, next);
        waitFor("the steps", () -> !text(steps, R.id.service_steps_title).isEmpty());
        assertEquals("Your booking is confirmed", text(steps, R.id.service_steps_title));
        assertEquals("On the day", text(steps, R.id.service_steps_title_1));
        // From the steps screen, the chat button starts AssistantActivity, unlike the assistant's
        // own chat button, which opens the messenger directly.
        steps.findViewById(R.id.service_steps_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AssistantActivity.class.getName(), nextStarted(steps).getComponent().getClassName());
        // After the close button's posted work runs, the steps screen is finishing.
        steps.findViewById(R.id.service_steps_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(steps.isFinishing());
    }

    /**
     * Returns the first laid-out child whose view holder class has the simple name
     * BookingViewHolder, skipping rows of any other holder type. It returns null while no such row
     * exists yet, and that null is what the waitFor above polls on.
     */
    private static View bookingRow(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildViewHolder(row).getClass().getSimpleName().equals("BookingViewHolder")) {
                return row;
            }
        }
        return null;
    }
}
