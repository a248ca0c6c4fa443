/*
 * Unchecked exception that may wrap a RestError and exposes its status and message id as strings.
 * When no RestError is held, both getters return empty strings.
 */
package com.renmefen.customer.domain.exceptions;

import com.renmefen.customer.data.customer.datasources.api.responses.RestError;

public class NetworkException extends RuntimeException {
    private final RestError restError;

    public NetworkException() {
        this.restError = null;
    }

    public NetworkException(RestError restError) {
        this.restError = restError;
    }

    public RestError getRestError() {
        return restError;
    }

    /**
     * Returns an empty string instead of null after the no-argument constructor or a null
     * RestError, so callers can compare the result without a null check.
     */
    public String getErrorCode() {
        if (restError != null)
            return restError.getStatus();
        else return "";
    }

    public String getErrorMessage() {
        if (restError != null)
            return restError.getMsgId();
        else return "";
    }
}
