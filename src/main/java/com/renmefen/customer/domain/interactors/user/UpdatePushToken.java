/*
 * Passes a push token to the repository asynchronously and reports the Customer that comes back.
 * updatePushToken stores the token and callback and passes this object to the executor, and run
 * calls repository.getCustomer with the token. The Customer is posted through mainThread to
 * onSuccess, and a NetworkException to onError.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class UpdatePushToken implements Runnable {

    public interface Callback {
        void onSuccess(Customer customer);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    private String pushToken;
    private Callback callback;

    public UpdatePushToken(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Update Push Token
     *
     * @param pushToken, The push token to update
     * @param callback, The callback
     */
    public void updatePushToken(String pushToken, Callback callback) {
        this.pushToken = pushToken;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The token is the only input to this call, and the returned Customer is passed on
            // unchanged.
            final Customer customer = repository.getCustomer(pushToken);

            this.notifySuccess(customer);
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess(final Customer customer) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Null callbacks are tolerated. The check happens when the posted Runnable runs,
                // so passing null to updatePushToken simply discards the result instead of
                // throwing.
                if(callback!=null) {
                    UpdatePushToken.this.callback.onSuccess(customer);
                }
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                if(callback!=null) {
                    UpdatePushToken.this.callback.onError(throwable);
                }
            }
        });
    }
}
