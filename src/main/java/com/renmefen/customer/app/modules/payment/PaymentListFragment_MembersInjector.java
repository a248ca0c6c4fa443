/*
 * Assigns the two injected fields of a PaymentListFragment directly, with one static method per
 * field. Each writes to the given instance without checks, and the two can be called in either
 * order.
 */
package com.renmefen.customer.app.modules.payment;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.payment.PaymentPresenter;

public final class PaymentListFragment_MembersInjector {
  public static void injectPresenter(
      PaymentListFragment instance, PaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogManager(
      PaymentListFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
