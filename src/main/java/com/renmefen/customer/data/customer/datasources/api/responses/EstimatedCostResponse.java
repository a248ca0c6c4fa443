/*
 * Gson model for the rate-calculator reply. totalCost is a boxed Float, so it is null when the
 * JSON omits the key.
 */
package com.renmefen.customer.data.customer.datasources.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedCostResponse {

    @SerializedName("totalCost")
    @Expose
    private Float totalCost;

    /**
     * Getter total cost.
     *
     * @return the total cost
     */
    public Float getTotalCost() {
        return totalCost;
    }
}
