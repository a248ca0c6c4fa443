/*
 * Declares the customer-side data operations: account and password, profile, import, tax data,
 * promotions, vehicles, payment methods and bookings. Every method can throw NetworkException. The
 * methods that take a refresh flag let the caller choose between a fresh network read and the copy
 * kept locally by CustomerRepositoryImp. The other methods there simply pass through to the
 * network.
 */
package com.renmefen.customer.domain.repository;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;

import java.io.File;
import java.util.List;

public interface CustomerRepository {

    String registerCustomer(Customer customer) throws NetworkException;
    String login(String email, String password) throws NetworkException;
    Customer authenticate(String token, String customerId) throws NetworkException;
    /**
     * With refresh=false the implementation answers from its SP customer cache when it can. With
     * true it forces a network read, which is then written back to that cache and the vehicles to
     * the bdd store.
     */
    Customer getCustomerOrRefresh(boolean refresh) throws NetworkException;
    Customer updateCustomer(Customer customer) throws NetworkException;
    void deleteCustomer(String customerId) throws NetworkException;
    String setNewPassword(String token, String customerId, String password) throws NetworkException;

    Customer importCustomer(File file) throws NetworkException;
    List<TaxData> getTaxData() throws NetworkException;
    TaxData saveTaxData(TaxData taxData) throws NetworkException;
    Promotions getPromotions(String promoCode) throws NetworkException;
    List<PromoCode> getPromoCodes() throws NetworkException;

    /**
     * Same flag as getCustomerOrRefresh. In the implementation, false is served from the bdd
     * vehicle list unless that read throws InvalidCacheException.
     */
    List<Vehicle> getVehicles(boolean refresh) throws NetworkException;
    /**
     * Both vehicle mutations return a list of vehicles, not just the one changed, exactly as the
     * network source delivers it.
     */
    List<Vehicle> addVehicle(Vehicle vehicle) throws NetworkException;
    Vehicle getVehicle(String id) throws NetworkException;
    List<Vehicle> removeVehicle(Vehicle vehicle) throws NetworkException;
    void deleteVehicle(String vehicleId) throws NetworkException;

    /**
     * In the implementation, customerId reaches only the network call. The local bdd read takes no
     * customer id.
     */
    List<PaymentMethod> getPaymentMethods(String customerId, boolean refresh) throws NetworkException;;
    List<PaymentMethod> addPaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException;
    List<PaymentMethod> getPaymentMethodsFor(String customerId, String vehicleId) throws NetworkException;
    List<PaymentMethod> updatePaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException;
    List<PaymentMethod> removePaymentMethod(String customerId, String paymentMethodId) throws NetworkException;

    List<Booking> getBookings() throws NetworkException;
    Booking createBooking(Booking booking) throws NetworkException;
    void cancelBooking(String serviceId) throws NetworkException;
    Booking updateBooking(Booking booking) throws NetworkException;
    RenmefenService getBookingService(Booking booking) throws NetworkException;
    Customer getCustomer(String customerId) throws NetworkException;
}
