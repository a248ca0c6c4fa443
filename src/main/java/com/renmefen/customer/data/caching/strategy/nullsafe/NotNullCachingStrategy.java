/*
 * Caching strategy that accepts any non-null value and rejects only null.
 */
package com.renmefen.customer.data.caching.strategy.nullsafe;

import com.renmefen.customer.data.caching.strategy.CachingStrategy;

public class NotNullCachingStrategy<T> implements CachingStrategy<T> {

    @Override
    public boolean isCacheable(T data) {
        return data != null;
    }
}
