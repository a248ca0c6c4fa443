/*
 * Sends an edited Booking to CustomerRepository.updateBooking on a background executor. It posts
 * the Booking that call returns, or a NetworkException, to a Callback on the main thread. Unlike
 * CreateBooking, no area lookup happens, so the result is passed on exactly as the repository
 * returned it.
 */
package com.renmefen.customer.domain.interactors.booking;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class EditBooking implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private Callback callback;
    private Booking booking;

    private final CustomerRepository customerRepository;

    public EditBooking(InteractorExecutor executor,
                            MainThread mainThread,
                            CustomerRepository customerRepository) {

        this.executor = executor;
        this.mainThread = mainThread;

        this.customerRepository = customerRepository;
    }


    public void execute(Booking booking, Callback callback) {
        this.booking = booking;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            // The value posted is what updateBooking returns, which need not be the same object
            // handed to execute.
            notifySuccess(customerRepository.updateBooking(booking));
        } catch (NetworkException e) {
            notifyError(e);
        }
    }

    /**
     * The parameter shadows the booking field. The Runnable captures the parameter, so a later
     * execute cannot change which booking this post delivers, though the callback field is still
     * read at run time.
     */
    private void notifySuccess(final Booking booking) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                callback.onSuccess(booking);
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
        void onSuccess(Booking booking);
        void onError(Throwable throwable);
    }
}
