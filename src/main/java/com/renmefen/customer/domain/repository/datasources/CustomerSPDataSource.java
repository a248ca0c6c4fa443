/*
 * Holds one cached Customer. CustomerRepositoryImp refetches from the network on
 * InvalidCacheException and only logs SpException.
 */
package com.renmefen.customer.domain.repository.datasources;

import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.InvalidCacheException;
import com.renmefen.customer.domain.exceptions.SpException;

public interface CustomerSPDataSource {
    Customer getCachedCustomer() throws InvalidCacheException;
    void saveCustomer(Customer customer) throws SpException;
}
