/*
 * Sets ForgotPasswordActivity's presenter and dialog manager from the dependency component. Each
 * static method is one plain field write, and each cast is to the parameter's own type, so the
 * cast cannot fail.
 */
package com.renmefen.customer.app.modules.forgotpassword;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.forgotpassword.ForgotPasswordPresenter;

/**
 * Writes the injected fields directly, so those fields must stay non-private and in this package.
 */
public final class ForgotPasswordActivity_MembersInjector {
  public static void injectPresenter(ForgotPasswordActivity instance, ForgotPasswordPresenter mPresenter) {
    ((ForgotPasswordActivity) instance).mPresenter = mPresenter;
  }

  public static void injectDialogManager(ForgotPasswordActivity instance, DialogManager mDialogManager) {
    ((ForgotPasswordActivity) instance).mDialogManager = mDialogManager;
  }

}
