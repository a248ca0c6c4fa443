/*
 * Loads the customer's current service and reports it to a callback. execute stores the callback
 * and submits this object to the executor. run calls getCurrentService and posts the result, or a
 * NetworkException, through mainThread. Unlike the other interactors here, both posted tasks check
 * for a null callback first.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

public class GetRequestUseCase implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    private Callback callback;

    public GetRequestUseCase(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Passing null is allowed here; the posted tasks then drop the result instead of calling it.
     */
    public void execute(Callback callback) {
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            deliverService(serviceRepository.getCurrentService());
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    private void deliverService(final RenmefenService service) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the posted task, so a null callback, as set by
                // execute(null), drops the result silently instead of throwing
                // NullPointerException.
                if (callback != null) callback.onSuccess(service);
            }
        });
    }

    private void deliverError(final Throwable error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // Same guard as in the success path: with no callback, the error is discarded
                // without being reported.
                if (callback != null) callback.onError(error);
            }
        });
    }

    public interface Callback {
        void onSuccess(RenmefenService service);

        void onError(Throwable exception);
    }
}
