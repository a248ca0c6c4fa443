/*
 * Writes the presenter and dialog manager straight into a CreateTaxDataFragment's package-private
 * fields, so it must share that package; each method sets exactly one field.
 */
package com.renmefen.customer.app.modules.billing;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.billing.CreateTaxDataPresenter;

public final class CreateTaxDataFragment_MembersInjector {

  public static void injectPresenter(
      CreateTaxDataFragment instance, CreateTaxDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogManager(
      CreateTaxDataFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
