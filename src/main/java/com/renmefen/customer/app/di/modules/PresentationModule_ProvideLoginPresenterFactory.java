/*
 * Builds a LoginPresenter from a SessionManager and a Login interactor. get() passes the two
 * stored providers to the Provider-taking static overload, which resolves them and calls the
 * instance-taking overload. That overload calls PresentationModule.provideLoginPresenter and
 * null-checks the result.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.Login;
import com.renmefen.customer.presentation.presenters.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Provider of the Login interactor, asked once per get().
   */
  private final Provider<Login> loginProvider;

  public PresentationModule_ProvideLoginPresenterFactory(
      PresentationModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<Login> loginProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginProvider = loginProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideLoginPresenter(module, sessionManagerProvider, loginProvider);
  }

  public static LoginPresenter provideLoginPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<Login> loginProvider) {
    // Resolves the session manager first, then Login, matching the module's parameter order.
    return provideLoginPresenter(module, sessionManagerProvider.get(), loginProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores the same three references.
   */
  public static PresentationModule_ProvideLoginPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<Login> loginProvider) {
    return new PresentationModule_ProvideLoginPresenterFactory(module, sessionManagerProvider, loginProvider);
  }

  public static LoginPresenter provideLoginPresenter(PresentationModule instance,
      SessionManager sessionManager, Login login) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoginPresenter(sessionManager, login), "Cannot return null from a non-@Nullable @Provides method");
  }
}
