/*
 * Holds one payment method as Gson reads it from or writes it to JSON. Each field carries its JSON
 * key, and @Expose marks it for serialization when Gson is set to honour only exposed fields.
 * These fields are added to those of ApiResponse, which the class extends. Plain getters and
 * setters give access, and two of the setters return the object so calls can be chained.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renmefen.customer.data.customer.datasources.api.responses.ApiResponse;

public class ApiPaymentMethod extends ApiResponse {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("alias")
    private String alias;

    /**
     * Stored as a String, so any leading zeros in the card digits are kept as sent.
     */
    @Expose
    @SerializedName("card_last_numbers")
    private String cardLastNumbers;

    @Expose
    @SerializedName("source")
    private String source;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("taxdata")
    private String taxdata;

    @Expose
    @SerializedName("method_type")
    private String methodType;

    /**
     * Starts as false, which is what isActive reports until a value is set or read from JSON.
     */
    @Expose
    @SerializedName("active")
    private boolean active = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCardLastNumbers() {
        return cardLastNumbers;
    }

    public void setCardLastNumbers(String cardLastNumbers) {
        this.cardLastNumbers = cardLastNumbers;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Unlike most setters here, this one and setMethodType return this, so they can be chained, as
     * in new ApiPaymentMethod().setTaxdata(t).setMethodType(m).
     */
    public ApiPaymentMethod setTaxdata(String taxdata) {
        this.taxdata = taxdata;return this;
    }

    public String getTaxdata() {
        return taxdata;
    }

    public ApiPaymentMethod setMethodType(String methodType) {
        this.methodType = methodType;return this;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
