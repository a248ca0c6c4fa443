/*
 * Static setters that a dependency injector calls to put the steps presenter and the dialog
 * manager into a ServiceStepsActivity, one field per call.
 */
package com.renmefen.customer.app.modules.assistant;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.assistant.ServiceStepsPresenter;

/**
 * Writes the injected fields directly, so those fields must stay non-private and in this package.
 */
public final class ServiceStepsActivity_MembersInjector {
  /**
   * The cast is to the parameter's own type and changes nothing. The value is stored as passed,
   * including null.
   */
  public static void injectPresenter(ServiceStepsActivity instance, ServiceStepsPresenter mPresenter) {
    ((ServiceStepsActivity) instance).mPresenter = mPresenter;
  }

  public static void injectDialogManager(ServiceStepsActivity instance, DialogManager mDialogManager) {
    ((ServiceStepsActivity) instance).mDialogManager = mDialogManager;
  }

}
