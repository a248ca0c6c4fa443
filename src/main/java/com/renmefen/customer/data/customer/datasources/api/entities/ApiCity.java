/*
 * Holds a city as Gson reads it from the API, with each JSON key bound to a field by
 * @SerializedName. It has getters only, so its values come only from deserialization.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson entity for a city, read from the city list and from the customer's "city".
 */
public class ApiCity {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Kept as the raw string the API sends; nothing here parses the zone.
     */
    @Expose
    @SerializedName("time_zone")
    private String timeZone;
    /**
     * This field and the other strings stay null when their key is absent.
     */
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Primitive, so a city without "active" reads as inactive.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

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
