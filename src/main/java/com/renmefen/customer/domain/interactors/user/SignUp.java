/*
 * Registers a customer asynchronously. signUp stores the Customer and callback and passes this
 * object to the executor, and run hands the Customer to repository.registerCustomer. The session
 * id string it returns is posted through mainThread to onSuccess, and a NetworkException is posted
 * to onError.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class SignUp implements Runnable {

    public interface Callback {
        void onSuccess(String sessionId);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    /**
     * Held only between signUp and run. A second signUp that stores its values before run reads
     * this field replaces it, so run would register the later customer.
     */
    private Customer customer;
    private Callback callback;

    public SignUp(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Sign up
     *
     * @param customer, The customer object to save
     * @param callback, An interface to listen the response
     */
    public void signUp(Customer customer, Callback callback) {
        this.customer = customer;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final String sessionId = repository.registerCustomer(customer);

            this.notifySuccess(sessionId);
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess(final String sessionId) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Posting means onSuccess runs wherever mainThread executes its Runnables, not on
                // the thread that made the repository call.
                SignUp.this.callback.onSuccess(sessionId);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                SignUp.this.callback.onError(throwable);
            }
        });
    }
}
