/*
 * Assigns the presenter and the dialog manager straight to an EditPaymentActivity's
 * package-visible fields; each method only stores its argument.
 */
package com.renmefen.customer.app.modules.createpayment;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.paymentform.EditPaymentPresenter;

public final class EditPaymentActivity_MembersInjector {
  public static void injectPresenter(
      EditPaymentActivity instance, EditPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogManager(
      EditPaymentActivity instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
