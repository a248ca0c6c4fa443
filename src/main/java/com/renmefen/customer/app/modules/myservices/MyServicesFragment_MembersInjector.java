/*
 * Assigns the fragment's two @Inject fields directly; they are package-private, so this class in
 * the same package can set them.
 */
package com.renmefen.customer.app.modules.myservices;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.presentation.presenters.myservices.MyServicesPresenter;

public final class MyServicesFragment_MembersInjector {

  public static void injectPresenter(MyServicesFragment instance, MyServicesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectDialogManager(MyServicesFragment instance, DialogManager mDialogManager) {
    instance.mDialogManager = mDialogManager;
  }
}
