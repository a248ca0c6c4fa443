/*
 * Fetches all bookings from CustomerRepository on a background executor. It copies each one's
 * cover area name, icon and group from AreaRepository, then posts the list, or a NetworkException,
 * to a Callback on the main thread. The list the repository returned is changed in place and
 * posted as that same object, so the callback sees the enriched bookings.
 */
package com.renmefen.customer.domain.interactors.booking;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;

import java.util.List;

public class GetBookings implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private Callback callback;

    private final CustomerRepository customerRepository;

    private final AreaRepository areaRepository;

    public GetBookings(InteractorExecutor executor,
                         MainThread mainThread,
                         CustomerRepository customerRepository,
                         AreaRepository areaRepository) {

        this.executor = executor;
        this.mainThread = mainThread;

        this.customerRepository = customerRepository;
        this.areaRepository = areaRepository;
    }


    public void execute(Callback callback) {
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final List<Booking> bookings = customerRepository.getBookings();
            // Makes one blocking getCoverArea call per booking, in list order. An empty list skips
            // the loop and posts an empty list.
            for (Booking b : bookings) {
                CoverArea area = areaRepository.getCoverArea(b.getAreaId());
                // A booking whose area is not found keeps whatever area fields it already had and
                // is still included in the posted list.
                if (area != null) {
                    b.setAreaName(area.getName());
                    b.setAreaIcon(area.getIcon());
                    b.setAreaGroup(area.getGroup());
                }
            }
            notifySuccess(bookings);
        } catch (NetworkException e) {
            // If a getCoverArea call throws partway through, the bookings handled so far keep
            // their new area fields. The list is not posted, and only the error reaches the
            // callback.
            notifyError(e);
        }
    }

    private void notifySuccess(final List<Booking> bookings) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                callback.onSuccess(bookings);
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
        void onSuccess(List<Booking> bookings);
        void onError(Throwable throwable);
    }
}
