/*
 * Exercises LocationService from a pending pickup through to the tracks the backend records.
 * startTracking creates a waiting request and lets the main screen start the service. It then runs
 * the service by hand until its socket has stayed connected for over a second. The helper at the
 * end feeds simulated GPS readings through the LocationManager shadow, and backend.tracks reads
 * what the socket delivered. The requestId and start fields carry that setup from startTracking
 * into each test.
 */
package com.renmefen.customer.app.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.renmefen.customer.AppTestCase;
import com.renmefen.customer.app.modules.main.MainActivity;

import io.socket.client.Socket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location tracking while a pickup request waits: LocationService sends accepted fixes over the socket. */
public class LocationTrackingTest extends AppTestCase {

    /**
     * Holds the pending request's id; the backend files every track under it.
     */
    private String requestId;
    /**
     * Holds the intent the main screen started LocationService with. It is assigned inside the
     * waitFor condition and reused to build the service the test runs.
     */
    private Intent start;

    @Test public void aPendingPickupSendsTheDevicesFixesToTheTrackingSocket() throws Exception {
        // A sticky battery broadcast at level 57 of scale 100 is in place before the service
        // starts, and the track's bat value must come out as 57.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 57).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        ServiceController<LocationService> service = startTracking();
        // The service runs in the foreground with notification id 1.
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());

        // This time is taken before the reading, so the track's t cannot be earlier than it.
        long before = System.currentTimeMillis();
        fix(40.4722, -3.5608, 12f);
        waitFor("the track", () -> backend.tracks(requestId).size() == 1);

        Map<String, Object> track = backend.tracks(requestId).get(0);
        assertEquals(40.4722, ((Number) track.get("lat")).doubleValue(), 1e-9);
        assertEquals(-3.5608, ((Number) track.get("lng")).doubleValue(), 1e-9);
        assertEquals(12f, ((Number) track.get("acc")).floatValue(), 1e-6);
        assertEquals(57f, ((Number) track.get("bat")).floatValue(), 1e-6);
        assertTrue(((Number) track.get("t")).longValue() >= before);
    }

    /**
     * Of the four coarse readings, from 300 to 330 metres, only the last is sent. The assertions
     * check this by the count of one and the accuracy of 330.
     */
    @Test public void poorFixesAreHeldBackUntilFourHaveBeenMissed() throws Exception {
        startTracking();
        // The poll's first answer, the device's last known fix, is none: the first miss.
        fix(40.47, -3.56, 300f);
        fix(40.47, -3.56, 310f);
        fix(40.47, -3.56, 320f);
        fix(40.47, -3.56, 330f);
        waitFor("the track", () -> !backend.tracks(requestId).isEmpty());

        List<Map<String, Object>> tracks = backend.tracks(requestId);
        assertEquals(1, tracks.size());
        assertEquals(330f, ((Number) tracks.get(0).get("acc")).floatValue(), 1e-6);
    }

    @Test public void theParkedCarStopsTracking() throws Exception {
        ServiceController<LocationService> service = startTracking();

        // A state-change push moves the request to parked on the backend and delivers it. Idling
        // the main looper lets the service react, and it must have called stopSelf.
        PushTest.push("requestClientStateChanged", "request", backend.advance(requestId, "parked").toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());

        // The host ends the stopped service, which lets go of the socket.
        service.destroy();
        // The disconnect is waited for rather than asserted at once.
        waitFor("the socket to close", () -> !socket(service.get()).connected());
    }

    /**
     * A customer with a pending pickup opens the main screen with location permission granted, then
     * leaves the app; the host runs the LocationService the app starts until its socket is up and its
     * first poll has asked for fixes.
     */
    private ServiceController<LocationService> startTracking() throws Exception {
        // Both location permissions are granted before the main screen is built, because the
        // service is started only with permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        requestId = PushTest.pendingRequest();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Each poll drains the started-services queue looking for LocationService and stores the
        // match in start.
        waitFor("the location service", () -> (start = startedLocationService()) != null);
        // The main screen goes through pause, stop and destroy, as when the customer leaves the
        // app.
        main.pause().stop().destroy();

        // Robolectric records a service start but does not run it, so the service is created and
        // started here with startId 1.
        ServiceController<LocationService> service =
                Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        // The socket settles first: a fix that comes while it is down is dropped, as the app means.
        long[] connectedSince = {0};
        // The socket must stay connected for more than a second in a row, and any drop resets
        // connectedSince to 0. For example, connected at 10.0 s, dropped at 10.4 s and connected
        // again at 10.6 s ends the wait after 11.6 s. The one-element array lets the lambda update
        // the value.
        waitFor("a steady socket", () -> {
            if (!socket(service.get()).connected()) {
                connectedSince[0] = 0;
                return false;
            }
            if (connectedSince[0] == 0) {
                connectedSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - connectedSince[0] > 1000;
        });
        // Two seconds of main-looper time let the service's first poll run and ask for location
        // updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return service;
    }

    /**
     * Takes intents off the started-service queue until one names LocationService, or returns null
     * once the queue is empty. Intents for other services are consumed along the way.
     */
    private static Intent startedLocationService() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(LocationService.class.getName())) return intent;
        }
        return null;
    }

    /**
     * Reads the private socket field of the service's mSocketService by reflection. A missing or
     * inaccessible field fails the test as an AssertionError.
     */
    private static Socket socket(LocationService service) {
        try {
            Field field = service.mSocketService.getClass().getDeclaredField("socket");
            field.setAccessible(true);
            return (Socket) field.get(service.mSocketService);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A fix the device reports. */
    private static void fix(double latitude, double longitude, float accuracy) {
        // Builds a GPS reading with its wall-clock time and elapsed-realtime time both set to now.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // The device reports at most one fix a second (the request's fastest interval).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
