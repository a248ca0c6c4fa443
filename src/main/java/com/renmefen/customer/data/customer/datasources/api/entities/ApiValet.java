/*
 * Holds a valet's data as Gson maps it from JSON, one field per annotated key, with a getter and
 * setter for each. ApiRenmefenServiceMapper hands objects of this type to ApiValetMapper for a
 * service's pickup and return valets.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Api Entity for Valet
 */
public class ApiValet {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The JSON splits the person's name into name and last_name, and both are kept apart here.
     */
    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("working_phone")
    private String workingPhone;

    /**
     * Kept as the URL text the JSON gives; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("avatar_url")
    private String avatarUrl;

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

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWorkingPhone() {
        return workingPhone;
    }

    public void setWorkingPhone(String workingPhone) {
        this.workingPhone = workingPhone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
