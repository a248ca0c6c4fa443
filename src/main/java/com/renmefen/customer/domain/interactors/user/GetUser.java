/*
 * Loads the current customer asynchronously and records it in the session before reporting it.
 * fetchUser stores the refresh flag and callback and passes this object to the executor. run calls
 * repository.getCustomerOrRefresh with that flag, hands the Customer to
 * sessionManager.setCustomer, then posts the Customer through mainThread to onSuccess. A
 * NetworkException skips the session update and is posted to onError instead.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class GetUser implements Runnable {

    public interface Callback {
        void onSuccess(Customer customer);

        void onError(Throwable throwable);
    }

    /**
     * Read by run when it executes, so it holds the value from the latest fetchUser call.
     */
    private boolean forceRefresh;
    private SessionManager sessionManager;


    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    private Callback callback;

    public GetUser(SessionManager sessionManager, InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.sessionManager = sessionManager;
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Fetch the customer
     *
     * @param callback, An interface to listen the response
     */
    public void fetchUser(Callback callback) {
        // The one-argument form always resets the flag to false, so a true left by an earlier call
        // does not carry over.
        this.forceRefresh = false;
        this.callback = callback;

        this.executor.execute(this);
    }

    /**
     * Fetch the customer
     *
     * @param forceRefresh, Do we need to make a server call or do we have an already loaded copy from the server
     * @param callback, An interface to listen the response
     */
    public void fetchUser(boolean forceRefresh, Callback callback) {
        this.forceRefresh = forceRefresh;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final Customer customer = repository.getCustomerOrRefresh(forceRefresh);

            // This is done before posting, so the session already holds this customer by the time
            // onSuccess runs. If the repository throws, this line is skipped and the session is
            // not updated.
            sessionManager.setCustomer(customer);

            this.notifySuccess(customer);
        } catch (NetworkException exception) {
            this.notifyError(exception);
        }
    }

    private void notifySuccess(final Customer customer) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                GetUser.this.callback.onSuccess(customer);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                GetUser.this.callback.onError(throwable);
            }
        });
    }
}
