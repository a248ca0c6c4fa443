package com.renmefen.customer.data.customer.datasources.bdd.entities.mapper;

import com.renmefen.customer.data.customer.datasources.api.entities.mapper.base.Mapper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.domain.entities.PaymentMethod;

public class BddPaymentMethodMapper implements Mapper<PaymentMethod, BddPaymentMethod> {

    @Override
    public PaymentMethod toApi(BddPaymentMethod bddPaymentMethod) {
        return toPaymentMethod(bddPaymentMethod);
    }

    @Override
    public BddPaymentMethod toDomain(PaymentMethod paymentMethod) {
        return toBddPaymentMethod(paymentMethod);
    }

    /**
     * Builds a new entity on each call. A field added to either class must be copied both here and
     * in toPaymentMethod, or it is lost when a payment method is saved and reloaded.
     */
    public BddPaymentMethod toBddPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethod == null) {
            return null;
        }

        BddPaymentMethod bddPaymentMethod = new BddPaymentMethod();
        bddPaymentMethod.setId(paymentMethod.getId());
        bddPaymentMethod.setLabel(paymentMethod.getLabel());
        bddPaymentMethod.setCardNumber(paymentMethod.getCardNumber());
        bddPaymentMethod.setBrand(paymentMethod.getBrand());
        bddPaymentMethod.setActive(paymentMethod.isActive());
        bddPaymentMethod.setMethodType(paymentMethod.getMethodType());
        bddPaymentMethod.setTaxDataId(paymentMethod.getTaxDataId());
        return bddPaymentMethod;
    }

    public PaymentMethod toPaymentMethod(BddPaymentMethod bddPaymentMethod) {
        if (bddPaymentMethod == null) {
            return null;
        }

        PaymentMethod paymentMethod = new PaymentMethod();
        paymentMethod.setId(bddPaymentMethod.getId());
        paymentMethod.setLabel(bddPaymentMethod.getLabel());
        paymentMethod.setCardNumber(bddPaymentMethod.getCardNumber());
        paymentMethod.setBrand(bddPaymentMethod.getBrand());
        paymentMethod.setActive(bddPaymentMethod.isActive());
        paymentMethod.setMethodType(bddPaymentMethod.getMethodType());
        paymentMethod.setTaxDataId(bddPaymentMethod.getTaxDataId());
        return paymentMethod;
    }
}
