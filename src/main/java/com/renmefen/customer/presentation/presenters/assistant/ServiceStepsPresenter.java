/*
 * Loads the post-booking steps template for the booking id given through setBookingId and shows
 * it. onStart and reloadSteps both run loadSteps, which shows loading, requests the template by a
 * fixed key together with the booking id, and hides loading when the callback arrives. Errors
 * follow the same split as AssistantPresenter: a NoDataException is tracked and sent to showError,
 * and others go to showMessage. Chat and closing are forwarded to the view only while one is
 * attached.
 */
package com.renmefen.customer.presentation.presenters.assistant;

import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.entities.StepsTemplate;
import com.renmefen.customer.domain.exceptions.NoDataException;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.presentation.Presenter;

import javax.inject.Inject;

public class ServiceStepsPresenter extends Presenter<ServiceStepsPresenter.View> {

    private GetInfoTemplate infoTemplateInteractor;
    private String bookingId;

    @Inject
    public ServiceStepsPresenter(GetInfoTemplate infoTemplateInteractor) {
        this.infoTemplateInteractor = infoTemplateInteractor;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public void onStart() {
        loadSteps();
    }

    private void loadSteps() {
        getView().showLoading();
        // bookingId is null unless setBookingId ran before onStart; the method also needs an
        // attached view for showLoading.
        infoTemplateInteractor.execute("POST_BOOKING", bookingId, new GetInfoTemplate.Callback() {
            @Override
            public void onSuccess(InfoTemplate infoTemplate) {
                if (getView() != null) {
                    // The cast requires the interactor to return a StepsTemplate for this key.
                    getView().showSteps((StepsTemplate) infoTemplate);
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    //Esconder loading
                    getView().hideLoading();
                    if (throwable instanceof NoDataException) {
                        //Mostrar mensaje de error
                        AnalyticsManager.trackEvent("Error getting text",
                            "POST_BOOKING");
                        getView().showError(throwable.getMessage());
                    } else {
                        getView().showMessage(throwable.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Unlike AssistantPresenter, opening the chat is left entirely to the view.
     */
    public void openChat() {
        if (getView() != null) {
            getView().showChat();
        }
    }

    public void closeSteps() {
        if (getView() != null) {
            getView().hideSteps();
        }
    }

    public void reloadSteps() {
        loadSteps();
    }

    public interface View extends Presenter.View {

        void showSteps(StepsTemplate template);

        void showError(String message);

        void showMessage(String message);

        void hideSteps();

        void showChat();
    }
}
