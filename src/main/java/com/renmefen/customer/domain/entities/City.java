/*
 * An immutable city value: every field is final and set once by the constructor, so a different
 * city needs a new instance.
 */
package com.renmefen.customer.domain.entities;

import java.io.Serializable;

/**
 * A city the service works in. It travels in Bundles and Intents as a Serializable (not a
 * Parcelable, which would make putExtra ambiguous) and is cached inside the Customer as JSON.
 */
public class City implements Serializable {

    private final String id;
    private final String name;
    private final String countryCode;
    /**
     * Held as the zone id text; nothing here parses or checks it.
     */
    private final String timeZone;
    /**
     * Icon URL for the city selector, and whether the city can be picked yet.
     */
    private final String image;
    private final boolean active;

    /**
     * Takes its values in the same order as ApiCity's getters, with no checks, so any of the
     * strings may be null.
     */
    public City(String id, String name, String countryCode, String timeZone, String image, boolean active) {
        this.id = id;
        this.name = name;
        this.countryCode = countryCode;
        this.timeZone = timeZone;
        this.image = image;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getImage() {
        return image;
    }

    public boolean isActive() {
        return active;
    }
}
