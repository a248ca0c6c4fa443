/*
 * Sets a new password asynchronously from a phone number, a code and the new password.
 * setNewPassword stores all four arguments in fields and passes this object to the executor, and
 * run forwards the three strings to repository.setNewPassword. The token string it returns is
 * posted through mainThread to onSuccess. Either a NetworkException or a SetNewPasswordException
 * is posted to onError.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.exceptions.SetNewPasswordException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class SetNewPassword implements Runnable {

    public interface Callback {
        void onSuccess(String token);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;
    private String phoneNumber;
    private String code;
    private String newPassword;
    private Callback callback;

    public SetNewPassword(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Set new password
     *
     * @param phoneNumber, The phone number
     * @param code, The code sent by sms
     * @param newPassword, The new password to save
     * @param callback, The callback
     */
    public void setNewPassword(String phoneNumber, String code, String newPassword, Callback callback) {
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.newPassword = newPassword;
        this.callback = callback;

        // Execution is handed off only after every field is assigned, because run reads the fields
        // instead of taking arguments.
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final String token = this.repository.setNewPassword(phoneNumber, code, newPassword);

            this.notifySuccess(token);
        } catch (NetworkException | SetNewPasswordException e) {
        	this.notifyError(e);
        }
    }

    private void notifySuccess(final String token) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                SetNewPassword.this.callback.onSuccess(token);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                SetNewPassword.this.callback.onError(throwable);
            }
        });
    }
}
