/*
 * Loads the list of cities for a picker screen and records the chosen city. Cities are fetched on
 * both start and resume; each fetch shows loading first and ends with either the list or an empty
 * state. Choosing a city writes it onto the session's current customer, when there is one, and
 * then tells the view.
 */
package com.renmefen.customer.presentation.presenters.cityselector;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.interactors.coverarea.GetCities;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class CitySelectorPresenter extends Presenter<CitySelectorPresenter.View> {

    private final GetCities getCities;
    private SessionManager sessionManager;

    public CitySelectorPresenter(SessionManager sessionManager, GetCities getCities) {
        this.sessionManager = sessionManager;
        this.getCities = getCities;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadCities();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCities();
    }

    /**
     * Called from both onStart and onResume, so a screen that starts and then resumes triggers two
     * fetches. A null list, an empty list and a failed fetch all end in the empty state; the
     * callbacks check the view because the result arrives after this method returns.
     */
    private void loadCities() {
        getView().showLoading();
        getCities.execute(new GetCities.Callback() {
            @Override
            public void onCities(List<City> cities) {
                if (getView() == null) {
                    return;
                }
                if (cities == null || cities.isEmpty()) {
                    getView().showEmptyState();
                } else {
                    getView().showCities(cities);
                }
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable error) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                getView().showEmptyState();
            }
        });
    }

    /**
     * The session update and the view notification are independent: with no session manager or no
     * current customer, the city is still passed to the view.
     */
    public void selectCity(City city) {
        if (sessionManager != null && sessionManager.getCustomer() != null) {
            sessionManager.getCustomer().setCity(city);
        }

        if (getView() != null) {
            getView().onCitySelected(city);
        }
    }

    public interface View extends Presenter.View {

        void showCities(List<City> cities);

        void onCitySelected(City city);

        void showEmptyState();
    }


}
