/*
 * A mutable customer profile, set field by field and read back through getters. It covers
 * identity, contact data, account balance, city, billing data and vehicles. Related objects such
 * as City, BillingData and the vehicle list are held by reference, so changes made through them
 * show in the customer. Boxed number fields keep a value that was never set (null) apart from
 * zero.
 */
package com.renmefen.customer.domain.entities;

import java.util.Date;
import java.util.List;

/**
 * The logged-in customer. It is cached as JSON with plain Gson, so every field must be one Gson
 * can write and read back.
 */
public class Customer {

    /**
     * Every field starts null until set; nothing here enforces required fields.
     */
    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    /**
     * Only set when signing up; the API never sends it back.
     */
    private String password;
    private String picture;
    private String referralCode;
    /**
     * Float, not float, so an unknown credit stays null instead of reading as 0. Unboxing a null
     * into a primitive throws NullPointerException.
     */
    private Float credit;
    private Integer requestCount;
    /**
     * The company id, or null for a private customer.
     */
    private String company;
    /**
     * Both dates are java.util.Date, which is mutable, and are stored as given.
     */
    private Date created;
    private Date lastRequestTime;
    /**
     * Held as a City object, so the cached JSON nests the city's fields rather than holding just
     * an id.
     */
    private City city;
    private String gcmToken;
    private BillingData billingInfo;
    /**
     * Null until set, and stored and returned by reference.
     */
    private List<Vehicle> vehicles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Float getCredit() {
        return credit;
    }

    public void setCredit(Float credit) {
        this.credit = credit;
    }

    public Integer getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(Integer requestCount) {
        this.requestCount = requestCount;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Passing null makes the customer a private customer, under the field's rule.
     */
    public void setCompany(String company) {
        this.company = company;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(Date lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getGcmToken() {
        return gcmToken;
    }

    public void setGcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public BillingData getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(BillingData billingInfo) {
        this.billingInfo = billingInfo;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
