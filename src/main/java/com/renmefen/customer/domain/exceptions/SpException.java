/*
 * Unchecked exception with no fields, constructors or message of its own.
 */
package com.renmefen.customer.domain.exceptions;

public class SpException extends RuntimeException {
}
