/*
 * Holds a promo code as Gson reads it from the API. It has no setters and no constructor
 * arguments, so only deserialization fills it.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson entity for a promo code. The dates stay strings here; ApiPromoCodeMapper parses them.
 */
public class ApiPromoCode {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * A raw string, so any text in the key deserializes here; turning it into a Date is left to
     * the mapper.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("expiration_date")
    private String expirationDate;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpirationDate() {
        return expirationDate;
    }
}
