/*
 * Caches the current customer in preferences as Gson JSON under the single key "user_key".
 * saveCustomer writes this key and getCachedCustomer reads it back.
 */
package com.renmefen.customer.data.customer.datasources.sp;

import com.google.gson.Gson;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.InvalidCacheException;
import com.renmefen.customer.domain.exceptions.SpException;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;

public class CustomerSPDataSourceImp implements CustomerSPDataSource {
    private PreferencesUtils preferencesUtils;

    public CustomerSPDataSourceImp(PreferencesUtils preferencesUtils) {
        this.preferencesUtils = preferencesUtils;
    }

    @Override
    public void saveCustomer(Customer user) throws SpException {
        try {
            Gson gson = new Gson();
            // Any failure here, including serialization, is rethrown as SpException and its cause
            // is dropped. Saving null stores the text "null", which later reads back as no
            // customer.
            preferencesUtils.put("user_key", gson.toJson(user));
        } catch (Exception e) {
            throw new SpException();
        }
    }

    @Override
    public Customer getCachedCustomer() throws InvalidCacheException {
        // Any read or parse failure, or no cached customer, becomes InvalidCacheException without
        // its cause.
        try {
            Gson gson=new Gson();
            String json = preferencesUtils.get("user_key", String.class, "");
            Customer customer = gson.fromJson(json,Customer.class);
            // This exception is caught just below and replaced by a new one, so callers see the
            // same type either way. When the key is absent, the default "" parses to null and ends
            // up here.
            if (customer == null) throw new InvalidCacheException();
            return customer;
        } catch (Exception e) {
            throw new InvalidCacheException();
        }
    }
}
