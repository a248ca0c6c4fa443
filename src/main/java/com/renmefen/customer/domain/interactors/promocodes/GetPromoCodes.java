/*
 * Loads the customer's list of promo codes and hands it to a callback. execute records the
 * callback and passes this object to the executor, whose run fetches the list from the repository.
 * run then posts the outcome through mainThread, so the callback is invoked from the task given to
 * mainThread.post rather than inside the repository call. A NetworkException is reported through
 * onError; no other exception type is caught.
 */
package com.renmefen.customer.domain.interactors.promocodes;

import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class GetPromoCodes implements Runnable {
    private final InteractorExecutor executor;

    private final MainThread mainThread;
    private final CustomerRepository customerRepository;

    private Callback callback;

    public GetPromoCodes(InteractorExecutor executor, MainThread mainThread, CustomerRepository customerRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.customerRepository = customerRepository;
    }

    /**
     * No fetch happens until the executor runs this object, and the callback field is replaced on
     * every call.
     */
    public void execute(Callback callback) {
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            deliverPromoCodes(customerRepository.getPromoCodes());
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    /**
     * The list reaches onSuccess exactly as the repository returned it, without filtering.
     */
    private void deliverPromoCodes(final List<PromoCode> promoCodes) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(promoCodes);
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
        void onSuccess(List<PromoCode> promoCodes);

        void onError(Throwable exception);
    }
}
