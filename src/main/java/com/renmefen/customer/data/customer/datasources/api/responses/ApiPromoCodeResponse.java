/*
 * Gson model for the reply to applyPromoCode. It holds a promo code id, the user's credit, the
 * user's promo code list and a popup message, each read from its snake_case JSON key and exposed
 * only through getters.
 */
package com.renmefen.customer.data.customer.datasources.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPromoCode;

import java.util.List;

public class ApiPromoCodeResponse {

    @SerializedName("promocode_id")
    @Expose
    private String promocodeId;

    /**
     * Boxed Float rather than float, so a missing user_credit stays null instead of becoming 0.
     * Callers must check for null before unboxing it.
     */
    @SerializedName("user_credit")
    @Expose
    private Float userCredit;

    @SerializedName("user_promocodes")
    @Expose
    private List<ApiPromoCode> userPromocodes;

    @SerializedName("popup_message")
    @Expose
    private String popupMessage;

    /**
     * Gets promocode id.
     *
     * @return the promocode id
     */
    public String getPromocodeId() {
        return promocodeId;
    }

    /**
     * Gets user credit.
     *
     * @return the user credit
     */
    public Float getUserCredit() {
        return userCredit;
    }

    /**
     * Gets user promocodes.
     *
     * @return the user promocodes
     */
    public List<ApiPromoCode> getUserPromocodes() {
        return userPromocodes;
    }

    public String getPopupMessage() {
        return popupMessage;
    }
}
