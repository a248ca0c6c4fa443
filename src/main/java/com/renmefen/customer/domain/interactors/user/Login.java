/*
 * Logs in asynchronously. login stores the username, password and callback in fields and passes
 * this object to the executor. run then sends the credentials to repository.login. The session id
 * string it returns is posted through mainThread to onSuccess, while a NetworkException is posted
 * to onError.
 */
package com.renmefen.customer.domain.interactors.user;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class Login implements Runnable {

    public interface Callback {
        void onSuccess(String sessionId);

        void onError(Throwable throwable);
    }

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final CustomerRepository repository;
    private String username;
    private String password;
    /**
     * Set on every login call and dereferenced inside the posted Runnable, so a null callback
     * throws there rather than in login.
     */
    private Callback callback;

    public Login(InteractorExecutor executor, MainThread mainThread, CustomerRepository repository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.repository = repository;
    }

    /**
     * Login
     *
     * @param username, The username
     * @param password, The password
     * @param callback, The callback
     */
    public void login(String username, String password, Callback callback) {
        this.username = username;
        this.password = password;
        this.callback = callback;

        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final String sessionId = this.repository.login(username, password);

            this.notifySuccess(sessionId);
        } catch (NetworkException e) {
        	this.notifyError(e);
        }
    }

    private void notifySuccess(final String sessionId) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                Login.this.callback.onSuccess(sessionId);
            }
        });
    }

    private void notifyError(final Throwable throwable) {
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                Login.this.callback.onError(throwable);
            }
        });
    }
}
