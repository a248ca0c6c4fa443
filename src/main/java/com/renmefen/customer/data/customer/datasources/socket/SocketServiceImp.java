/*
 * Keeps a Socket.io connection and pushes the device location to the server as "track" events.
 * connect registers logging listeners and opens the socket, and disconnect removes those same
 * listeners and closes it. updateLocation sends only while the socket reports that it is
 * connected. The Application is used only to read the battery level, and Gson turns each sample
 * into the JSON payload.
 */
package com.renmefen.customer.data.customer.datasources.socket;

import android.app.Application;
import android.location.Location;

import com.google.gson.Gson;
import com.renmefen.customer.app.util.BatteryManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.data.customer.datasources.socket.model.SocketLocation;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketServiceImp implements SocketService {
    private Application application;
    private Socket socket;
    private Gson gson;

    /**
     * These listeners only log. Because getClass() runs inside an anonymous class, the log tag is
     * that anonymous class, not SocketServiceImp.
     */
    private Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtils.info(getClass(), "onConnect");
        }
    };
    private Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtils.info(getClass(), "onDisconnect");
        }
    };
    private Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            LogUtils.info(getClass(), "onConnectError");
        }
    };

    @Inject
    public SocketServiceImp(Application application, Socket socket, Gson gson) {
        this.application = application;
        this.socket = socket;
        this.gson = gson;
    }

    @Override
    public void connect() {
        // The listeners are attached before connecting so that the first connect or error event is
        // logged. Timeouts share the error listener.
        socket.on("connect", connectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("connect_timeout", connectErrorListener);

        socket.connect();
    }

    @Override
    public void disconnect() {
        // off must receive the same listener instances that were passed to on, which is why the
        // listeners are fields and are not created per call.
        socket.off("connect", connectListener);
        socket.off("disconnect", disconnectListener);
        socket.off("connect_error", connectErrorListener);
        socket.off("connect_timeout", connectErrorListener);

        socket.disconnect();
    }

    /**
     * Sends the current location to the server
     */
    @Override
    public void updateLocation(Location loc) {
        SocketLocation location = new SocketLocation.Builder()
                .setLatitude(loc.getLatitude())
                .setLongitude(loc.getLongitude())
                .setAccuracy(loc.getAccuracy())
                .setBattery(BatteryManager.getBatteryLevel(application))
                .setTimestamp(System.currentTimeMillis())
                .build();
        LogUtils.debug(getClass(), "updateLocation: " + location.toString());
        // When the socket is disconnected, the sample is logged and dropped, and nothing is queued
        // for a later send.
        if (socket.connected()) {
            try {
                // The Gson output is parsed again into a JSONObject so that the emit carries a
                // JSON object. For example, latitude 48.85 is sent under the key "lat" with the
                // value 48.85.
                JSONObject jsonObject = new JSONObject(gson.toJson(location));
                socket.emit("track", jsonObject);
                LogUtils.info(getClass(), "sID:" + socket.id() + " /Location sent to server!");
            } catch (JSONException ex) {
                LogUtils.error(getClass(), "Invalid location");
            }
        } else {
            LogUtils.error(getClass(), "Socket disconnected");
        }
    }
}
