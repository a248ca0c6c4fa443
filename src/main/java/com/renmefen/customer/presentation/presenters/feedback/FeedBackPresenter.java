/*
 * Drives a feedback screen that submits feedback, shows the most recent booking and lets the user
 * activate a booking. Each action calls one use case or the service manager with a callback.
 * Actions that show progress pair showLoading with hideLoading on both outcomes. Every callback
 * checks the view first because results arrive after the call returns. The recent booking is
 * loaded once, on start.
 */
package com.renmefen.customer.presentation.presenters.feedback;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.presentation.Presenter;

public class FeedBackPresenter extends Presenter<FeedBackPresenter.View> {

    private ServiceManager serviceManager;
    private final GetBookingsCount getBookingsCount;
    private final ActivateBooking activateBooking;

    public FeedBackPresenter(ServiceManager serviceManager, GetBookingsCount getBookingsCount,
                             ActivateBooking activateBooking) {
        this.serviceManager = serviceManager;
        this.getBookingsCount = getBookingsCount;
        this.activateBooking = activateBooking;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadBooking();
    }

    /**
     * Loading is shown before the request so it spans the wait. A NetworkException carries its own
     * message to the view, while any other error type reaches showError without a message of its
     * own.
     */
    public void submitFeedBack(FeedBack feedBack){
        if(getView() != null){
            getView().showLoading();
        }

        // The success callback receives a RenmefenService that this flow does not use.
        serviceManager.sendFeedBack(feedBack, new ServiceManager.Callback() {


            @Override
            public void onSuccess(RenmefenService service) {
                if(getView() != null){
                    getView().hideLoading();
                    getView().showSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if(getView() != null){
                    getView().hideLoading();

                    if(error instanceof NetworkException){
                        getView().showError(((NetworkException) error).getErrorMessage());
                    } else {
                        getView().showError("");
                    }

                }
            }
        });
    }

    /**
     * Only the most recent booking from the result is used and the count itself is ignored.
     * Nothing is shown when there is no recent booking or the view is gone.
     */
    public void loadBooking() {
        getBookingsCount.execute(new GetBookingsCount.Callback() {
            @Override
            public void onSuccess(int bookingsCount, Booking recentBooking) {
                if (getView() != null && recentBooking != null) {
                    getView().showBooking(recentBooking);
                }


            }

            @Override
            public void onError(Throwable error) {
                // Errors are ignored; the view keeps its current state.
            }
        });
    }

    /**
     * On success the activated service is passed to the view. On failure the activation error is
     * reported without a message, whatever the error type.
     */
    public void activateBooking(Booking booking) {
        if(getView() != null){
            getView().showLoading();
        }

        activateBooking.execute(booking, new ActivateBooking.Callback() {
            @Override
            public void onSuccess(RenmefenService service) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showActivated(service);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showActivationError("");
                }
            }
        });
    }

    public interface View extends Presenter.View {


        void showBooking(Booking booking);
        void showError(String error);
        void showActivated(RenmefenService service);
        void showActivationError(String error);

        void showSuccess();
    }
}
