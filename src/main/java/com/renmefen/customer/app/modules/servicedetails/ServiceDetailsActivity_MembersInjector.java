/*
 * Sets the activity's two injected fields directly, one static method per field. Because these
 * fields are package-visible, this class must sit in the activity's package.
 */
package com.renmefen.customer.app.modules.servicedetails;

import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.presentation.presenters.servicedetails.ServiceDetailsPresenter;

public final class ServiceDetailsActivity_MembersInjector {
  public static void injectMPresenter(ServiceDetailsActivity instance, ServiceDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMImageLoader(ServiceDetailsActivity instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
