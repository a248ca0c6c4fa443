/*
 * Predicate deciding whether a given value may be cached.
 */
package com.renmefen.customer.data.caching.strategy;

public interface CachingStrategy<T> {

    boolean isCacheable(T data);
}
