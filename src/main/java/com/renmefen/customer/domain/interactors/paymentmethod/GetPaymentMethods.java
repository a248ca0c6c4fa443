/*
 * Fetches the payment methods of the customer held by SessionManager on a background executor and
 * delivers them to a Callback on the main thread. execute takes only a refresh flag and the
 * callback. The customer id is not passed in; run reads it from sessionManager.getCustomer() on
 * the executor thread when the fetch starts.
 */
package com.renmefen.customer.domain.interactors.paymentmethod;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class GetPaymentMethods implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository customerRepository;
    private Callback callback;
    private SessionManager sessionManager;
    /**
     * Passed unchanged to getPaymentMethods; the repository decides what true changes.
     */
    private boolean forceRefresh;

    public GetPaymentMethods(SessionManager sessionManager, InteractorExecutor executor, MainThread mainThread,
                             CustomerRepository customerRepository) {
        this.sessionManager = sessionManager;
        this.executor = executor;
        this.mainThread = mainThread;
        this.customerRepository = customerRepository;
    }

    public void execute(boolean forceRefresh, Callback callback) {
        this.forceRefresh = forceRefresh;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // A NetworkException from the repository becomes onError. The session's customer is
            // looked up again on every run, so a change of customer between calls is picked up.
            notifySuccess(this.customerRepository.getPaymentMethods(sessionManager.getCustomer().getId(), forceRefresh));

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

        void onError(Throwable exception);
    }
}
