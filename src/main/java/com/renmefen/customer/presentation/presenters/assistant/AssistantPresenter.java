/*
 * Loads the personal assistant template by a fixed key, shows it, and opens the Intercom messenger
 * on request. onStart shows loading and then calls loadTemplate; refresh runs the same load
 * without showing loading first. Failures are split by type: a NoDataException is tracked through
 * AnalyticsManager and goes to showError, and any other error goes to showMessage, both carrying
 * the throwable's message.
 */
package com.renmefen.customer.presentation.presenters.assistant;

import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.AssistantTemplate;
import com.renmefen.customer.domain.entities.InfoTemplate;
import com.renmefen.customer.domain.exceptions.NoDataException;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.presentation.Presenter;

import io.intercom.android.sdk.Intercom;

import javax.inject.Inject;

public class AssistantPresenter extends Presenter<AssistantPresenter.View> {

  private GetInfoTemplate infoTemplateInteractor;

  @Inject
  public AssistantPresenter(GetInfoTemplate infoTemplateInteractor) {
    this.infoTemplateInteractor = infoTemplateInteractor;
  }

  @Override
  public void onStart() {
    //Mostrar loading y pedir datos
    getView().showLoading();
    loadTemplate();
  }

  private void loadTemplate() {
    // The second argument is where ServiceStepsPresenter passes its booking id; this key passes
    // null.
    infoTemplateInteractor.execute("PERSONAL_ASSISTANT_VIEW", null,
        new GetInfoTemplate.Callback() {
          @Override
          public void onSuccess(InfoTemplate infoTemplate) {
            if (getView() != null) {
              // The cast requires the interactor to return an AssistantTemplate for this key; any
              // other subtype throws ClassCastException.
              getView().showTemplate((AssistantTemplate) infoTemplate);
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
                    "PERSONAL_ASSISTANT_VIEW");
                getView().showError(throwable.getMessage());
              } else {
                getView().showMessage(throwable.getMessage());
              }
            }
          }
        });
  }

  /**
   * Acts only while a view is attached: logs the event in Intercom, opens its messenger, then
   * records an analytics event.
   */
  public void openChat() {
    if (getView() != null) {
      Intercom.client().logEvent("User has opened the chat");
      Intercom.client().displayMessenger();
      AnalyticsManager.trackEvent("Intercom", "Open");
    }
  }

  /**
   * Reloads without calling showLoading, though both callbacks still call hideLoading.
   */
  public void refresh() {
    loadTemplate();
  }

  public interface View extends Presenter.View {

    void showTemplate(AssistantTemplate template);

    void showError(String message);

    void showMessage(String message);
  }
}
