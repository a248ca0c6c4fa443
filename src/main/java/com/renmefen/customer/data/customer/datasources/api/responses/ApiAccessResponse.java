/*
 * Gson model for a response that carries one token. It adds a single field to the empty
 * ApiResponse base and exposes that field read-only.
 */
package com.renmefen.customer.data.customer.datasources.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiAccessResponse extends ApiResponse {

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Gets token.
     *
     * @return the token
     */
    public String getToken() {
        return token;
    }
}
