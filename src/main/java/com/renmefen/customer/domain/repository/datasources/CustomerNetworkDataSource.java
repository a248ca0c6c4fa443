/*
 * Declares the remote operations behind CustomerRepositoryImp, which forwards most of its calls
 * here unchanged. The vehicle and payment-method mutations return a whole list instead of a single
 * item. This lets the repository store the returned payment-method list locally. Every operation
 * signals failure with NetworkException, which the repository passes on to its caller except in
 * the password change.
 */
package com.renmefen.customer.domain.repository.datasources;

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

public interface CustomerNetworkDataSource {
    String registerCustomer(Customer customer) throws NetworkException;
    String login(String email, String password) throws NetworkException;
    Customer authenticate(String token, String customerId) throws NetworkException;
    /**
     * The no-argument form serves the repository's getCustomerOrRefresh, both on refresh and after
     * a cache miss. The id-taking overload at the end serves getCustomer(String).
     */
    Customer getCustomer() throws NetworkException;
    Customer updateCustomer(Customer customer) throws NetworkException;
    /**
     * The repository passes its three strings here in the same positions it received them.
     */
    String setNewPassword(String token, String customerId, String newPassword) throws NetworkException;

    Customer importCustomer(File file) throws NetworkException;
    List<TaxData> getTaxData() throws NetworkException;
    TaxData saveTaxData(TaxData taxData) throws NetworkException;
    Promotions getPromotions(String promoCode) throws NetworkException;
    List<PromoCode> getPromoCodes() throws NetworkException;

    List<Vehicle> getVehicles() throws NetworkException;
    List<Vehicle> addVehicle(Vehicle vehicle) throws NetworkException;
    List<Vehicle> removeVehicle(Vehicle vehicle) throws NetworkException;
    Vehicle getVehicle(String id) throws NetworkException;
    void deleteVehicle(String vehicleId) throws NetworkException;

    /**
     * Every payment-method call carries customerId. getPaymentMethodsFor also narrows the result
     * by vehicleId.
     */
    List<PaymentMethod> getPaymentMethods(String customerId) throws NetworkException;
    List<PaymentMethod> addPaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException;
    List<PaymentMethod> getPaymentMethodsFor(String customerId, String vehicleId) throws NetworkException;
    List<PaymentMethod> updatePaymentMethod(String customerId, PaymentMethod paymentMethod) throws NetworkException;
    List<PaymentMethod> removePaymentMethod(String customerId, String paymentMethodId) throws NetworkException;

    List<Booking> getBookings() throws NetworkException;
    Booking createBooking(Booking booking) throws NetworkException;
    void cancelBooking(String serviceId) throws NetworkException;
    Booking updateBooking(Booking booking) throws NetworkException;
    void deleteCustomer(String customerId) throws NetworkException;
    RenmefenService getBookingService(Booking booking) throws NetworkException;
    Customer getCustomer(String customerId) throws NetworkException;

}
