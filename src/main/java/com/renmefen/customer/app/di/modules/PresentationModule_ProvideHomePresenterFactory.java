/*
 * Despite the class name, builds a SplashScreenPresenter from a SessionManager, a
 * RemoteConfigManager and a GetUser interactor. get() forwards the three stored providers to the
 * Provider-taking static overload, which resolves each one and calls the instance-taking overload.
 * That overload asks PresentationModule.provideSplashScreenPresenter and throws if it returns
 * null. No result is kept between calls.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.RemoteConfigManager;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.presentation.presenters.splash.SplashScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideHomePresenterFactory implements Factory<SplashScreenPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Remote config manager provider, resolved second, between the session manager and the user
   * interactor.
   */
  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<GetUser> getUserProvider;

  public PresentationModule_ProvideHomePresenterFactory(
      PresentationModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<GetUser> getUserProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public SplashScreenPresenter get() {
    return provideSplashScreenPresenter(module, sessionManagerProvider, remoteConfigManagerProvider, getUserProvider);
  }

  public static SplashScreenPresenter provideSplashScreenPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<GetUser> getUserProvider) {
    // Calls each provider's get() exactly once per invocation, in argument order.
    return provideSplashScreenPresenter(module, sessionManagerProvider.get(), remoteConfigManagerProvider.get(), getUserProvider.get());
  }

  public static PresentationModule_ProvideHomePresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<GetUser> getUserProvider) {
    return new PresentationModule_ProvideHomePresenterFactory(module, sessionManagerProvider, remoteConfigManagerProvider, getUserProvider);
  }

  /**
   * The GetUser interactor arrives here under the parameter name useCase and is passed to the
   * module unchanged.
   */
  public static SplashScreenPresenter provideSplashScreenPresenter(PresentationModule instance,
      SessionManager sessionManager, RemoteConfigManager remoteConfigManager, GetUser useCase) {
    // A null from the module triggers NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSplashScreenPresenter(sessionManager, remoteConfigManager, useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
