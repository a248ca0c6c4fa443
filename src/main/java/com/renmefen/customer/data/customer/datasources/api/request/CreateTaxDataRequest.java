/*
 * Holds tax data that Gson serializes into a request body, with each field sent under its
 * SerializedName key, such as postalCode as postalcode. Instances come only from the nested
 * Builder, since both constructors are private. The builder collects values through chained
 * setters, and build() passes them on. The one rule enforced is that a user and a company cannot
 * both be set.
 */
package com.renmefen.customer.data.customer.datasources.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class CreateTaxDataRequest {

    /**
     * Expose only matters when the Gson instance is set to exclude fields without it.
     */
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("vat")
    private String vat;
    @Expose
    @SerializedName("postalcode")
    private String postalCode;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("user")
    private String user;

    /**
     * Private, so callers cannot bypass the builder's check.
     */
    private CreateTaxDataRequest() {

    }


    /**
     * Parameters run city before address, and build() passes them in that order.
     */
    private CreateTaxDataRequest(String phone, String vat, String postalCode, String city,
                               String address, String name, String company, String user) {
        this.phone = phone;
        this.vat = vat;
        this.postalCode = postalCode;
        this.city = city;
        this.address = address;
        this.name = name;
        this.company = company;
        this.user = user;
    }

    public static class Builder {
        private String phone;
        private String vat;
        private String postalCode;
        private String address;
        private String city;
        private String name;
        private String company;
        private String user;

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setVat(String vat) {
            this.vat = vat;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCompany(String company) {
            this.company = company;
            return this;
        }

        public Builder setUser(String user) {
            this.user = user;
            return this;
        }

        public CreateTaxDataRequest build() {
            // Setting both user and company makes build() throw, for example
            // setUser("u1").setCompany("c1").build(). Setting just one, or neither, builds
            // normally with the other left null.
            if (user != null && company != null) {
                throw new IllegalStateException("TaxData should have only one creator");
            }
            return new CreateTaxDataRequest(phone, vat, postalCode, city, address, name, company, user);
        }
    }
}
