/*
 * Sets the presenter, dialog manager and image loader fields of a BookingActivity by direct
 * assignment, one static method per field; each call replaces whatever the field held and performs
 * no null check.
 */
package com.renmefen.customer.app.modules.booking;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.booking.BookingPresenter;

public final class BookingActivity_MembersInjector {
  public static void injectPresenter(BookingActivity instance, BookingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectDialogManager(BookingActivity instance, DialogManager mDialogManager) {
    instance.mDialogManager = mDialogManager;
  }

  public static void injectImageLoader(BookingActivity instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
