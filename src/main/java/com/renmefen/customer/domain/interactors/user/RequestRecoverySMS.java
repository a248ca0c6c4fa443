/*
 * Runs a phone-number-based repository call asynchronously and reports only whether it finished.
 * requestRecoverySms stores the number and callback and passes this object to the executor, and
 * run calls repository.deleteCustomer with the number. When that returns, a no-argument onSuccess
 * is posted through mainThread; a NetworkException is posted to onError instead.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class RequestRecoverySMS implements Runnable {

    public interface Callback {
        void onSuccess();

        void onError(Throwable throwable);
    }

    private String phoneNumber;

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    private Callback callback;

    public RequestRecoverySMS(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Request sending of a recovery sms
     *
     * @param phoneNumber, The customer's phone number
     * @param callback, An interface to listen the response
     */
    public void requestRecoverySms(String phoneNumber, Callback callback) {
        this.phoneNumber = phoneNumber;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // No value is taken from this call, so success carries no data to the callback.
            repository.deleteCustomer(phoneNumber);

            this.notifySuccess();
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess() {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The callback field is read when the posted Runnable runs, not when it was
                // posted, and a null callback turns the notice into a no-op instead of throwing.
                if(callback!=null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                if(callback!=null) {
                    callback.onError(throwable);
                }
            }
        });
    }
}
