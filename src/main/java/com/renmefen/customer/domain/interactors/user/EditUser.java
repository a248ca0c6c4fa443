/*
 * Updates the customer asynchronously from either a Customer object or a File. Each editUser
 * overload stores its input, clears the other input to null, saves the callback and passes this
 * object to the executor. When run is invoked, it picks the repository call from whichever input
 * is non-null. It then posts the resulting Customer, or a NetworkException, through mainThread to
 * the callback.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.io.File;

public class EditUser implements Runnable {

    public interface Callback {
        void onSuccess(Customer customer);

        void onError(Throwable throwable);
    }

    private Customer customer;

    private File file;

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;

    private Callback callback;

    public EditUser(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Edit user interface
     *
     * @param customer, The customer to edit
     * @param callback, An interface to listen the response
     */
    public void editUser(Customer customer, Callback callback) {
        this.customer = customer;
        // Clearing the file keeps run from importing a file left over from an earlier call on this
        // same instance; the File overload clears customer the same way.
        this.file = null;
        this.callback = callback;

        this.executor.execute(this);
    }

    /**
     * Edit user interface
     *
     * @param file, The file to edit the customer with
     * @param callback, An interface to listen the response
     */
    public void editUser(File file, Callback callback) {
        this.file = file;
        this.customer = null;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Customer is checked first. If both inputs are null, for example after
            // editUser((Customer) null, callback), neither branch runs and the callback is never
            // called.
            if(customer!=null) {
                final Customer result = repository.updateCustomer(customer);
                this.notifySuccess(result);
            }else if(file!=null) {
                final Customer result = repository.importCustomer(file);
                this.notifySuccess(result);
            }
        } catch (NetworkException e) {
            this.notifyError(e);
        }
    }

    private void notifySuccess(final Customer customer) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                EditUser.this.callback.onSuccess(customer);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                EditUser.this.callback.onError(throwable);
            }
        });
    }
}
