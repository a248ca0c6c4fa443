/*
 * Holds the customer profile as read from JSON, including the nested company, city, push id,
 * vehicles and billing info. The profile fields and credit have setters, while company, city,
 * vehicles, the two dates and the request count have only getters and are filled by
 * deserialization. Gson turns created and last_request_time into Date objects using whatever date
 * handling it is configured with.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ApiCustomer {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("avatar_url")
    private String avatarUrl;
    @Expose
    @SerializedName("company")
    private ApiCompany company;
    @Expose
    @SerializedName("referral_code")
    private String referralCode;
    /**
     * A nested object rather than a string; the id sits under its "a" key.
     */
    @Expose
    @SerializedName("push_id")
    private PushId pushId;
    @Expose
    @SerializedName("created")
    private Date created;
    @Expose
    @SerializedName("last_request_time")
    private Date lastRequestTime;
    /**
     * Primitive, so a missing credit reads as 0 rather than null.
     */
    @Expose
    @SerializedName("credit")
    private float credit;
    /**
     * Boxed, so null marks a missing count, unlike credit.
     */
    @Expose
    @SerializedName("request_count")
    private Integer requestCount;
    @Expose
    @SerializedName("city")
    private ApiCity city;
    @Expose
    @SerializedName("vehicles")
    private List<ApiVehicle> vehicles;
    /**
     * The only nested object with a setter, so edited billing data can be attached before the
     * object is sent.
     */
    @Expose
    @SerializedName("billing_info")
    private ApiBillingData billingInfo;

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

    public String getLastName() {
        return lastName;
    }

    /**
     * Stores the argument in lastName, which Gson reads and writes under last_name.
     */
    public void setLastName(String last_name) {
        this.lastName = last_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getRequestCount() {
        return requestCount;
    }

    public ApiCompany getCompany() {
        return company;
    }

    public Date getLastRequestTime() {
        return lastRequestTime;
    }

    public Date getCreated() {
        return created;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public PushId getPushId() {
        return pushId;
    }

    public float getCredit() {
        return credit;
    }

    public void setCredit(float credit) {
        this.credit = credit;
    }

    public ApiCity getCity() {
        return city;
    }

    public List<ApiVehicle> getVehicles() {
        return vehicles;
    }

    public ApiBillingData getBillingInfo() {
        return billingInfo;
    }

    public void setBillingInfo(ApiBillingData billingInfo) {
        this.billingInfo = billingInfo;
    }

    /**
     * Only the value under "a" is mapped, and it is exposed read-only through getId.
     */
    public class PushId{
        @Expose
        @SerializedName("a")
        private String id;

        public String getId() {
            return id;
        }
    }
}
