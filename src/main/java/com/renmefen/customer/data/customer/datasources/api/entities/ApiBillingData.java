/*
 * Holds the billing details that Gson reads from and writes to the customer's billing_info object,
 * with @SerializedName binding each field to its JSON key. Every field is a String with a getter
 * and a setter, so the object can be filled in code and attached through
 * ApiCustomer.setBillingInfo.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiBillingData {
    @Expose
    @SerializedName("full_name")
    private String fullName;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Mapped from the "cif" key and kept as a plain string with no format check.
     */
    @Expose
    @SerializedName("cif")
    private String cif;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }
}
