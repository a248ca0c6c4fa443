/*
 * Sets VehicleFormActivity's presenter and dialog manager from the dependency component. Each
 * static method is one plain field write with no null check, so passing null simply leaves that
 * field null.
 */
package com.renmefen.customer.app.modules.carsform;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.carsform.VehicleFormPresenter;

/**
 * Writes the injected fields directly, so those fields must stay non-private and in this package.
 */
public final class VehicleFormActivity_MembersInjector {
  public static void injectPresenter(VehicleFormActivity instance, VehicleFormPresenter mPresenter) {
    ((VehicleFormActivity) instance).mPresenter = mPresenter;
  }

  public static void injectDialogManager(VehicleFormActivity instance, DialogManager mDialogManager) {
    ((VehicleFormActivity) instance).mDialogManager = mDialogManager;
  }

}
