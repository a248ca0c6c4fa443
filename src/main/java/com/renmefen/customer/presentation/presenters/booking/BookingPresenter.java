/*
 * Drives the booking screen: on start it subscribes to the event bus and fires four separate
 * requests (cover area, payment methods, vehicles, extra services), and each callback pushes its
 * own result or error to the view. Creating or editing a booking goes through an interactor, and a
 * server error coded pickup_not_allowed_error triggers a second request for an info template,
 * which the view then shows. Cost estimates are requested on demand through the service manager.
 * The cover-area, extra-services and estimate requests read locationId, so setLocationId has to be
 * called before onStart. Every callback checks getView() for null, because a reply can arrive
 * after the view is gone.
 */
package com.renmefen.customer.presentation.presenters.booking;

import com.renmefen.customer.app.services.events.NotificationEvent;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.booking.CreateBooking;
import com.renmefen.customer.domain.interactors.booking.EditBooking;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.service.GetEstimatedCost;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.presentation.Presenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.List;

public class BookingPresenter extends Presenter<BookingPresenter.View> {
    /**
     * Otto bus that this presenter joins in onStart and leaves in detachView; while it is
     * registered, posted NotificationEvents reach onNotificationEvent.
     */
    private Bus eventBus;
    /**
     * Serves both the extra-services list and cost estimates, and both are scoped by locationId.
     */
    private ServiceManager serviceManager;
    private final GetCoverArea coverAreaInteractor;
    private final GetPaymentMethods paymentMethodsInteractor;
    private final GetVehicles vehiclesInteractor;
    private final CreateBooking createBookingInteractor;
    private final EditBooking editBookingInteractor;
    private GetInfoTemplate infoTemplateInteractor;
    /**
     * Location the screen works for; it stays null until setLocationId is called and is passed to
     * the requests without a check.
     */
    private String locationId;

    public BookingPresenter(Bus eventBus,
                            ServiceManager serviceManager,
                            GetCoverArea coverAreaInteractor,
                            GetPaymentMethods paymentMethodsInteractor,
                            GetVehicles vehiclesInteractor,
                            CreateBooking createBookingInteractor,
                            EditBooking editBookingInteractor,
                            GetInfoTemplate infoTemplateInteractor) {

        this.eventBus = eventBus;
        this.serviceManager = serviceManager;
        this.coverAreaInteractor = coverAreaInteractor;
        this.paymentMethodsInteractor = paymentMethodsInteractor;
        this.vehiclesInteractor = vehiclesInteractor;
        this.createBookingInteractor = createBookingInteractor;
        this.editBookingInteractor = editBookingInteractor;
        this.infoTemplateInteractor = infoTemplateInteractor;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public void onStart() {
        // Registering before the loads start means notifications posted while they are in flight
        // already reach onNotificationEvent; the loads are not chained, and each callback updates
        // only its own part of the view.
        Utils.register(eventBus, this);
        loadCoverArea();
        loadPaymentMethods();
        // false asks the vehicles interactor not to force a refresh.
        loadVehicles(false);
        loadExtraServices();
    }
    @Override
    public void onPause() {
        // Payment methods are requested again on every pause; no other list is reloaded here.
        loadPaymentMethods();
        super.onPause();
    }
    @Override
    public void detachView() {
        // Unregistering before the base detach stops bus events from reaching a presenter that no
        // longer has a view.
        Utils.unregister(eventBus, this);
        super.detachView();
    }

    public void loadCoverArea() {
        // Assumes an attached view, since this call, unlike the callbacks, does not check
        // getView() for null.
        getView().showLoading();
        coverAreaInteractor.execute(locationId, new GetCoverArea.Callback() {
            @Override
            public void onArea(CoverArea area) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCoverArea(area);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCoverAreaError();
                }
            }
        });
    }

    public void loadPaymentMethods() {
        // true is passed on every call; neither outcome touches the loading indicator, so this can
        // run alongside the cover-area load.
        paymentMethodsInteractor.execute(true, new GetPaymentMethods.Callback() {
            @Override
            public void onSuccess(List<PaymentMethod> paymentMethods) {
                if (getView() != null) {
                    getView().showPaymentMethods(paymentMethods);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showPaymentMethodsError();
                }
            }
        });
    }

    public void loadVehicles(boolean forceRefresh) {
        // forceRefresh is passed through unchanged; onStart uses false, and other callers can pass
        // true.
        vehiclesInteractor.getVehicles(forceRefresh, new GetVehicles.Callback() {
            @Override
            public void onSuccess(List<Vehicle> vehicles) {
                if (getView() != null) {
                    getView().showVehicles(vehicles);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showVehiclesError();
                }
            }
        });
    }

    public void createBooking(Booking booking) {
        // Every outcome below hides this indicator, but in the pickup-refusal case that happens
        // only after the info template request finishes.
        getView().showLoading();
        createBookingInteractor.execute(booking, new CreateBooking.Callback() {
            @Override
            public void onSuccess(Booking booking) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showBooking(booking);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    // Only a NetworkException carries a server error code; any other failure
                    // reaches the view as showError with an empty code.
                    if (error instanceof NetworkException) {
                        NetworkException networkError = (NetworkException) error;
                        // A refused pickup is explained with an info template; loading stays until it arrives
                        if ("pickup_not_allowed_error".equals(networkError.getErrorCode())) {
                            showPickupNotAllowedInfo();
                        } else {
                            getView().hideLoading();
                            getView().showError(networkError.getErrorCode());
                        }
                    } else {
                        getView().hideLoading();
                        getView().showError("");
                    }
                }
            }
        });
    }

    public void editBooking(Booking booking) {
        getView().showLoading();
        // Follows the same path as createBooking, except that failures other than the pickup
        // refusal go to showEditError, so the view can tell an edit failure from a create failure.
        editBookingInteractor.execute(booking, new EditBooking.Callback() {
            @Override
            public void onSuccess(Booking booking) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showBooking(booking);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    if (error instanceof NetworkException) {
                        NetworkException networkError = (NetworkException) error;
                        // Same refusal code as in createBooking; if the info template then fails,
                        // that path reports through showError, not showEditError.
                        if ("pickup_not_allowed_error".equals(networkError.getErrorCode())) {
                            showPickupNotAllowedInfo();
                        } else {
                            getView().hideLoading();
                            getView().showEditError(networkError.getErrorCode());
                        }
                    } else {
                        getView().hideLoading();
                        getView().showEditError("");
                    }
                }
            }
        });
    }

    private void loadExtraServices() {
        // Goes through serviceManager rather than a dedicated interactor and never shows or hides
        // the general loading indicator.
        serviceManager.getServices(locationId, new GetExtraServices.Callback() {
            @Override
            public void onServices(List<ExtraService> services) {
                if (getView() != null) {
                    getView().showExtraServices(services);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showExtraServicesError();
                }
            }
        });
    }

    public void estimateCost(Date pickupDate,
                             Date returnDate,
                             String coverAreaId,
                             List<String> extraServices) {

        // Uses an estimate-only indicator separate from showLoading, so the two indicators can be
        // shown independently.
        getView().showEstimateLoading();
        serviceManager.estimateCost(locationId, pickupDate, returnDate, coverAreaId, extraServices,
                new GetEstimatedCost.Callback() {
                    @Override
                    public void onSuccess(Float cost) {
                        if (getView() != null) {
                            getView().hideEstimateLoading();
                            // The Float from the callback is unboxed to the float that the view
                            // method takes.
                            getView().showEstimatedCost(cost);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getView() != null) {
                            getView().hideEstimateLoading();
                            getView().showEstimateError();
                        }
                    }
                });
    }

    private void showPickupNotAllowedInfo() {
        // The template key is fixed, and the second argument, which GoodHandsPresenter fills with
        // a location code, is null here.
        infoTemplateInteractor.execute("PICKUP_NOT_ALLOWED_ERROR", null, new GetInfoTemplate.Callback() {
            @Override
            public void onSuccess(InfoTemplate template) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Three entries are read from the template by key and handed to the view as
                    // title, content and button title.
                    getView().showInfo(template.get("title"), template.get("content"), template.get("button_title"));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    // If the explanation can't be fetched, the user still gets the generic error
                    // with an empty code.
                    getView().showError("");
                }
            }
        });
    }

    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        if (getView() != null) {
            getView().onNotificationReceived();
        }
    }

    /**
     * showLoading and hideLoading, used above, come from Presenter.View and are not declared again
     * here.
     */
    public interface View extends Presenter.View {
        void showCoverArea(CoverArea coverArea);
        void showCoverAreaError();
        void showVehicles(List<Vehicle> vehicles);
        void showVehiclesError();
        void showPaymentMethods(List<PaymentMethod> paymentMethods);
        void showPaymentMethodsError();
        void showBooking(Booking booking);
        void showExtraServices(List<ExtraService> services);
        void showExtraServicesError();
        void showEditError(String errorCode);
        void showError(String errorCode);
        void showEstimateLoading();
        void hideEstimateLoading();
        void showEstimateError();
        void showEstimatedCost(float cost);
        void showInfo(String title, String content, String buttonTitle);
        void onNotificationReceived();
    }
}
