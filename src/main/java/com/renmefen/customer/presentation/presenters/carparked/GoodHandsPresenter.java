/*
 * Loads the screen shown after a car is parked: the return areas for the customer's city and car
 * park, and a GOOD_HANDS info template for the current location code, both requested on start and
 * again on resume. It also adds an extra service through the service manager and shows the service
 * that comes back. carParkId and locationCode are set from outside and read when the requests go
 * out, so they must be set before the first load. Each callback checks the view for null before
 * touching it.
 */
package com.renmefen.customer.presentation.presenters.carparked;

import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.GoodHandsTemplate;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.exceptions.NoDataException;
import com.renmefen.customer.domain.interactors.coverarea.GetAvailableReturnAreas;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class GoodHandsPresenter extends Presenter<GoodHandsPresenter.View> {
    private final SessionManager sessionManager;
    private final GetAvailableReturnAreas returnAreasInteractor;
    private final ServiceManager serviceManager;
    /**
     * Sent with the city id to narrow the return areas; null if setCarParkId was never called.
     */
    private String carParkId;
    private String locationCode;
    private GetInfoTemplate infoTemplateInteractor;

    public GoodHandsPresenter(SessionManager sessionManager,
                              GetAvailableReturnAreas returnAreasInteractor,
                              ServiceManager serviceManager,
                              GetInfoTemplate infoTemplateInteractor) {

        this.sessionManager = sessionManager;
        this.returnAreasInteractor = returnAreasInteractor;
        this.serviceManager = serviceManager;
        this.infoTemplateInteractor = infoTemplateInteractor;
    }

    public void setCarParkId(String carParkId) {
        this.carParkId = carParkId;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadReturnAreas();
        loadGoodHandsText();
    }

    @Override
    public void onResume() {
        // Each resume issues both requests again, on top of the ones made in onStart.
        super.onResume();
        loadReturnAreas();
        loadGoodHandsText();
    }
    private void loadGoodHandsText() {
        if (getView() != null)
            getView().showLoading();
        infoTemplateInteractor.execute("GOOD_HANDS", locationCode, new GetInfoTemplate.Callback() {
            @Override
            public void onSuccess(InfoTemplate template) {
                if (getView() != null) {
                    // The cast expects the interactor to return the GoodHandsTemplate subtype for
                    // this key; the view receives the template before the indicator is hidden.
                    getView().showTemplate((GoodHandsTemplate) template);
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    // A missing text is tracked in analytics before the view is told; other errors
                    // go only to the view, and both pass the exception message rather than a
                    // server code.
                    if(error instanceof NoDataException){
                        AnalyticsManager.trackEvent("Error getting text", "GOOD_HANDS");
                        getView().showNoDataError(error.getMessage());
                    } else {
                        getView().showTemplateError(error.getMessage());
                    }
                }
            }
        });
    }

    public void loadService(String address, String extraService) {
        if (getView() != null)
            getView().showLoading();
        // address and extraService go to the service manager unchanged, and on success the view
        // receives the resulting service.
        serviceManager.addExtraServices(address, extraService, new ServiceManager.Callback() {
            @Override
            public void onSuccess(RenmefenService service) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showService(service);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Only a NetworkException provides an error code; any other failure reaches
                    // the view with an empty code.
                    if (error instanceof NetworkException) {
                        getView().showServiceError(((NetworkException)error).getErrorCode());
                    } else {
                        getView().showServiceError("");
                    }
                }
            }
        });
    }

    private void loadReturnAreas() {
        // Without a customer or a city, no request is made and the view gets the same error as a
        // failed request.
        if (sessionManager.getCustomer() == null ||
                sessionManager.getCustomer().getCity() == null) {
            if (getView() != null) {
                getView().showReturnAreasError();
            }
            return;
        }
        // getCustomer is read again here, and the guard above has already checked that its city
        // was non-null.
        returnAreasInteractor.execute(sessionManager.getCustomer().getCity().getId(), carParkId,
                new GetAvailableReturnAreas.Callback() {
                    @Override
                    public void onAreas(List<CoverArea> returnAreas) {
                        if (getView() != null) {
                            getView().showReturnAreas(returnAreas);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getView() != null) {
                            getView().showReturnAreasError();
                        }
                    }
                });
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public interface View extends Presenter.View {
        void showReturnAreas(List<CoverArea> returnAreas);
        void showReturnAreasError();

        void showService(RenmefenService service);
        void showServiceError(String errorCode);

        void showTemplate(GoodHandsTemplate template);
        void showTemplateError(String errorCode);

        void showNoDataError(String message);
    }
}
