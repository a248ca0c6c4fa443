/*
 * Carries a customer's tax details both ways. The constructor builds an instance to send, and Gson
 * fills the same fields when reading, matching each JSON key through @SerializedName. Every field
 * is a plain String, and the class has no logic beyond its getters.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson entity for tax data. The keys match CreateTaxDataRequest; "user" holds the owner's id.
 */
public class ApiTaxData {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("vat")
    private String vat;
    /**
     * The key is "postalcode" with no underscore, unlike the snake_case keys of the other
     * entities.
     */
    @Expose
    @SerializedName("postalcode")
    private String postalCode;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The city is held as plain text here, not as a City object.
     */
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("user")
    private String userId;

    /**
     * Stores each argument as given, with no checks, so a null argument stays null.
     */
    public ApiTaxData(String id, String phone, String vat, String postalCode, String address, String city, String name, String company, String userId) {
        this.id = id;
        this.phone = phone;
        this.vat = vat;
        this.postalCode = postalCode;
        this.address = address;
        this.city = city;
        this.name = name;
        this.company = company;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getVat() {
        return vat;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getUserId() {
        return userId;
    }
}
