/*
 * Cancels a service by id and signals completion without a result. execute stores the id and
 * callback and submits this object to the executor. run calls cancelService and then posts
 * onSuccess, or posts onError if a NetworkException is thrown, each through mainThread.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

public class CancelPickup implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    private Callback callback;
    /**
     * Set by execute before submission; run passes it unchanged to cancelService.
     */
    private String serviceId;

    public CancelPickup(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    public void execute(String serviceId, Callback callback) {
        this.serviceId = serviceId;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            serviceRepository.cancelService(serviceId);
            // Reached only when cancelService returns without throwing, so onSuccess never follows
            // a cancel that raised NetworkException.
            deliverSuccess();
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    private void deliverSuccess() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The error is wrapped in a posted Runnable so that onError is invoked through mainThread,
     * just as onSuccess is.
     */
    private void deliverError(final Throwable error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    public interface Callback {
        void onSuccess();

        void onError(Throwable exception);
    }
}
