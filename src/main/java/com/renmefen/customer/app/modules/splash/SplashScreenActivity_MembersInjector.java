/*
 * Lets injection write mPresenter directly, which works because the field is package-visible and
 * this class shares its package.
 */
package com.renmefen.customer.app.modules.splash;

import com.renmefen.customer.presentation.presenters.splash.SplashScreenPresenter;

public final class SplashScreenActivity_MembersInjector {
  public static void injectMPresenter(SplashScreenActivity instance, SplashScreenPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
