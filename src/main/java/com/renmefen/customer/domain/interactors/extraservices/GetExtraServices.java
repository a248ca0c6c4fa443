/*
 * Looks up the extra services for one booking on a worker thread. It delivers them to the callback
 * on the main thread, or delivers the NetworkException instead. execute records the booking id and
 * the callback and queues this object, and run makes the single repository call.
 */
package com.renmefen.customer.domain.interactors.extraservices;

import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import java.util.List;

public class GetExtraServices implements Runnable {
    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private final RenmefenServiceRepository serviceRepository;
    private String bookingId;
    private Callback callback;

    public GetExtraServices(InteractorExecutor executor, MainThread mainThread, RenmefenServiceRepository serviceRepository) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.serviceRepository = serviceRepository;
    }

    public void execute(String bookingId, Callback callback) {
        this.bookingId = bookingId;
        this.callback = callback;
        executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Only NetworkException is handled; other exceptions end run without calling the
            // callback.
            List<ExtraService> services = serviceRepository.getExtraServices(bookingId);
            deliverServices(services);
        } catch (NetworkException e) {
            deliverError(e);
        }
    }

    private void deliverServices(final List<ExtraService> services) {
        // Posting keeps the callback methods on the main thread, whichever thread the executor
        // used.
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

    public interface Callback {
        void onError(Throwable throwable);

        void onServices(List<ExtraService> services);
    }
}
