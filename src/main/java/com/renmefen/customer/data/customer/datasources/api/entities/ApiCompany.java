/*
 * Holds only the company id from the "id" key, and unlike most entities here the field has no
 * @Expose.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.SerializedName;

public class ApiCompany {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
