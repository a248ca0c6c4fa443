/*
 * Sends a payment method for a customer to CustomerRepository.updatePaymentMethod on a background
 * executor and hands the list it returns to a Callback on the main thread. execute records the
 * customer id, payment method and callback in fields before queuing this object. run reads them on
 * the executor thread, so the fields keep the values of the latest execute call at the time run
 * reads them.
 */
package com.renmefen.customer.domain.interactors.paymentmethod;

import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class EditPaymentMethod implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository customerRepository;
    private Callback callback;
    private String customerId;
    private PaymentMethod paymentMethod;

    public EditPaymentMethod(InteractorExecutor executor, MainThread mainThread,
                             CustomerRepository customerRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.customerRepository = customerRepository;
    }


    public void execute(String customerId, PaymentMethod paymentMethod, Callback callback) {
        this.customerId = customerId;
        this.paymentMethod = paymentMethod;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Only NetworkException is turned into onError; the payment method is passed to the
            // repository exactly as execute received it.
            notifySuccess(customerRepository.updatePaymentMethod(customerId, paymentMethod));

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

    /**
     * Both notify methods post to mainThread instead of calling the callback directly, which keeps
     * callback code off the executor thread.
     */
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

        void onError(Throwable exception);
    }
}
