/*
 * Tests the debug drawer's endpoint controls. A custom address is stored under endpoint_key and
 * restarts the app through ProcessPhoenix. The address already in use changes nothing. The pre
 * button stores a preset address and restarts. openDrawer finds the drawer among the custom
 * button's ancestors. restart runs the delayed restart under a SecurityManager that turns the
 * process exit into an exception, so the started intent can be read back. The first test then
 * replays the new process and checks where its first call goes.
 */
package com.renmefen.customer.app.util.debugdrawer;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The debug drawer's endpoint switch, in every BaseActivity. */
public class SwitchEndpointTest extends AppTestCase {

    @Test public void aCustomEndpointIsStoredAndTheRestartedAppCallsIt() throws Exception {
        // Another server, which only notes the calls it gets.
        List<String> calls = new CopyOnWriteArrayList<>();
        // This is a loopback server on a free port that answers 404 to everything. It records the
        // method, path and Authorization header of each call, so the test sees which server the
        // restarted app calls.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization"));
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        other.start();
        String address = "http://127.0.0.1:" + other.getAddress().getPort();
        try {
            loggedInCustomer();
            String session = prefs().getString("token_key", null);
            MainActivity main = launch(MainActivity.class, null);
            View custom = openDrawer(main);
            // With the drawer open, the pre button is shown alongside the custom one.
            assertTrue(main.findViewById(R.id.fab_endpoint_pre).isShown());

            custom.performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals("Server address", dialog.getTitleView().getText().toString());
            assertEquals("http://", dialog.getInputEditText().getText().toString());
            dialog.getInputEditText().setText(address);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();

            // Accepting the dialog stores the address at once, before any restart.
            assertEquals(address, prefs().getString("endpoint_key", null));
            Intent rebirth = restart();
            assertNotNull("the app restarts", rebirth);
            assertEquals(ProcessPhoenix.class.getName(), rebirth.getComponent().getClassName());
            // Resolving the intent shows that the manifest declares ProcessPhoenix's activity.
            assertNotNull("the manifest declares it", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(rebirth, 0));
            // ProcessPhoenix carries the activities to relaunch in this extra, and the first one
            // must be the splash.
            List<Intent> restartIntents = rebirth.getParcelableArrayListExtra("phoenix_restart_intents");
            assertEquals(SplashScreenActivity.class.getName(), restartIntents.get(0).getComponent().getClassName());

            // The new process: a new application (and object graph), then the splash it was given.
            RuntimeEnvironment.getApplication().onCreate();
            // The splash gets the intent ProcessPhoenix was given, and its verdict waits on its
            // first API call.
            SplashScreenActivity splash = launch(SplashScreenActivity.class, restartIntents.get(0));
            waitFor("the splash's verdict", () -> nextStartedPeek(splash) != null);
            // The first call reaches the other server with the same bearer token, showing that
            // both the stored endpoint and the kept session are used.
            assertEquals("GET /api/users/me Bearer " + session, calls.get(0));
        } finally {
            // The other server is stopped even when an assertion fails.
            other.stop(0);
        }
    }

    @Test public void theAddressInUseKeepsTheAppAndPreSwitchesBack() throws Exception {
        loggedInCustomer();
        MainActivity main = launch(MainActivity.class, null);
        // The endpoint the app uses now; entering it again is the no-change case.
        String inUse = prefs().getString("endpoint_key", null);

        openDrawer(main).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(inUse);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Entering the same address leaves the app running: no exit is attempted within the second
        // that restart waits.
        assertNull(restart());

        // The pre button needs no dialog: it stores its preset address and schedules a restart.
        main.findViewById(R.id.fab_endpoint_pre).performClick();
        assertEquals("https://api.backend.example", prefs().getString("endpoint_key", null));
        assertEquals(ProcessPhoenix.class.getName(), restart().getComponent().getClassName());
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0);
    }

    /** Opens the debug drawer as a swipe from the end edge does; returns its custom endpoint button. */
    private static View openDrawer(MainActivity activity) {
        // Walks up from the custom button until a DrawerLayout is found. A view with no such
        // ancestor would throw at the root, where getParent returns null.
        View custom = activity.findViewById(R.id.fab_endpoint_custom);
        ViewParent parent = custom.getParent();
        while (!(parent instanceof DrawerLayout)) {
            parent = parent.getParent();
        }
        ((DrawerLayout) parent).openDrawer(Gravity.END, false);
        // Idling lets the unanimated opening take effect, so the button reports as shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(custom.isShown());
        return custom;
    }

    /**
     * Lets the module's delayed restart run. ProcessPhoenix ends the process with Runtime.exit once
     * it has started its activity; here that exit is refused, so the test JVM lives on. Returns the
     * activity it started, or null when the app did not restart.
     */
    private static Intent restart() {
        // The previous manager is restored in finally, whether or not an exit happened.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exiting is refused.
            @Override public void checkPermission(Permission permission) { }

            @Override public void checkPermission(Permission permission, Object context) { }

            @Override public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // One second of looper time runs the restart the module scheduled; with no exit, this
            // returns null.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return null;
        } catch (SecurityException expected) {
            // The exit must carry status 0; any other status fails the test.
            assertEquals("exit 0", expected.getMessage());
            // The activity ProcessPhoenix started before it tried to exit.
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
