package com.renmefen.customer.data.customer.datasources.socket;

import android.location.Location;

/**
 * Socket.io service that sends location updates
 */
public interface SocketService {

    /**
     * Call before updateLocation. The implementation drops locations while the socket is not
     * connected.
     */
    void connect();

    void disconnect();

    /**
     * loc must not be null.
     */
    void updateLocation(Location loc);
}
