/*
 * Mutable holder of the billing details for an invoice: identifiers, phone, VAT number, postal
 * address, person name and company. Setters return the same object so that updates can be chained,
 * and toString builds a short label from name and company.
 */
package com.renmefen.customer.domain.entities;

/**
 * This class defines the tax data for an invoice
 * <p>
 */
public class TaxData {
    private String id;
    private String userId;
    private String phone;
    private String vat;
    private String postalCode;
    private String city;
    private String address;
    private String name;
    private String company;

    /**
     * Takes userId as the last argument rather than in the order the fields are declared, so check
     * argument positions when calling.
     */
    public TaxData(String id, String phone, String vat, String postalCode, String city, String address, String name, String company, String userId) {
        this.id = id;
        this.phone = phone;
        this.vat = vat;
        this.postalCode = postalCode;
        this.city = city;
        this.address = address;
        this.name = name;
        this.company = company;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    /**
     * Each setter returns this, so calls such as setCity followed by setAddress can be chained on
     * one line.
     */
    public TaxData setId(String id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public TaxData setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public TaxData setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getVat() {
        return vat;
    }

    public TaxData setVat(String vat) {
        this.vat = vat;
        return this;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public TaxData setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public String getCity() {
        return city;
    }

    public TaxData setCity(String city) {
        this.city = city;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public TaxData setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getName() {
        return name;
    }

    public TaxData setName(String name) {
        this.name = name;
        return this;
    }

    public String getCompany() {
        return company;
    }

    public TaxData setCompany(String company) {
        this.company = company;
        return this;
    }

    @Override
    public String toString() {
        // Appends the company after a comma only when it is non-null: name N with company C gives
        // "N, C", and with no company the result is just "N"; a null name prints as "null".
        return name + (company != null ? ", " + company : "");
    }}
