/*
 * Sets the presenter, image loader and dialog manager on a ServiceFragment, with one static method
 * per field. Each method writes the given object straight into the package-visible field.
 */
package com.renmefen.customer.app.modules.service;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.service.ServicePresenter;

public final class ServiceFragment_MembersInjector {

  public static void injectPresenter(ServiceFragment instance, ServicePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectImageLoader(ServiceFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDialogManager(ServiceFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
