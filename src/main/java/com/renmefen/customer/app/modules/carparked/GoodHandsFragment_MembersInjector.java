/*
 * Assigns the presenter and dialog manager fields of a GoodHandsFragment directly, one static
 * method per field, replacing any earlier value without checks.
 */
package com.renmefen.customer.app.modules.carparked;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.carparked.GoodHandsPresenter;

public final class GoodHandsFragment_MembersInjector {
  public static void injectPresenter(GoodHandsFragment instance, GoodHandsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogManager(GoodHandsFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
