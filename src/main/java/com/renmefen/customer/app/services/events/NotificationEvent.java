/*
 * Event object pairing a RenmefenService with a message, filled once through its constructor; the
 * service and an error field are read back through getters.
 */
package com.renmefen.customer.app.services.events;

import com.renmefen.customer.domain.entities.RenmefenService;

public class NotificationEvent {

    private Throwable error;
    private RenmefenService service;
    private String message;

    public NotificationEvent(RenmefenService service, String message) {
        this.service = service;
        this.message = message;
    }

    public RenmefenService getService() {
        return service;
    }

    public Throwable getError() {
        return error;
    }
}
