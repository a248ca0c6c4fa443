/*
 * Passes a service id and a reason string to the repository's findService and hands the resulting
 * service to a callback. execute stores the id, reason and callback, then submits this object to
 * the executor. run makes the call and posts onSuccess or, on a NetworkException, onError through
 * mainThread. Other exceptions raised in run are not reported to the callback.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

public class RequestReturn implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    private Callback callback;
    private String serviceId;
    /**
     * Forwarded as given to findService; no null or empty check is made here.
     */
    private String reason;

    public RequestReturn(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    public void execute(String serviceId, String reason,  Callback callback) {
        this.serviceId = serviceId;
        this.reason = reason;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Both fields are read at run time, so a second execute before this runs changes the
            // id and reason that are used.
            deliverService(serviceRepository.findService(serviceId, reason));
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
