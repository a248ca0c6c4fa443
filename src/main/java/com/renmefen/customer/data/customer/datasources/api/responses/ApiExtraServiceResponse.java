/*
 * Gson model for a JSON object whose "services" array is read into a list of
 * ApiRenmefenService.ExtraServices and returned through a single getter.
 */
package com.renmefen.customer.data.customer.datasources.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiRenmefenService;

import java.util.List;

public class ApiExtraServiceResponse {

    @SerializedName("services")
    @Expose
    private List<ApiRenmefenService.ExtraServices> services;

    /**
     * Gets services.
     *
     * @return the services
     */
    public List<ApiRenmefenService.ExtraServices> getServices() {
        // Returns the list as Gson filled it. It is null when the "services" key is absent from
        // the JSON.
        return services;
    }
}
