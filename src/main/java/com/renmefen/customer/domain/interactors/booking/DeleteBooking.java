/*
 * Cancels a booking by id through CustomerRepository on a background executor and reports the
 * outcome to a Callback on the main thread. Success carries no data. onSuccess is posted only
 * after cancelBooking returns without throwing, and a NetworkException is posted to onError
 * instead.
 */
package com.renmefen.customer.domain.interactors.booking;

import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class DeleteBooking implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private Callback callback;
    private String bookingId;

    private final CustomerRepository customerRepository;

    public DeleteBooking(InteractorExecutor executor,
                        MainThread mainThread,
                        CustomerRepository customerRepository) {

        this.executor = executor;
        this.mainThread = mainThread;

        this.customerRepository = customerRepository;
    }

    /**
     * bookingId is stored exactly as given. No null or empty check happens before the repository
     * receives it.
     */
    public void execute(String bookingId, Callback callback) {
        this.bookingId = bookingId;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            customerRepository.cancelBooking(bookingId);
            // This sits after cancelBooking inside the try. A thrown NetworkException skips it, so
            // one run posts either onSuccess or onError, never both.
            notifySuccess();
        } catch (NetworkException e) {
            notifyError(e);
        }
    }

    private void notifySuccess() {
        mainThread.post(new Runnable() {
            @Override public void run() {
                callback.onSuccess();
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
        void onSuccess();
        void onError(Throwable throwable);
    }
}
