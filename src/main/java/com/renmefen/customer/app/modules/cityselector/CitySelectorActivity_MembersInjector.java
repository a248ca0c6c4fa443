/*
 * Static setters that each write one injected dependency (presenter, image loader or dialog
 * manager) straight into a CitySelectorActivity field. This works only because those fields are
 * not private and this class is in the same package.
 */
package com.renmefen.customer.app.modules.cityselector;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.cityselector.CitySelectorPresenter;

public final class CitySelectorActivity_MembersInjector {
  public static void injectPresenter(CitySelectorActivity instance,
      CitySelectorPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectImageLoader(CitySelectorActivity instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectDialogManager(CitySelectorActivity instance,
      DialogManager dialogManager) {
    instance.mDialogManager = dialogManager;
  }
}
