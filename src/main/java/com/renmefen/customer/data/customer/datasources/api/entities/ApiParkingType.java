/*
 * Describes a parking type as read from JSON, as listed in ApiCoverArea's allowed parking types,
 * with getters only. additionalCost is a boxed Float, so a missing key gives null rather than 0,
 * whereas the primitive active flag defaults to false.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiParkingType {


    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Callers must check for null before unboxing this value.
     */
    @Expose
    @SerializedName("additional_cost")
    private Float additionalCost;
    @Expose
    @SerializedName("active")
    private boolean active;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Float getAdditionalCost() {
        return additionalCost;
    }

    public boolean isActive() {
        return active;
    }
}
