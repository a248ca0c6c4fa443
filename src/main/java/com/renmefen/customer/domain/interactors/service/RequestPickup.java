/*
 * Sends a service to the repository for update and returns the repository's version of it to a
 * callback. execute stores the service and callback and submits this object to the executor. run
 * calls updateService and posts its return value to onSuccess, or a NetworkException to onError,
 * through mainThread.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

public class RequestPickup implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    private Callback callback;
    /**
     * Held by reference from execute until run uses it, so edits the caller makes to this object
     * in between are what updateService receives.
     */
    private RenmefenService service;

    public RequestPickup(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    public void execute(RenmefenService service, Callback callback) {
        this.service = service;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            deliverService(serviceRepository.updateService(service));
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    /**
     * The parameter shadows the field, so onSuccess receives the object returned by updateService,
     * not necessarily the one passed to execute.
     */
    private void deliverService(final RenmefenService service) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(service);
            }
        });
    }

    private void deliverError(final Throwable error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    public interface Callback {
        void onSuccess(RenmefenService service);

        void onError(Throwable exception);
    }
}
