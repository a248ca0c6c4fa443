/*
 * Stand-in for the app's backend (the real one cannot be had): the location-tracking socket.io
 * server the app connects to while it waits for a pickup. It admits a connection only when the
 * handshake query's token belongs to the owner of the request named by requestId, and keeps every
 * "track" event payload it receives, per request, for tests and people to read. It sends nothing.
 */
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A netty-socketio server on a loopback port. The app's tracking URL implies port 8050.
 */
final class TrackingServer {

    private final SocketIOServer server;
    private final Map<String, List<Map<String, Object>>> tracks = new ConcurrentHashMap<>();

    /** mayTrack answers whether (token, requestId) may connect. */
    TrackingServer(String host, int port, final Access mayTrack) {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        config.getSocketConfig().setReuseAddress(true);
        config.setAuthorizationListener(data ->
                mayTrack.allowed(data.getSingleUrlParam("token"), data.getSingleUrlParam("requestId")));
        server = new SocketIOServer(config);
        server.addConnectListener(client -> Store.log("tracking: request "
                + client.getHandshakeData().getSingleUrlParam("requestId") + " connected"));
        server.addDisconnectListener(client -> Store.log("tracking: request "
                + client.getHandshakeData().getSingleUrlParam("requestId") + " disconnected"));
        server.addEventListener("track", Map.class, (client, payload, ack) -> {
            String requestId = client.getHandshakeData().getSingleUrlParam("requestId");
            @SuppressWarnings("unchecked")
            Map<String, Object> location = (Map<String, Object>) payload;
            tracks.computeIfAbsent(requestId, k -> Collections.synchronizedList(new ArrayList<>())).add(location);
        });
    }

    interface Access {
        boolean allowed(String token, String requestId);
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** Every track payload received for a request, oldest first (lat, lng, acc, bat, t as sent). */
    List<Map<String, Object>> tracks(String requestId) {
        List<Map<String, Object>> list = tracks.get(requestId);
        if (list == null) return Collections.emptyList();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }
}
