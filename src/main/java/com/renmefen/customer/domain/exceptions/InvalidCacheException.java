/*
 * Unchecked exception with no fields or message of its own, so callers need not declare it.
 */
package com.renmefen.customer.domain.exceptions;

public class InvalidCacheException extends RuntimeException{
}
