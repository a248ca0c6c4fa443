/*
 * Declares local storage for vehicle and payment-method lists. CustomerRepositoryImp treats
 * InvalidCacheException from a read as a cue to fetch from the network, and only logs
 * PersistBddException from a save.
 */
package com.renmefen.customer.domain.repository.datasources;

import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.InvalidCacheException;
import com.renmefen.customer.domain.exceptions.PersistBddException;

import java.util.List;

public interface CustomerBddDataSource {

    List<Vehicle> getVehicles() throws InvalidCacheException;
    void saveVehicles(List<Vehicle> vehicles) throws PersistBddException;

    List<PaymentMethod> getPaymentMethods() throws InvalidCacheException;
    void savePaymentMethods(List<PaymentMethod> paymentMethods) throws PersistBddException;

}
