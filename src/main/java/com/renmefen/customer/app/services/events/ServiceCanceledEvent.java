/*
 * Event object whose only state is the RenmefenService passed to its constructor.
 */
package com.renmefen.customer.app.services.events;

import com.renmefen.customer.domain.entities.RenmefenService;

public class ServiceCanceledEvent {

    private RenmefenService service;

    public ServiceCanceledEvent(RenmefenService service) {
        this.service = service;
    }
}
