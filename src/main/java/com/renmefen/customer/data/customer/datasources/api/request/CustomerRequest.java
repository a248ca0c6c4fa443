/*
 * Carries customer fields for Gson to serialize. Callers set only the fields a given call needs,
 * and there are no getters, so values are read only through serialization.
 */
package com.renmefen.customer.data.customer.datasources.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerRequest {

    /**
     * Unset fields stay null, and Gson leaves null fields out of the JSON unless it is configured
     * to serialize nulls.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("password")
    private String password;
    /**
     * These keys are camelCase, unlike last_name, and must match the receiving side's names
     * exactly.
     */
    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;
    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    public void setName(String name) {
        this.name = name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
