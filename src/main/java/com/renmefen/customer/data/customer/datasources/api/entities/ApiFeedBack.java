/*
 * Outbound payload for a feedback submission, filled by ApiFeedBackMapper and posted by
 * RenmefenServiceRepositoryImp.submitFeedback, with only setters since nothing reads it back in
 * code. The ratings and gratification are primitives, so unset ones are written as 0, while a null
 * feedback text is left out under Gson's default null handling.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiFeedBack {

    @Expose
    @SerializedName("pickup_rating")
    private int pickupRating;
    @Expose
    @SerializedName("return_rating")
    private int returnRating;
    @Expose
    @SerializedName("feedback")
    private String feedback;
    @Expose
    @SerializedName("gratification")
    private float gratification;

    public void setPickupRating(int pickupRating) {
        this.pickupRating = pickupRating;
    }

    public void setReturnRating(int returnRating) {
        this.returnRating = returnRating;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setGratification(float gratification) {
        this.gratification = gratification;
    }
}
