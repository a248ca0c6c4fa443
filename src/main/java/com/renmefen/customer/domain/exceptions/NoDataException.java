package com.renmefen.customer.domain.exceptions;

/**
 * Checked through RenmefenException, whose getMessage returns this message.
 */
public class NoDataException extends RenmefenException {

    public NoDataException(String message) {
        super(message);
    }
}
