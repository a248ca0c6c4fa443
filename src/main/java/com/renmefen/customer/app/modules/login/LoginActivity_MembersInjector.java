/*
 * Assigns injected instances straight into LoginActivity's package-visible fields, one field per
 * static method, which needs those fields to be non-private and in the same package.
 */
package com.renmefen.customer.app.modules.login;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.login.LoginPresenter;

public final class LoginActivity_MembersInjector {
  public static void injectPresenter(LoginActivity instance, LoginPresenter mPresenter) {
    ((LoginActivity) instance).mPresenter = mPresenter;
  }

  public static void injectDialogManager(LoginActivity instance, DialogManager mDialogManager) {
    ((LoginActivity) instance).mDialogManager = mDialogManager;
  }

}
