/*
 * Converts customers between their API and domain forms. Reading from the API builds a Customer
 * with nested city, billing data and vehicles, each handled by its own mapper held in a static
 * field. Of the company and the push registration, only their ids are kept. Writing to the API
 * copies back a smaller set: identity, contact details, avatar, referral code, credit and billing
 * data.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiCustomer;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiPaymentMethod;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiVehicle;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.ListMapper;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;

public class ApiCustomerMapper implements Mapper<ApiCustomer, Customer> {

    /**
     * Shared static mappers, built once when the class loads and used by every instance.
     */
    private final static ListMapper<ApiVehicle, Vehicle> vehicleListMapper = new ListMapper<>(new ApiVehicleMapper());
    private final static ListMapper<ApiPaymentMethod, PaymentMethod> paymentMethodListMapper = new ListMapper<>(new ApiPaymentMethodMapper());
    private final static ApiBillingDataMapper billingDataMapper = new ApiBillingDataMapper();
    private final static ApiCityMApper cityMapper = new ApiCityMApper();

    @Override
    public ApiCustomer toApi(Customer o) {
        return toApiCustomer(o);
    }

    @Override
    public Customer toDomain(ApiCustomer o) {
        return toCustomer(o);
    }

    public Customer toCustomer(ApiCustomer apiCustomer) {
        if (apiCustomer == null)
            return null;
        Customer result = new Customer();
        result.setId(apiCustomer.getId());
        result.setFirstName(apiCustomer.getName());
        result.setLastName(apiCustomer.getLastName());
        result.setEmail(apiCustomer.getEmail());
        result.setPhoneNumber(apiCustomer.getPhone());
        result.setPicture(apiCustomer.getAvatarUrl());
        result.setReferralCode(apiCustomer.getReferralCode());
        result.setCredit(apiCustomer.getCredit());
        result.setRequestCount(apiCustomer.getRequestCount());
        // Only the company's id is kept, and a missing company gives null.
        result.setCompany(apiCustomer.getCompany() != null ? apiCustomer.getCompany().getId() : null);
        result.setCreated(apiCustomer.getCreated());
        result.setLastRequestTime(apiCustomer.getLastRequestTime());
        result.setCity(cityMapper.toCity(apiCustomer.getCity()));
        // The push registration's id becomes the GCM token. When the registration is missing, the
        // token is not set here.
        if (apiCustomer.getPushId() != null) {
            result.setGcmToken(apiCustomer.getPushId().getId());
        }
        result.setBillingInfo(billingDataMapper.toBillingData(apiCustomer.getBillingInfo()));
        // Vehicles go through vehicleListMapper, which is built on ApiVehicleMapper.
        result.setVehicles(vehicleListMapper.toDomain(apiCustomer.getVehicles()));
        return result;
    }

    /**
     * Request count, company, created and last request times, city, push id and vehicles are not
     * copied, so they stay unset on the result.
     */
    public ApiCustomer toApiCustomer(Customer customer) {
        if (customer == null)
            return null;
        ApiCustomer result = new ApiCustomer();
        result.setId(customer.getId());
        result.setName(customer.getFirstName());
        result.setLastName(customer.getLastName());
        result.setEmail(customer.getEmail());
        result.setPhone(customer.getPhoneNumber());
        result.setAvatarUrl(customer.getPicture());
        result.setReferralCode(customer.getReferralCode());
        result.setCredit(customer.getCredit());
        result.setBillingInfo(billingDataMapper.toApiBillingData(customer.getBillingInfo()));
        return result;
    }
}
