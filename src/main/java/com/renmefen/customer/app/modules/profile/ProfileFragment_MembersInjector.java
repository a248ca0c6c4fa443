/*
 * Sets each of the four dependencies into the matching ProfileFragment field, with one static
 * method per field. The fields are package-private, so code in this package can assign them
 * directly. Calls can come in any order, but each dependency must be set before the fragment's
 * lifecycle methods use it.
 */
package com.renmefen.customer.app.modules.profile;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.presentation.presenters.profile.ProfilePresenter;

public final class ProfileFragment_MembersInjector {
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectImageLoader(ProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPreferencesUtils(ProfileFragment instance, PreferencesUtils preferencesUtils) {
    instance.preferencesUtils = preferencesUtils;
  }

  public static void injectDialogManager(ProfileFragment instance, DialogManager mDialogManager) {
    instance.mDialogManager = mDialogManager;
  }
}
