/*
 * Drives the pickup screen: on start it registers with the event bus and requests the cover area
 * for areaCode, the payment methods and the vehicles, and each callback updates the view only
 * while one is still attached. selectService asks ServiceManager for a pickup and routes failures
 * by error code, switching to an info-template dialog for the pickup-not-allowed code. Service
 * updates posted on the bus reach onNotificationEvent between onStart and detachView. areaCode
 * must be set before onStart, because loadCoverArea reads it then.
 */
package com.renmefen.customer.presentation.presenters.pickup;

import com.renmefen.customer.app.services.events.NotificationEvent;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.presentation.Presenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

public class PickupPresenter extends Presenter<PickupPresenter.View> {
    /**
     * Area whose coverage loadCoverArea requests; it is read when the call is made, so a later
     * setAreaCode only affects the next load.
     */
    private String areaCode;
    private Bus bus;
    private GetInfoTemplate infoTemplateInteractor;

    public PickupPresenter(Bus bus, GetCoverArea coverAreaInteractor, GetPaymentMethods paymentMethodsInteractor, GetVehicles vehiclesInteractor, ServiceManager serviceManager, GetInfoTemplate infoTemplateInteractor) {
        this.bus = bus;
        this.coverAreaInteractor = coverAreaInteractor;
        this.paymentMethodsInteractor = paymentMethodsInteractor;
        this.vehiclesInteractor = vehiclesInteractor;
        this.serviceManager = serviceManager;
        this.infoTemplateInteractor = infoTemplateInteractor;
    }

    private final GetCoverArea coverAreaInteractor;
    private final GetPaymentMethods paymentMethodsInteractor;
    private final GetVehicles vehiclesInteractor;
    private ServiceManager serviceManager;

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void onStart() {
        // Paired with Utils.unregister in detachView; between the two, onNotificationEvent can
        // receive bus events.
        Utils.register(bus, this);
        // Only the cover area load shows and hides the loading indicator; payment-method and
        // vehicle results reach the view without it.
        loadCoverArea();
        loadPaymentMethods();
        // false asks for vehicles without a forced refresh; loadVehicles(true) is the public way
        // to force one.
        loadVehicles(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Payment methods are fetched again on every pause, with the same arguments as in onStart.
        loadPaymentMethods();
    }

    @Override
    public void detachView() {
        Utils.unregister(bus, this);
        super.detachView();
    }

    public void loadCoverArea() {
        // getView() is used here without a null check, so callers must have a view attached; only
        // the callbacks guard against a detached view.
        getView().showLoading();
        coverAreaInteractor.execute(areaCode, new GetCoverArea.Callback() {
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
        // This presenter always passes true as the first argument; what it means is decided by
        // GetPaymentMethods.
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

    public void selectService(RenmefenService service) {
        // The loading indicator stays up until a callback hides it; on the not-allowed path it is
        // hidden later, by the info template callback.
        getView().showLoading();
        serviceManager.requestPickup(service, new ServiceManager.Callback() {
            @Override
            public void onSuccess(RenmefenService renmefenService) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showService(renmefenService);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    // A NetworkException with code "pickup_not_allowed_error" opens the template
                    // dialog; any other NetworkException shows its error code; any other throwable
                    // shows an empty description.
                    if (error instanceof NetworkException) {
                        NetworkException networkException = (NetworkException) error;
                        if ("pickup_not_allowed_error".equals(networkException.getErrorCode())) {
                            showPickupNotAllowedError();
                        } else {
                            getView().hideLoading();
                            getView().showError(networkException.getErrorCode());
                        }
                    } else {
                        getView().hideLoading();
                        getView().showError("");
                    }
                }
            }
        });
    }

    private void showPickupNotAllowedError() {
        // Fetches the "PICKUP_NOT_ALLOWED_ERROR" template with a null second argument; the dialog
        // text comes from its "title", "content" and "button_title" entries, and a failed fetch
        // falls back to showError with an empty string.
        infoTemplateInteractor.execute("PICKUP_NOT_ALLOWED_ERROR", null, new GetInfoTemplate.Callback() {
            @Override
            public void onSuccess(InfoTemplate template) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showInfoDialog(template.get("title"), template.get("content"), template.get("button_title"));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError("");
                }
            }
        });
    }

    @Subscribe
    public void onNotificationEvent(NotificationEvent notificationEvent) {
        // Events without a service, or events that arrive after the view is gone, are ignored.
        if (notificationEvent.getService() != null && getView() != null) {
            getView().showService(notificationEvent.getService());
        }
    }

    public interface View extends Presenter.View {

        void showCoverArea(CoverArea area);

        void showService(RenmefenService service);

        void showError(String errorDescription);

        void showInfoDialog(String title, String content, String buttonTitle);

        void showVehicles(List<Vehicle> vehicles);

        void showPaymentMethods(List<PaymentMethod> paymentMethods);

        void showPaymentMethodsError();

        void showVehiclesError();

        void showCoverAreaError();
    }
}
