/*
 * Fetches all bookings on a background executor and reports two values to a Callback on the main
 * thread. The first is the total count. The second is the first booking, in list order, for which
 * pickupTimeIsLessThan(3600000L) is true. Only that chosen booking gets an area lookup, and only
 * its name and icon are copied from the CoverArea.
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

public class GetBookingsCount implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private Callback callback;

    private final CustomerRepository customerRepository;

    private final AreaRepository areaRepository;

    public GetBookingsCount(InteractorExecutor executor,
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
            // This stays null when no booking qualifies, including when the list is empty.
            // onSuccess can therefore receive a null booking alongside the count, for example 0
            // and null.
            Booking closestBooking = null;
            // first booking whose pickup is less than one hour away
            for (Booking b : bookings) {
                    // List order decides the pick. With three bookings where the second and third
                    // both pass, the second is chosen and break stops the loop, so the third gets
                    // no area lookup.
                    if (b.pickupTimeIsLessThan(3600000L)) {
                        CoverArea area = areaRepository.getCoverArea(b.getAreaId());
                        if (area != null) {
                            b.setAreaName(area.getName());
                            b.setAreaIcon(area.getIcon());
                        }
                        closestBooking = b;
                        break;
                    }
            }
            // The count is the size of the whole list, not of qualifying bookings. Five bookings
            // with one qualifying still posts count 5.
            notifySuccess(bookings.size(), closestBooking);
        } catch (NetworkException e) {
            notifyError(e);
        }
    }

    /**
     * Both values are final captures, so this post delivers the count and booking from this run
     * even if execute starts another.
     */
    private void notifySuccess(final int count, final Booking closestBooking) {
        mainThread.post(new Runnable() {
            @Override public void run() {
                callback.onSuccess(count, closestBooking);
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
        void onSuccess(int count, Booking booking);
        void onError(Throwable throwable);
    }
}
