/*
 * Holds one key and value pair read from JSON by Gson. It has only getters, so its values come
 * from deserialization, and ApiInfoTemplateMapper turns each one into a TemplateItem.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiTemplateItem {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
