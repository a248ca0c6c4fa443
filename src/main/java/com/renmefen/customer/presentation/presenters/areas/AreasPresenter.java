/*
 * Drives an area selection screen for one city. It loads the full area list into a field, loads
 * the city's area grid for display, fetches the bookings count, and can activate a pending
 * booking. The stored list is read only by checkAreaExtraCost, which compares the selected area
 * against it to choose between an extra cost prompt and showing the area. setSelectedCity must run
 * before onStart, because the grid load needs the city id and onStart hands the city to showCity.
 * Every interactor answers through a callback that rechecks the view before using it.
 */
package com.renmefen.customer.presentation.presenters.areas;

import android.app.Application;

import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.domain.interactors.coverarea.GetAreas;
import com.renmefen.customer.domain.interactors.coverarea.GetAreasGrid;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class AreasPresenter extends Presenter<AreasPresenter.View> {

    private Application application;
    private GetAreas areasInteractor;

    /**
     * Full list from GetAreas. It stays null until the first successful load, and
     * checkAreaExtraCost does nothing while it is null or empty.
     */
    private List<CoverArea> areas;

    private final GetAreasGrid areasGridInteractor;
    private final GetBookingsCount bookingsCountInteractor;
    private final ActivateBooking activateBookingInteractor;

    /**
     * Set through setSelectedCity; loadAreasGrid reads its id and falls back to an error when it
     * is null.
     */
    private City selectedCity;
    private CoverArea selectedArea;

    public AreasPresenter(Application application, GetAreas areasInteractor, GetAreasGrid areasGridInteractor, GetBookingsCount bookingsCountInteractor, ActivateBooking activateBookingInteractor) {
        this.application = application;
        this.areasInteractor = areasInteractor;
        this.areasGridInteractor = areasGridInteractor;
        this.bookingsCountInteractor = bookingsCountInteractor;
        this.activateBookingInteractor = activateBookingInteractor;
    }

    public void setSelectedCity(City selectedCity) {
        this.selectedCity = selectedCity;
    }

    /**
     * Starts three independent requests whose callbacks can arrive in any order; the bookings
     * count is loaded here only, while onResume repeats just the two area loads.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadAreas();
        loadAreasGrid();
        loadBookingsCount();
        getView().showCity(selectedCity);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAreas();
        loadAreasGrid();
    }

    /**
     * On success this only stores the list and hides loading; nothing is displayed until
     * checkAreaExtraCost reads the list.
     */
    public void loadAreas() {
        if (getView() != null) {
            getView().showLoading();
        }
        areasInteractor.execute(new GetAreas.Callback() {
            @Override
            public void onAreas(List<CoverArea> areas) {
                // Each successful load replaces the list, including the repeat that onResume
                // triggers.
                AreasPresenter.this.areas = areas;
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Shows the server's REST error status when there is one. Otherwise an empty
                    // message is passed and the view picks the text.
                    if (throwable instanceof NetworkException) {
                        NetworkException networkException = (NetworkException) throwable;
                        if (networkException.getRestError() != null) {
                            getView().showError(networkException.getRestError().getStatus());
                            return;
                        }
                    }

                    getView().showError("");
                }

            }
        });
    }

    /**
     * Requires an attached view, since showLoading is called without a check. With no selected
     * city no request is made and an empty error message is shown.
     */
    private void loadAreasGrid() {
        getView().showLoading();
        if (selectedCity != null) {
            areasGridInteractor.execute(selectedCity.getId(), new GetAreasGrid.Callback() {
                @Override
                public void onAreas(List<CoverArea> areas) {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showAreas(areas);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (getView() != null) {
                        getView().hideLoading();
                        // Same error mapping as loadAreas: the REST error status if there is one,
                        // otherwise an empty message.
                        if (throwable instanceof NetworkException) {
                            NetworkException networkException = (NetworkException) throwable;
                            if (networkException.getRestError() != null) {
                                getView().showError(networkException.getRestError().getStatus());
                                return;
                            }
                        }

                        getView().showError("");
                    }
                }
            });
        } else {
            if (getView() != null) {
                getView().hideLoading();
                getView().showError("");
            }
        }
    }

    /**
     * Shows the count on success and, when the interactor also returns a pending booking, hands
     * that booking to the view; no loading indicator is involved.
     */
    public void loadBookingsCount() {
        bookingsCountInteractor.execute(new GetBookingsCount.Callback() {
            @Override
            public void onSuccess(int bookingsCount, Booking pendingBooking) {
                if (getView() != null) {
                    getView().showBookingsCount(bookingsCount);
                    if (pendingBooking != null) {
                        getView().showBooking(pendingBooking);
                    }
                }
            }

            // Failures are ignored, so the view keeps whatever it already showed.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * A successful activation yields a service that goes to showService; every failure, of any
     * type, maps to showActivationError with an empty message.
     */
    public void activateBooking(Booking booking) {
        if (getView() != null) {
            getView().showLoading();
        }
        activateBookingInteractor.execute(booking, new ActivateBooking.Callback() {
            @Override
            public void onSuccess(RenmefenService service) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showService(service);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showActivationError("");
                }
            }
        });
    }

    public void setSelectedArea(CoverArea selectedArea) {
        this.selectedArea = selectedArea;
    }

    /**
     * Does nothing until loadAreas has delivered its list. The selected area's getArea value is
     * matched against each loaded area's id. A non-null, nonzero extra cost goes to showExtraCost for
     * confirmation. A null or zero cost shows the area directly. With no match, nothing is shown.
     */
    public void checkAreaExtraCost() {

        if (selectedArea != null && areas != null && !areas.isEmpty()) {
            for (CoverArea area : areas) {
                // Only the first matching id is used, since break ends the scan; equals is called
                // on getArea, so that value must be non-null.
                if (selectedArea.getArea().equals(area.getId())) {
                    // The null check runs first so the comparison with 0 can unbox the Double.
                    // Example: an extra cost of 15.0 calls showExtraCost(15.0), while 0.0 goes to
                    // showArea.
                    if (area.getExtraCost() != null && area.getExtraCost() != 0) {
                        getView().showExtraCost(area.getExtraCost());
                    } else {
                        // Shows the selected area itself, not the matching loaded entry.
                        getView().showArea(selectedArea);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Follows the extra cost prompt: shows the selected area without checking the cost again, and
     * needs an attached view.
     */
    public void confirmSelectedArea() {
        getView().showArea(selectedArea);
    }

    public interface View extends Presenter.View {

        void showCity(City city);

        void showArea(CoverArea area);

        void showExtraCost(Double extraCost);

        void showBookingsCount(int bookingsCount);

        void showBooking(Booking booking);

        void showAreas(List<CoverArea> areas);

        void showError(String message);

        void showActivationError(String message);

        void showService(RenmefenService service);
    }
}
