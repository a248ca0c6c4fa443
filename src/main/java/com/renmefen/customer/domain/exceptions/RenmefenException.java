/*
 * Checked exception that keeps its message in its own field and returns it from getMessage.
 */
package com.renmefen.customer.domain.exceptions;

public class RenmefenException extends Exception {
    private String message;
    public RenmefenException (String m) {
        this.message = m;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
