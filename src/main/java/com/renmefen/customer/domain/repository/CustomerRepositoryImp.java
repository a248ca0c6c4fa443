/*
 * Implements the customer repository on three sources: a network source used by every method, an
 * SP source holding the cached Customer, and a bdd source holding vehicle and payment-method
 * lists. Most methods forward straight to the network. The refresh-aware reads either go to the
 * network directly or try the local copy first, falling back to the network on
 * InvalidCacheException, and write each network result back locally. Local write failures
 * (PersistBddException, SpException) are only logged, so the caller still gets the network data.
 * NetworkException reaches the caller unchanged everywhere except setNewPassword, where it becomes
 * SetNewPasswordException.
 */
package com.renmefen.customer.domain.repository;

import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.InvalidCacheException;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.exceptions.PersistBddException;
import com.renmefen.customer.domain.exceptions.SetNewPasswordException;
import com.renmefen.customer.domain.exceptions.SpException;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomerRepositoryImp implements CustomerRepository{

    /**
     * Reached by every method of this class. Its NetworkException is caught only in
     * setNewPassword.
     */
    private final CustomerNetworkDataSource networkDataSource;
    /**
     * A read that throws InvalidCacheException makes the calling method fetch from the network
     * instead, then save that result here.
     */
    private final CustomerBddDataSource bddDataSource;
    /**
     * Only getCustomerOrRefresh reads or writes this source.
     */
    private final CustomerSPDataSource spDataSource;

    /**
     * No argument is checked for null, so a null source fails only when a method first reaches it.
     */
    public CustomerRepositoryImp(CustomerNetworkDataSource networkDataSource, CustomerBddDataSource bddDataSource, CustomerSPDataSource spDataSource) {
        this.networkDataSource = networkDataSource;
        this.bddDataSource = bddDataSource;
        this.spDataSource = spDataSource;
    }

    @Override
    public String registerCustomer(Customer customer) throws NetworkException {
        return networkDataSource.registerCustomer(customer);
    }

    @Override
    public String login(String email, String password) throws NetworkException {
        return networkDataSource.login(email, password);
    }

    @Override
    public Customer authenticate(String token, String customerId) throws NetworkException {
        return networkDataSource.authenticate(token, customerId);
    }

    @Override
    public Customer getCustomerOrRefresh(boolean refresh) throws NetworkException {
        // The result is assigned before any local write, so a failed write still returns the
        // fetched customer. It stays null only if a source itself returns null.
        Customer customer = null;

        // refresh=true skips the SP cache entirely and always contacts the network.
        if (refresh) {
            try {
                // Writes happen in order: SP cache first, then the customer's vehicles to the bdd
                // store. If saveCustomer throws SpException, the vehicle write is skipped.
                customer = networkDataSource.getCustomer();

                // Persist fresh data from network into the cache
                spDataSource.saveCustomer(customer);

                // Persist fresh data from network into the bdd
                bddDataSource.saveVehicles(customer.getVehicles());
            } catch (PersistBddException | SpException e){
                // Local write failures are logged and swallowed, so storage trouble never replaces
                // fresh network data with an exception.
                LogUtils.error(getClass().getSimpleName(), e.getMessage());
            }
        } else {
            // refresh=false: the SP cache answers first, and the network is contacted only when it
            // throws InvalidCacheException.
            try {
                // First try to return data from the cache
                customer = spDataSource.getCachedCustomer();
            } catch (InvalidCacheException e) {
                try {
                    // This is the same fetch-then-store sequence as the refresh branch. A
                    // NetworkException here propagates even though the cache miss itself was
                    // handled.
                    customer = networkDataSource.getCustomer();

                    // Persist fresh data from network into the cache
                    spDataSource.saveCustomer(customer);

                    // Persist fresh data from network into the bdd
                    bddDataSource.saveVehicles(customer.getVehicles());
                } catch (PersistBddException | SpException ex){
                    LogUtils.error(getClass().getSimpleName(), ex.getMessage());
                }
            }
        }
        // Example: refresh=false with a valid cache returns the cached customer with no network
        // call and no writes.
        return customer;
    }

    @Override
    public Customer updateCustomer(Customer customer) throws NetworkException {
        return networkDataSource.updateCustomer(customer);
    }

    @Override
    public Customer importCustomer(File file) throws NetworkException {
        return networkDataSource.importCustomer(file);
    }

    @Override
    public Promotions getPromotions(String promoCode) throws NetworkException {
        return networkDataSource.getPromotions(promoCode);
    }

    @Override
    public List<PromoCode> getPromoCodes() throws NetworkException {
        return networkDataSource.getPromoCodes();
    }

    @Override
    public Customer getCustomer(String customerId) throws NetworkException {
        return networkDataSource.getCustomer(customerId);
    }

    @Override
    public void deleteCustomer(String customerId) throws NetworkException {
        networkDataSource.deleteCustomer(customerId);
    }

    /**
     * Forwards the three arguments in the order received. Any NetworkException becomes a new
     * SetNewPasswordException, which carries neither the original exception nor its message.
     */
    @Override
    public String setNewPassword(String customerId, String oldPassword, String newPassword) throws SetNewPasswordException {
        try {
            return networkDataSource.setNewPassword(customerId, oldPassword, newPassword);
        } catch (NetworkException e) {
            throw new SetNewPasswordException();
        }
    }

    @Override
    public List<Vehicle> getVehicles(boolean refresh) throws NetworkException {
        // Set by the bdd read or the network fetch, so null is returned only when that source
        // returns null.
        List<Vehicle> vehicles = null;
        // refresh=true always fetches from the network and stores the list in the bdd source.
        if (refresh) {
            try {
                // Stored locally so that a later getVehicles(false) can be answered by the bdd
                // source without a network call.
                vehicles = networkDataSource.getVehicles();

                // Persist fresh data from network into the bdd
                bddDataSource.saveVehicles(vehicles);
            } catch (PersistBddException e) {
                LogUtils.error(getClass().getSimpleName(), e.getMessage());
            }
        } else {
            try {
                // The local bdd list is tried first. InvalidCacheException falls back to the
                // network, whose list is then saved.
                vehicles = bddDataSource.getVehicles();
            } catch (InvalidCacheException e) {
                try {
                    vehicles = networkDataSource.getVehicles();

                    // Persist fresh data from network into the bdd
                    bddDataSource.saveVehicles(vehicles);
                } catch (PersistBddException ex) {
                    LogUtils.error(getClass().getSimpleName(), ex.getMessage());
                }
            }
        }
        return vehicles;
    }

    @Override
    public List<Vehicle> addVehicle(Vehicle vehicle) throws NetworkException {
        // Vehicle add, get, remove and delete call only the network source. The returned lists are
        // not written to the bdd here, unlike the payment-method mutations below.
        return networkDataSource.addVehicle(vehicle);
    }

    @Override
    public Vehicle getVehicle(String id) throws NetworkException {
        return networkDataSource.getVehicle(id);
    }

    @Override
    public List<Vehicle> removeVehicle(Vehicle vehicle) throws NetworkException {
        return networkDataSource.removeVehicle(vehicle);
    }

    @Override
    public void deleteVehicle(String vehicleId) throws NetworkException {
        networkDataSource.deleteVehicle(vehicleId);
    }

    @Override
    public List<PaymentMethod> getPaymentMethods(String customerId, boolean refresh) throws NetworkException {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        if (refresh) {
            try {
                // Follows the same cache-then-network policy as getVehicles. When a save fails,
                // the list just fetched is still returned.
                paymentMethods = networkDataSource.getPaymentMethods(customerId);

                // Persist fresh data from network into the bdd
                bddDataSource.savePaymentMethods(paymentMethods);
            } catch (PersistBddException e) {
                LogUtils.error(getClass().getSimpleName(), e.getMessage());
            }
        } else {
            try {
                paymentMethods = bddDataSource.getPaymentMethods();
            } catch (InvalidCacheException e) {
                try {
                    paymentMethods = networkDataSource.getPaymentMethods(customerId);

                    // Persist fresh data from network into the bdd
                    bddDataSource.savePaymentMethods(paymentMethods);
                } catch (PersistBddException ex) {
                    LogUtils.error(getClass().getSimpleName(), ex.getMessage());
                }
            }
        }
        return paymentMethods;
    }

    @Override
    public List<PaymentMethod> addPaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        try {
            // The list returned by the network is written to the bdd and handed back. If the save
            // fails, it is logged and the network list is still returned.
            paymentMethods = networkDataSource.addPaymentMethod(customerId, paymentMethod);

            // Persist fresh data from network into the bdd
            bddDataSource.savePaymentMethods(paymentMethods);
        } catch (PersistBddException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return paymentMethods;
    }

    @Override
    public List<PaymentMethod> getPaymentMethodsFor(String customerId, String vehicleId) throws NetworkException {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        try {
            // The vehicle-specific list is stored with the same savePaymentMethods call that the
            // full customer list uses.
            paymentMethods = networkDataSource.getPaymentMethodsFor(customerId, vehicleId);

            // Persist fresh data from network into the bdd
            bddDataSource.savePaymentMethods(paymentMethods);
        } catch (PersistBddException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return paymentMethods;
    }

    @Override
    public List<PaymentMethod> updatePaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        try {
            // Same save-and-return pattern as addPaymentMethod, using the list the network returns
            // after the update.
            paymentMethods = networkDataSource.updatePaymentMethod(customerId, paymentMethod);

            // Persist fresh data from network into the bdd
            bddDataSource.savePaymentMethods(paymentMethods);
        } catch (PersistBddException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return paymentMethods;
    }

    @Override
    public List<PaymentMethod> removePaymentMethod(String customerId, String paymentMethodId) throws NetworkException {
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        try {
            // Same save-and-return pattern, using the list the network returns after the removal.
            paymentMethods = networkDataSource.removePaymentMethod(customerId, paymentMethodId);

            // Persist fresh data from network into the bdd
            bddDataSource.savePaymentMethods(paymentMethods);
        } catch (PersistBddException e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }

        return paymentMethods;
    }

    @Override
    public List<TaxData> getTaxData() throws NetworkException {
        // Tax data, promotions and bookings keep no local copy, so each call goes to the network.
        return networkDataSource.getTaxData();
    }

    @Override
    public TaxData saveTaxData(TaxData taxData) throws NetworkException {
        return networkDataSource.saveTaxData(taxData);
    }

    @Override
    public List<Booking> getBookings() throws NetworkException {
        return networkDataSource.getBookings();
    }

    @Override
    public Booking createBooking(Booking booking) throws NetworkException {
        return networkDataSource.createBooking(booking);
    }

    @Override
    public void cancelBooking(String serviceId) throws NetworkException {
        networkDataSource.cancelBooking(serviceId);
    }

    @Override
    public Booking updateBooking(Booking booking) throws NetworkException {
        return networkDataSource.updateBooking(booking);
    }

    @Override
    public RenmefenService getBookingService(Booking booking) throws NetworkException {
        return networkDataSource.getBookingService(booking);
    }
}
