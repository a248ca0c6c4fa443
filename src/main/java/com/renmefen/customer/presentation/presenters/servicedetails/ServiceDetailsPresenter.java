/*
 * Keeps no state or dependencies, and its View adds nothing to the base Presenter view. Its one
 * action, requestBilling, returns without doing anything.
 */
package com.renmefen.customer.presentation.presenters.servicedetails;

import com.renmefen.customer.presentation.Presenter;

/**
 * Presenter of the service details screen. The details come with the screen's intent, so there is
 * nothing to load.
 */
public class ServiceDetailsPresenter extends Presenter<ServiceDetailsPresenter.View> {

    public ServiceDetailsPresenter() {
    }

    /**
     * No use case, repository or API call can ask for an invoice, and the screen keeps the billing
     * button hidden, so the request is not sent anywhere.
     */
    public void requestBilling(String serviceId) {
    }

    public interface View extends Presenter.View {
    }
}
