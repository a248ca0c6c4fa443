/*
 * Builds a MainPresenter from a SessionManager, a GetUser interactor, a ServiceManager and an
 * UpdatePushToken interactor. The factory keeps the module and the four providers, and get()
 * routes them through the Provider-taking static overload, which resolves each and calls the
 * instance-taking overload. That overload calls PresentationModule.provideMainPresenter and
 * rejects a null result. The parameter order interleaves use cases and managers: session manager,
 * user, service manager, then push token.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.domain.interactors.user.UpdatePushToken;
import com.renmefen.customer.presentation.presenters.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * GetUser provider, placed between the two manager providers to match the module's argument
   * order.
   */
  private final Provider<GetUser> getUserProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<UpdatePushToken> updatePushTokenProvider;

  /**
   * Stores the references only; nothing is resolved or validated until get().
   */
  public PresentationModule_ProvideMainPresenterFactory(
      PresentationModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<GetUser> getUserProvider, Provider<ServiceManager> serviceManagerProvider,
      Provider<UpdatePushToken> updatePushTokenProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getUserProvider = getUserProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.updatePushTokenProvider = updatePushTokenProvider;
  }

  @Override
  public MainPresenter get() {
    return provideMainPresenter(module, sessionManagerProvider, getUserProvider, serviceManagerProvider, updatePushTokenProvider);
  }

  public static MainPresenter provideMainPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<GetUser> getUserProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UpdatePushToken> updatePushTokenProvider) {
    // Providers resolve left to right; if one throws, the later ones are never asked and no
    // presenter is made.
    return provideMainPresenter(module, sessionManagerProvider.get(), getUserProvider.get(), serviceManagerProvider.get(), updatePushTokenProvider.get());
  }

  public static PresentationModule_ProvideMainPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<GetUser> getUserProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<UpdatePushToken> updatePushTokenProvider) {
    return new PresentationModule_ProvideMainPresenterFactory(module, sessionManagerProvider, getUserProvider, serviceManagerProvider, updatePushTokenProvider);
  }

  public static MainPresenter provideMainPresenter(PresentationModule instance,
      SessionManager sessionManager, GetUser getUserUseCase, ServiceManager serviceManager,
      UpdatePushToken updatePushToken) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainPresenter(sessionManager, getUserUseCase, serviceManager, updatePushToken), "Cannot return null from a non-@Nullable @Provides method");
  }
}
