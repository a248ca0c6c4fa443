/*
 * Checked exception with no fields or message of its own; callers must declare or catch it.
 */
package com.renmefen.customer.domain.exceptions;

public class DeleteException extends Exception {
}
