/*
 * Drives the screen for an existing booking: on start it loads the cover area for areaCode and, if
 * extra services were requested, the extra services for that area; otherwise it shows a null list.
 * Booking actions go through ServiceManager with a booking id: cancelling the pickup, cancelling
 * the return, and adding or removing an extra service. Each action shows the loading indicator if
 * a view is attached, and its callbacks hide it and update the view only while one is attached.
 * Call both setters before onStart for them to take effect there.
 */
package com.renmefen.customer.presentation.presenters.service;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class ServicePresenter extends Presenter<ServicePresenter.View> {
    private ServiceManager serviceManager;
    private final GetCoverArea coverAreaInteractor;
    private String areaCode;
    /**
     * Read only in onStart; false makes the view get a null extra-services list instead of a
     * request.
     */
    private boolean extraServicesRequested;

    public ServicePresenter(ServiceManager serviceManager, GetCoverArea coverAreaInteractor) {
        this.serviceManager = serviceManager;
        this.coverAreaInteractor = coverAreaInteractor;
    }

    public void setExtraServicesRequested(boolean extraServicesRequested) {
        this.extraServicesRequested = extraServicesRequested;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadCoverArea();
        // The loading indicator belongs to the cover area load; loadExtraServices neither shows
        // nor hides it.
        if (extraServicesRequested) {
            loadExtraServices();
        } else if (getView() != null) {
            // The cast gives null the list type of the view method's parameter; the view gets
            // null, not an empty list, when extra services were not requested.
            getView().showExtraServices((List<ExtraService>) null);
        }
    }

    public void loadCoverArea() {
        if (getView() != null) {
            // The null check lets this run with no view attached; the request is still sent.
            getView().showLoading();
        }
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

    public void loadExtraServices() {
        // Extra services are looked up by areaCode, not by booking.
        serviceManager.getServices(areaCode, new GetExtraServices.Callback() {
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

    public void selectService(String bookingId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Cancels the pickup of the given booking; on success the view gets showService(null), and
        // the service returned by the call is not shown.
        serviceManager.cancelPickup(bookingId, new ServiceManager.Callback() {
            @Override
            public void onSuccess(RenmefenService renmefenService) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showService(null);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showServiceError();
                }
            }
        });
    }

    public void loadService(String bookingId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Cancels the return of the given booking and, unlike selectService, shows the service the
        // call returns.
        serviceManager.cancelReturn(bookingId, new ServiceManager.Callback() {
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
                    getView().hideLoading();
                    getView().showServiceError();
                }
            }
        });
    }

    public void addExtraService(String serviceCode, String bookingId) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Add and remove both answer with a list of selected sub-service codes, which the view
        // gets unchanged through showSelectedExtraServices; only their error callbacks differ.
        serviceManager.addServices(serviceCode, bookingId, new AddExtraServices.Callback() {
            @Override
            public void onServices(List<String> selectedSubServices) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSelectedExtraServices(selectedSubServices);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showAddExtraServiceError();
                }
            }
        });
    }

    public void removeExtraService(String serviceCode, String bookingId) {
        if (getView() != null) {
            getView().showLoading();
        }
        serviceManager.removeServices(serviceCode, bookingId, new RemoveExtraServices.Callback() {
            @Override
            public void onServices(List<String> selectedSubServices) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSelectedExtraServices(selectedSubServices);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRemoveExtraServiceError();
                }
            }
        });
    }

    public interface View extends Presenter.View {

        void showCoverArea(CoverArea area);

        void showExtraServices(List<ExtraService> extraServices);

        void showSelectedExtraServices(List<String> selectedSubServices);

        void showExtraServicesError();

        void showService(RenmefenService service);

        void showAddExtraServiceError();

        void showRemoveExtraServiceError();

        void showCoverAreaError();

        void showServiceError();
    }
}
