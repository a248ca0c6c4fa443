/*
 * Checks a promo code against the customer repository and reports the result through a callback.
 * execute stores the code and callback in fields, then hands this object to the executor. run
 * later reads those fields, asks the repository for the matching Promotions, and posts either
 * onSuccess or onError through mainThread. Only NetworkException becomes onError; any other
 * exception thrown in run, such as one caused by a null code, is not delivered to the callback.
 */
package com.renmefen.customer.domain.interactors.promocodes;

import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class CheckPromoCode implements Runnable {
    private final InteractorExecutor executor;

    private final MainThread mainThread;
    private final CustomerRepository customerRepository;

    /**
     * Written by execute and read by run, so run sees whatever the most recent execute stored, not
     * necessarily the value from the call that submitted it.
     */
    private String promoCode;
    private Callback callback;

    public CheckPromoCode(InteractorExecutor executor, MainThread mainThread, CustomerRepository customerRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.customerRepository = customerRepository;
    }

    public void execute(String promoCode, Callback callback) {
        this.promoCode = promoCode;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The code is upper-cased before the lookup, so "summer10" and "SUMMER10" query the
            // same value; a null code throws NullPointerException here, before the repository is
            // reached.
            deliverPromotions(customerRepository.getPromotions(promoCode.toUpperCase()));
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    private void deliverPromotions(final Promotions promotions) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(promotions);
            }
        });
    }

    private void deliverError(final Throwable exception) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(exception);
            }
        });
    }

    public interface Callback {
        void onSuccess(Promotions promotions);

        void onError(Throwable exception);
    }
}
