/*
 * Event with no fields; its type alone is the signal it carries.
 */
package com.renmefen.customer.app.services.events;

public class StopLocationServiceEvent {

    public StopLocationServiceEvent() { }
}
