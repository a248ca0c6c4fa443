/*
 * Static setters that assign the presenter and dialog manager into CreatePaymentActivity's
 * package-visible fields; setupForm and attachPresenter in onCreate need both of them set.
 */
package com.renmefen.customer.app.modules.createpayment;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.paymentform.CreatePaymentPresenter;

public final class CreatePaymentActivity_MembersInjector {
  public static void injectPresenter(CreatePaymentActivity instance, CreatePaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogManager(CreatePaymentActivity instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
