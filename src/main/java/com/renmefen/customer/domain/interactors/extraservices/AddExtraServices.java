/*
 * Takes a booking id and a service code and asks the service repository for the available slots
 * for that pair on a worker thread. The slot strings, or the NetworkException, are posted to the
 * callback on the main thread. execute stores the three inputs and queues this object, and run
 * uses them once.
 */
package com.renmefen.customer.domain.interactors.extraservices;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import java.util.List;

public class AddExtraServices implements Runnable{

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final RenmefenServiceRepository serviceRepository;
    private String bookingId;
    private String serviceCode;
    private Callback callback;

    public AddExtraServices(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    /**
     * All inputs are stored in fields before queuing, because run reads them later on the
     * executor's thread.
     */
    public void execute(String bookingId, String serviceCode, Callback callback) {
        this.bookingId = bookingId;
        this.serviceCode = serviceCode;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The list returned by getAvailableSlots is what onServices receives, passed on as it
            // came back.
            List<String> services = serviceRepository.getAvailableSlots(bookingId, serviceCode);
            deliverServices(services);
        } catch (NetworkException e) {
            deliverError(e);
        }
    }

    private void deliverServices(final List<String> services) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onServices(services);
            }
        });
    }

    private void deliverError(final Throwable throwable) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable);
            }
        });
    }

    public interface Callback{
        void onError(Throwable throwable);

        void onServices(List<String> services);
    }
}
