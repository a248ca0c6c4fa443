/*
 * Fetches one service by id and delivers it to a callback. execute records the id and callback and
 * submits this object to the executor. run asks the repository's getService for that id and posts
 * the returned RenmefenService to onSuccess through mainThread. A NetworkException from the lookup
 * is posted to onError instead; other exceptions are not caught.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

public class CancelReturn implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    private Callback callback;
    /**
     * Written by execute and read only when run executes, so a later execute call replaces the id
     * the pending run will use.
     */
    private String serviceId;

    public CancelReturn(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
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
            // Only getService is called here, and whatever it returns is passed to onSuccess
            // unchanged.
            deliverService(serviceRepository.getService(serviceId));
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    private void deliverService(final RenmefenService service) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(service);
            }
        });
    }

    /**
     * Takes Throwable although run only passes a NetworkException, matching the Callback
     * signature.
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
        void onSuccess(RenmefenService service);

        void onError(Throwable exception);
    }
}
