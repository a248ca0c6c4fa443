/*
 * Fills FeedBackFragment's presenter, image loader and dialog manager from the dependency
 * component. Each static method is one direct field write with no null check, and the three are
 * independent of each other, so they can run in any order. A field that is never injected stays
 * null.
 */
package com.renmefen.customer.app.modules.feedback;

import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.feedback.FeedBackPresenter;

/**
 * Writes the injected presenter, image loader and dialog manager into package-visible fields;
 * renaming or privatizing those fields breaks this.
 */
public final class FeedBackFragment_MembersInjector {
  public static void injectPresenter(FeedBackFragment instance, FeedBackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(FeedBackFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDialogManager(FeedBackFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
