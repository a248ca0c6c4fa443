/*
 * Creates a booking through CustomerRepository on a background executor. It then copies the cover
 * area's name, icon and group onto it from AreaRepository and posts it to a Callback on the main
 * thread. The object enriched and posted is the Booking returned by createBooking, not the
 * argument given to execute. Its area id drives the lookup.
 */
package com.renmefen.customer.domain.interactors.booking;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;

public class CreateBooking implements Runnable {

    private final InteractorExecutor executor;
    private final MainThread mainThread;
    private Callback callback;
    private Booking booking;

    private final CustomerRepository customerRepository;

    private AreaRepository areaRepository;
    
    public CreateBooking(InteractorExecutor executor,
                        MainThread mainThread,
                        CustomerRepository customerRepository,
                         AreaRepository areaRepository) {

        this.executor = executor;
        this.mainThread = mainThread;

        this.customerRepository = customerRepository;
        this.areaRepository = areaRepository;
    }


    public void execute(Booking booking, Callback callback) {
        this.booking = booking;
        this.callback = callback;
        this.executor.execute(this);
    }

    @Override
    public void run() {
        try {
            final Booking b = customerRepository.createBooking(booking);
            // This is a second blocking call on the same executor thread. It only starts after
            // createBooking has returned.
            CoverArea area = areaRepository.getCoverArea(b.getAreaId());
            // When getCoverArea returns null, the booking is still posted as success, just without
            // area name, icon or group set by this method.
            if (area != null) {
                b.setAreaName(area.getName());
                b.setAreaIcon(area.getIcon());
                b.setAreaGroup(area.getGroup());
            }
            notifySuccess(b);
        } catch (NetworkException e) {
            notifyError(e);
        }
    }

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

    /**
     * Exactly one of these is posted per run that ends in a result or a NetworkException.
     */
    public interface Callback {
        void onSuccess(Booking booking);
        void onError(Throwable throwable);
    }
}
