/*
 * Static setters that write a presenter and a dialog manager into a PromotionsFragment's
 * package-private fields, the two fields its inject step fills; each call overwrites any earlier
 * value.
 */
package com.renmefen.customer.app.modules.promotions;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.promotions.PromotionsPresenter;

public final class PromotionsFragment_MembersInjector {
  public static void injectPresenter(PromotionsFragment instance, PromotionsPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectDialogManager(PromotionsFragment instance, DialogManager dialogManager) {
    instance.mDialogManager = dialogManager;
  }
}
