/*
 * Carries a phone number, and optionally a recovery code and a new password, for Gson to serialize
 * under snake_case keys.
 */
package com.renmefen.customer.data.customer.datasources.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoveryPasswordRequest {

    @Expose
    @SerializedName("phone")
    private final String phone;
    @Expose
    @SerializedName("recovery_code")
    private String recoveryCode;
    @Expose
    @SerializedName("new_password")
    private String newPassword;

    /**
     * Leaves recovery_code and new_password null, so only phone is set.
     */
    public RecoveryPasswordRequest(String phone) {
        this.phone = phone;
    }

    public RecoveryPasswordRequest(String phone, String recoveryCode, String newPassword) {
        this.phone = phone;
        this.recoveryCode = recoveryCode;
        this.newPassword = newPassword;
    }


}
