/*
 * These static methods write the presenter and the dialog manager directly into AreasFragment's
 * package-visible fields. For this to work, mPresenter and mDialogManager must stay non-private
 * and in this package.
 */
package com.renmefen.customer.app.modules.areas;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.areas.AreasPresenter;

public final class AreasFragment_MembersInjector {
  public static void injectPresenter(AreasFragment instance, AreasPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectDialogManager(AreasFragment instance, DialogManager dialogManager) {
    instance.mDialogManager = dialogManager;
  }
}
