/*
 * Converts payment methods between the API entity and the domain PaymentMethod, field by field in
 * both directions. Several fields change name on the way: alias becomes label, cardLastNumbers
 * becomes cardNumber, source becomes token, and taxdata becomes taxDataId, and toApi reverses each
 * of these. A null input gives null back, so a ListMapper wrapping this mapper keeps null entries
 * in place.
 */
package com.renmefen.customer.data.customer.datasources.api.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.ApiPaymentMethod;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.domain.entities.PaymentMethod;

public class ApiPaymentMethodMapper implements Mapper<ApiPaymentMethod, PaymentMethod> {

    @Override
    public PaymentMethod toDomain(ApiPaymentMethod apiPaymentMethod) {
        if (apiPaymentMethod == null) {
            return null;
        }

        // Sets the same nine fields that toApi reads, in the same order, so a field added to one
        // direction needs its partner in the other.
        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setId(apiPaymentMethod.getId());
        paymentMethod.setName(apiPaymentMethod.getName());
        paymentMethod.setLabel(apiPaymentMethod.getAlias());
        paymentMethod.setCardNumber(apiPaymentMethod.getCardLastNumbers());
        paymentMethod.setToken(apiPaymentMethod.getSource());
        paymentMethod.setBrand(apiPaymentMethod.getBrand());
        paymentMethod.setActive(apiPaymentMethod.isActive());
        paymentMethod.setMethodType(apiPaymentMethod.getMethodType());
        paymentMethod.setTaxDataId(apiPaymentMethod.getTaxdata());

        return paymentMethod;
    }

    @Override
    public ApiPaymentMethod toApi(PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            return null;
        }

        ApiPaymentMethod apiPaymentMethod = new ApiPaymentMethod();
        apiPaymentMethod.setId(paymentMethod.getId());
        apiPaymentMethod.setName(paymentMethod.getName());
        apiPaymentMethod.setAlias(paymentMethod.getLabel());
        apiPaymentMethod.setCardLastNumbers(paymentMethod.getCardNumber());
        apiPaymentMethod.setSource(paymentMethod.getToken());
        apiPaymentMethod.setBrand(paymentMethod.getBrand());
        apiPaymentMethod.setActive(paymentMethod.isActive());
        apiPaymentMethod.setMethodType(paymentMethod.getMethodType());
        apiPaymentMethod.setTaxdata(paymentMethod.getTaxDataId());

        return apiPaymentMethod;
    }
}
