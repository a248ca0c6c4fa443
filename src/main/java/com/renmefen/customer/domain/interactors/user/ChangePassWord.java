/*
 * Sends an old and a new password to the repository asynchronously and reports the Customer that
 * comes back. changePassword stores both passwords and the callback in fields, then passes this
 * object to the executor; when run is invoked, it hands both strings to repository.authenticate.
 * The returned Customer, or a caught NetworkException, is wrapped in a Runnable and posted through
 * mainThread, where the matching Callback method is called. The fields are shared between the
 * calling thread and run, so run uses whatever the latest changePassword call stored.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class ChangePassWord implements Runnable {

    public interface Callback {
        void onSuccess(Customer customer);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;
    private String oldPassword;
    private String newPassword;
    private Callback callback;

    public ChangePassWord(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Change Password
     *
     * @param oldPassword,  The old password
     * @param newPassword,  The new password
     * @param callback,     The callback
     */
    public void changePassword(String oldPassword, String newPassword, Callback callback) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.callback = callback;

        // The fields must be set before this hand-off, because run reads them rather than taking
        // parameters.
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final Customer customer = this.repository.authenticate(oldPassword, newPassword);

            this.notifySuccess(customer);
        } catch (NetworkException e) {
        	this.notifyError(e);
        }
    }

    private void notifySuccess(final Customer customer) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                ChangePassWord.this.callback.onSuccess(customer);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                ChangePassWord.this.callback.onError(throwable);
            }
        });
    }
}
