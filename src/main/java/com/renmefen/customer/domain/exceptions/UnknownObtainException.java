/*
 * Checked exception with only an empty no-argument constructor, so it carries no message or cause.
 */
package com.renmefen.customer.domain.exceptions;

public class UnknownObtainException extends Exception{

    public UnknownObtainException() {

    }
}
