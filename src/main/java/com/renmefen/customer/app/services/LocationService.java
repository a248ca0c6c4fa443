/*
 * Runs as a foreground service that polls the device location every ten seconds and sends
 * acceptable fixes over a socket connection. onStartCommand connects the socket, and on the first
 * start it schedules the poll task and posts the foreground notification. Each poll calls
 * LocationManager.connect with a callback and reschedules itself while running is true. Tracking
 * stops an hour after the last start command, or when a StopLocationServiceEvent arrives on the
 * bus. onDestroy unregisters from the bus and disconnects the location manager and the socket.
 */
package com.renmefen.customer.app.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.services.events.StopLocationServiceEvent;
import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.LocationManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.data.customer.datasources.socket.SocketService;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class LocationService extends Service {

    @Inject Bus bus;
    @Inject SocketService mSocketService;
    @Inject LocationManager mLocationManager;
    @Inject RenmefenNotificationManager renmefenNotificationManager;
    @Inject ServiceManager serviceManager;

    /**
     * Set by the first start command and cleared in stopTracking; it keeps later start commands
     * from scheduling a second poll loop.
     */
    private boolean running;
    /**
     * Reset on every start command, so each new start extends the one-hour timeout.
     */
    private long lastStartTime;
    private long pollIntervalMs = 10000;

    private Handler handler;
    private Runnable pollTask;

    /**
     * Counts consecutive readings rejected for accuracy; reset to zero when a reading is sent.
     */
    private int accuracyRetries;

    @Override
    public void onCreate() {
        super.onCreate();

        injectDependencies();

        // Registration lets onStopLocationServiceEvent receive bus events; onDestroy unregisters.
        bus.register(this);

        LogUtils.info(getClass(), "Start location service");

        handler = new Handler();
        pollTask = createPollTask();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The socket is connected on every start command, not just the first.
        mSocketService.connect();

        if (!running) {
            if (handler != null) {
                // The first poll runs two seconds after start; later polls follow pollIntervalMs.
                handler.postDelayed(pollTask, 2000);
            }

            startForeground(1, new NotificationCompat.Builder(this, getString(R.string.notification_channel))
                    .setSmallIcon(R.drawable.ic_notification).build());

            running = true;
        }
        lastStartTime = System.currentTimeMillis();
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);

        mLocationManager.disconnect();

        mSocketService.disconnect();

        super.onDestroy();
    }

    @Subscribe
    public void onStopLocationServiceEvent(StopLocationServiceEvent event) {
        stopTracking();
    }

    private boolean isTimedOut() {
        // 60 * 60 * 1000 is 3,600,000 ms, so polling stops one hour after the most recent start
        // command.
        return System.currentTimeMillis() > lastStartTime + 60 * 60 * 1000;
    }

    private void stopTracking() {
        LogUtils.info(getClass(), "Stop location service");

        running = false;
        // Passing false leaves the notification in place while leaving the foreground state.
        stopForeground(false);
        stopSelf();
    }

    public void injectDependencies() {
        RenmefenApplication renmefenApplication = (RenmefenApplication) getApplication();

        renmefenApplication.getAppComponent().inject(this);
    }

    private Runnable createPollTask() {
        return new Runnable() {
            @Override
            public void run() {
                if (isTimedOut()) {
                    stopTracking();
                } else if (running) {
                    mLocationManager.connect(new LocationManager.Callback() {
                        @Override public void onLocation(Location location) {
                            // A reading is sent when its accuracy is under 100 m, or regardless of
                            // accuracy once four readings in a row were rejected. Over four
                            // rejections retries go from 0 to 4, so the fifth reading passes
                            // because 4 > 3.
                            if ((location != null && location.getAccuracy() < 100) || (accuracyRetries > 3)) {
                                accuracyRetries = 0;

                                mSocketService.updateLocation(location);

                                // Clearing the callback after a send leaves the manager without a
                                // listener until the next poll passes a new one.
                                mLocationManager.setCallback(null);
                            } else {
                                accuracyRetries += 1;
                            }
                        }
                    });

                    // Rescheduling happens only in this branch, so once running is false or time
                    // is up the loop ends.
                    handler.postDelayed(this, pollIntervalMs);
                }
            }
        };
    }
}
