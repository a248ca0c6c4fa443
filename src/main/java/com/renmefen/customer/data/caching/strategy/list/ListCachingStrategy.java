package com.renmefen.customer.data.caching.strategy.list;

import com.renmefen.customer.data.caching.strategy.CachingStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies an item strategy to a whole list. A list passes only when every element does.
 */
public class ListCachingStrategy<T> implements CachingStrategy<List<T>> {

    private final CachingStrategy<T> strategy;

    public ListCachingStrategy(CachingStrategy<T> strategy) {
        this.strategy = strategy;
    }

    /**
     * Checks whether the list can be cached by the provided {@link #strategy}.
     * @param list the list to test
     * @return true if all its elements are cacheable, false otherwise
     * @see #isItemCacheable(Object)
     */
    @Override
    public boolean isCacheable(List<T> list) {
        // Null and empty lists are never cacheable, so an empty result is never stored.
        if (list == null || list.size() == 0)
            return false;

        // Stops at the first failing item. With NotNullCachingStrategy, [a, null, b] is rejected
        // at the second element.
        for (T item : list) {
            if (!isItemCacheable(item))
                return false;
        }

        return true;
    }

    /**
     * Checks whether an item can be cached
     * @param item the item to check
     * @return true if <i>item</i> is cacheable by the provided {@link #strategy}, false otherwise.
     */
    public boolean isItemCacheable(T item) {
        return strategy.isCacheable(item);
    }

    /**
     * @param data the list to filter
     * @return a new list with only the elements which wouldn't be cacheable by the provided {@link #strategy}.
     */
    public List<T> filterUncacheable(List<T> data) {
        // Keeps input order and leaves the argument untouched. Unlike isCacheable, a null list
        // throws NullPointerException here.
        ArrayList<T> filteredList = new ArrayList<>();
        for (T item : data) {
            if (!isItemCacheable(item))
                filteredList.add(item);
        }
        return filteredList;
    }
}
