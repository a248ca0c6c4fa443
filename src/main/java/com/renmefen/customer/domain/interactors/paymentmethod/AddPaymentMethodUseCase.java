/*
 * Adds a payment method for a customer on a background executor, first linking it to tax data, and
 * delivers the resulting list on the main thread. execute stores the customer id, payment method,
 * tax data and callback in fields and queues this object. run reads those fields, may save the tax
 * data, and then calls addPaymentMethod. Both the result and a NetworkException are posted through
 * mainThread to the callback.
 */
package com.renmefen.customer.domain.interactors.paymentmethod;

import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class AddPaymentMethodUseCase implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository customerRepository;
    private Callback callback;
    private String customerId;

    private TaxData taxData;
    private PaymentMethod paymentMethod;

    public AddPaymentMethodUseCase(InteractorExecutor executor, MainThread mainThread,
                                   CustomerRepository customerRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.customerRepository = customerRepository;
    }


    public void execute(String customerId, PaymentMethod paymentMethod, TaxData taxData,
                        Callback callback) {
        this.customerId = customerId;
        this.paymentMethod = paymentMethod;
        this.taxData = taxData;
        this.callback = callback;
        executor.execute(this);
    }


    @Override
    public void run() {
        try {
            // Tax data without an id is saved first, and the id from the returned object is
            // written into the payment method. Tax data that already has an id is linked directly.
            // Null tax data leaves the payment method's tax id as it was. The caller's
            // PaymentMethod object is changed in place.
            if (taxData != null && taxData.getId() == null) {
                TaxData data = customerRepository.saveTaxData(this.taxData);
                this.paymentMethod.setTaxDataId(data.getId());
            } else if (this.taxData != null) {
                this.paymentMethod.setTaxDataId(this.taxData.getId());
            }
            // If saveTaxData succeeded but this call throws a NetworkException, this code does not
            // undo the saved tax data; it only reports onError.
            notifySuccess(customerRepository.addPaymentMethod(customerId, this.paymentMethod));
        } catch (NetworkException le) {
            notifyError(le);
        }
    }

    private void notifySuccess(final List<PaymentMethod> paymentMethods) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(paymentMethods);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable);
            }
        });
    }

    public interface Callback {
        void onSuccess(List<PaymentMethod> paymentMethods);

        void onError(Throwable e);
    }
}
