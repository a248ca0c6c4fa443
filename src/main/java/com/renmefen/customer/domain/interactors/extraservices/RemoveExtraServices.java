/*
 * Takes a booking id and a service code and asks the service repository for its available times
 * for that pair on a worker thread. The list of strings, or the NetworkException, is posted to the
 * callback on the main thread. execute saves the inputs and queues this object for run.
 */
package com.renmefen.customer.domain.interactors.extraservices;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import java.util.List;

public class RemoveExtraServices implements Runnable{

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final RenmefenServiceRepository serviceRepository;
    private String bookingId;
    private String serviceCode;
    private Callback callback;

    public RemoveExtraServices(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    public void execute(String bookingId, String serviceCode, Callback callback) {
        this.bookingId = bookingId;
        this.serviceCode = serviceCode;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // getAvailableTimes is called with the booking id first and the service code second,
            // and its list is passed to onServices as returned.
            List<String> services = serviceRepository.getAvailableTimes(bookingId, serviceCode);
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
