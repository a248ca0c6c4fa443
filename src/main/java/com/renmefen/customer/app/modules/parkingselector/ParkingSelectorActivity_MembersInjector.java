/*
 * Writes the injected presenter and image loader into ParkingSelectorActivity's fields, one static
 * method per dependency. Both must be set before setupRecyclerView and initPresenter read them in
 * onCreate.
 */
package com.renmefen.customer.app.modules.parkingselector;

import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.parkingselector.ParkingSelectorPresenter;

public final class ParkingSelectorActivity_MembersInjector {
  public static void injectPresenter(
      ParkingSelectorActivity instance, ParkingSelectorPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectImageLoader(
      ParkingSelectorActivity instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }
}
