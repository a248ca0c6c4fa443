/*
 * Given a Booking, asks CustomerRepository for its RenmefenService on a background executor. It
 * posts the service, or a NetworkException, to a Callback on the main thread. Collaborators arrive
 * through the constructor. execute stores the booking and callback in fields before queuing run,
 * which reads them back on the executor thread.
 */
package com.renmefen.customer.domain.interactors.booking;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class ActivateBooking implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private Callback callback;
    private Booking booking;

    private final CustomerRepository customerRepository;

    public ActivateBooking(InteractorExecutor executor,
                        MainThread mainThread,
                        CustomerRepository customerRepository) {

        this.executor = executor;
        this.mainThread = mainThread;

        this.customerRepository = customerRepository;
    }

    /**
     * Each call overwrites the booking and callback fields. If execute is called twice before the
     * first run starts, both runs use the second booking and report to the second callback.
     */
    public void execute(Booking booking, Callback callback) {
        this.booking = booking;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Only NetworkException is caught. Any other unchecked exception leaves run on the
            // executor thread, and no callback is posted.
            notifySuccess(customerRepository.getBookingService(booking));
        } catch (NetworkException e) {
            notifyError(e);
        }
    }

    private void notifySuccess(final RenmefenService service) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                callback.onSuccess(service);
            }
        });
    }

    private void notifyError(final Throwable e) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    public interface Callback {
        void onSuccess(RenmefenService renmefenService);
        void onError(Throwable throwable);
    }
}
