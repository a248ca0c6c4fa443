package com.renmefen.customer.data.customer.datasources.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Rest error.
 */
public class RestError {

    public RestError() {
    }
    /**
     * Puts the given text into status and leaves msgId null. The no-arg constructor above is the
     * one Gson can use.
     */
    public RestError(String error) {
        this.status = error;
    }
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("msg_id")
    @Expose
    private String msgId;

    /**
     * Gets status.
     *
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Gets msg id.
     *
     * @return the msg id
     */
    public String getMsgId() {
        return msgId;
    }

}
