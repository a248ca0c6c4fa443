/*
 * Wraps a push token for Gson to serialize, with the os field always fixed to android by its
 * initializer.
 */
package com.renmefen.customer.data.customer.datasources.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePushTokenRequest {

    @Expose
    @SerializedName("os")
    private String os = "android";
    @Expose
    @SerializedName("token")
    private String token;

    public UpdatePushTokenRequest(String token) {
        this.token = token;
    }
}
