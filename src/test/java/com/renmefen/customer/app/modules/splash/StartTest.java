/*
 * Covers how the splash routes at launch: to the tutorial with no stored session, to the main
 * screen with one, and to the network-problems screen when the configured server refuses
 * connections. Each case launches the splash and waits for the first intent it starts. The last
 * case then presses the network-problems screen's buttons. It brings a server up on the same port
 * and checks that retry returns to the splash.
 */
package com.renmefen.customer.app.modules.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import backend.BackendServer;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.networkProblems.NetworkProblemsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's decision, as Android starts the app. */
public class StartTest extends AppTestCase {

    @Test public void withNoSessionTheSplashOpensTheTutorial() {
        // The application's object graph is already built before any activity is launched.
        assertNotNull(RenmefenApplication.appComponent);
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the tutorial", () -> nextStartedPeek(splash) != null);
        assertEquals(TutorialActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test public void withASessionTheSplashOpensTheMainScreen() throws Exception {
        loggedInCustomer();
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("the main screen", () -> nextStartedPeek(splash) != null);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * With the server out of reach the splash opens the network-problems screen; its support
     * button dials, and retry goes back to the splash once a server answers on that address.
     */
    @Test public void withNoServerTheSplashOpensNetworkProblemsAndRetryComesBack() throws Exception {
        // Binding port 0 and closing the socket yields a local port with nothing listening, so
        // requests to it are refused.
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The endpoint and a token are committed before launch, so the splash takes the path that
        // contacts the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("renmefen", 0).edit()
                .putString("endpoint_key", "http://127.0.0.1:" + port + "/").putString("token_key", "t").commit();
        SplashScreenActivity splash = launch(SplashScreenActivity.class, null);
        waitFor("network problems", () -> nextStartedPeek(splash) != null);
        Intent next = nextStarted(splash);
        assertEquals(NetworkProblemsActivity.class.getName(), next.getComponent().getClassName());

        // The started intent is handed to the new activity, as the system would deliver it.
        NetworkProblemsActivity problems = launch(NetworkProblemsActivity.class, next);
        problems.findViewById(com.renmefen.customer.R.id.btn_contact_support).performClick();
        Intent dial = nextStarted(problems);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:000000000"), dial.getData());

        // The suite's shared backend is set aside and restored in finally, even if the wait fails;
        // a new one, seeded the same way, listens on the refused port.
        BackendServer shared = backend;
        backend = new BackendServer().start(port, BackendServer.DEFAULT_SEED);
        try {
            // A customer is logged in against the new server, so the retried splash has a session
            // it can check.
            loggedInCustomer();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
            problems.findViewById(com.renmefen.customer.R.id.btn_retry).performClick();
            waitFor("the splash", () -> nextStartedPeek(problems) != null);
        } finally {
            backend.stop();
            backend = shared;
        }
        assertEquals(SplashScreenActivity.class.getName(), nextStarted(problems).getComponent().getClassName());
        // Retry starts the splash without finishing the network-problems screen.
        assertFalse(problems.isFinishing());
    }
}
