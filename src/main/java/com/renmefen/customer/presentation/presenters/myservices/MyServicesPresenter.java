/*
 * Loads the customer's service requests through ServiceManager whenever the screen starts or
 * resumes, and shows them, or a generic error, on the View. Selecting a service just forwards it
 * to the view for display.
 */
package com.renmefen.customer.presentation.presenters.myservices;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.interactors.service.GetRequests;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class MyServicesPresenter extends Presenter<MyServicesPresenter.View> {

    private ServiceManager serviceManager;

    public MyServicesPresenter(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    @Override
    public void onStart() {
        super.onStart();

        loadServices();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadServices();
    }

    /**
     * Public so the view can ask for a refresh. Each call shows loading, and either callback hides
     * it again, but only if a view is still attached when the answer arrives.
     */
    public void loadServices() {
        getView().showLoading();
        serviceManager.getRequests(new GetRequests.Callback() {
            @Override public void onSuccess(List<RenmefenService> services) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showServices(services);
                }
            }

            @Override public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError();
                }
            }
        });
    }

    public interface View extends Presenter.View {
        void showService(RenmefenService renmefenService);
        void showServices(List<RenmefenService> services);
        void showError();
    }

    public void onServiceSelected(RenmefenService service) {
        if (getView() != null) getView().showService(service);
    }
}
