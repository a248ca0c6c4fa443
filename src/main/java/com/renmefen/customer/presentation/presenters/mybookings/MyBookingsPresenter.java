/*
 * Lists the user's bookings and handles deleting, activating and opening them. The list is
 * reloaded on start, on resume and after each successful delete, and every reload shows loading
 * and ends with the list or an error. Tapping a booking chooses between a locked and a cancellable
 * view, depending on how soon its pickup is.
 */
package com.renmefen.customer.presentation.presenters.mybookings;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.DeleteBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookings;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class MyBookingsPresenter extends Presenter<MyBookingsPresenter.View> {

    private final GetBookings getBookings;
    private final DeleteBooking deleteBooking;
    private final ActivateBooking activateBooking;


    public MyBookingsPresenter(GetBookings getBookings, DeleteBooking deleteBooking, ActivateBooking activateBooking) {
        this.getBookings = getBookings;
        this.deleteBooking = deleteBooking;
        this.activateBooking = activateBooking;

    }

    @Override
    public void onStart() {
        super.onStart();
        loadBookings();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBookings();
    }

    /**
     * The list goes to the view exactly as received; no null or empty check is made here.
     */
    private void loadBookings() {

        if(getView() != null){
            getView().showLoading();
        }

        getBookings.execute(new GetBookings.Callback() {
            @Override
            public void onSuccess(List<Booking> bookings) {
                if(getView() != null){

                    getView().hideLoading();
                    getView().showBookings(bookings);
                }

            }

            @Override
            public void onError(Throwable error) {
                if(getView() != null){
                    getView().hideLoading();
                    getView().showBookingsError();
                }
            }
        });

    }

    public void deleteBooking(String bookingId) {
        if(getView() != null) {
            getView().showLoading();
        }
        // The loading shown above stays on through success, because the reload it triggers shows
        // loading again and hides it only when the list or an error arrives.
        deleteBooking.execute(bookingId, new DeleteBooking.Callback() {
            @Override
            public void onSuccess() {
                // Reuses onResume to refresh the list, which also runs the base class's onResume
                // again.
                onResume();
            }

            @Override
            public void onError(Throwable error) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showDeleteError();
                }
            }
        });

    }

    public void activateBooking(Booking booking){
        // Called without a null check, so the view must be attached when this runs.
        getView().showLoading();

        activateBooking.execute(booking, new ActivateBooking.Callback() {
            @Override
            public void onSuccess(RenmefenService service) {
                if(getView() != null){
                    getView().hideLoading();
                    getView().showActivated(service);
                }
            }

            @Override
            public void onError(Throwable error) {
                if(getView() != null){
                    getView().hideLoading();
                    // Every activation error is reported the same way, with no message of its own.
                    getView().showActivationError("");
                }
            }
        });
    }

    public void onBookingClicked(Booking booking) {
        // Does nothing without a view. The limit 3600000L is 60 × 60 × 1000, one hour in
        // milliseconds. When the booking reports its pickup time as less than that, the locked
        // view is shown; otherwise the cancellable one is shown.
        if(getView() != null)
        {
            // Bookings picked up within one hour can no longer be cancelled
            if(booking.pickupTimeIsLessThan(3600000L)) {
                getView().showLockedBooking(booking);
            }
            else
            {
                getView().showCancellableBooking(booking);
            }
        }
    }

    public void onBookingDetailsClicked(Booking booking) {
        if(getView() != null) {
            getView().showBookingDetails(booking);
        }
    }

    public interface View extends Presenter.View {

        void showBookings(List<Booking> bookings);

        void showBookingsError();

        void showCancellableBooking(Booking booking);

        void showLockedBooking(Booking booking);

        void showDeleteError();

        void showActivated(RenmefenService service);

        void showActivationError(String message);

        void showBookingDetails(Booking booking);
    }

}
