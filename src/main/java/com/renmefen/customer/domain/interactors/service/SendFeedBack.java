/*
 * Submits a FeedBack to the service repository and reports the outcome to a callback. execute
 * stores the feedback and callback and submits this object to the executor. run calls
 * submitFeedback and posts onSuccess or, for a NetworkException, onError through mainThread. Any
 * other exception thrown during submission is not passed to the callback.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

public class SendFeedBack implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    /**
     * Kept from execute until run reads it; only the reference is stored, so changes the caller
     * makes in between are what gets submitted.
     */
    private FeedBack feedBack;
    private Callback callback;

    public SendFeedBack(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Both fields are overwritten on each call, so only the latest feedback and callback are used
     * by any run that has not yet executed.
     */
    public void execute(FeedBack feedBack, Callback callback) {
        this.feedBack = feedBack;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // submitFeedback returns a RenmefenService, and it is passed to onSuccess as returned.
            deliverService(serviceRepository.submitFeedback(feedBack));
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
     * onError receives the NetworkException itself, typed as Throwable to match Callback.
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
