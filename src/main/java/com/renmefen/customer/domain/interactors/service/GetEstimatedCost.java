/*
 * Asks the service repository for a price estimate and returns it to a callback. execute copies
 * its six arguments into fields and submits this object to the executor. run passes the five query
 * values, in the order type, start, end, location and item types, to estimatePrice. It then posts
 * the resulting Float, or a NetworkException, through mainThread.
 */
package com.renmefen.customer.domain.interactors.service;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import java.util.Date;
import java.util.List;

public class GetEstimatedCost implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;

    private final RenmefenServiceRepository serviceRepository;

    private Callback callback;
    private String serviceType;
    private String location;

    /**
     * Stored by reference, so changes the caller makes to this list or to the Date objects before
     * run executes are seen by the estimate.
     */
    private List<String> itemTypes;

    private Date startDate;

    private Date endDate;

    public GetEstimatedCost(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    public void execute(String serviceType, Date startDate, Date endDate,
                        String location, List<String> itemTypes,
                        Callback callback) {
        this.serviceType = serviceType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.location = location;
        this.itemTypes = itemTypes;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The estimate is passed on as a boxed Float, so a null from estimatePrice would reach
            // onSuccess as null rather than fail here.
            deliverCost(serviceRepository.estimatePrice(serviceType, startDate, endDate, location, itemTypes));
        } catch (NetworkException exception) {
            deliverError(exception);
        }
    }

    /**
     * The final parameter lets the anonymous Runnable capture the cost until mainThread runs it.
     */
    private void deliverCost(final Float cost) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(cost);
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
        void onSuccess(Float cost);

        void onError(Throwable exception);
    }
}
