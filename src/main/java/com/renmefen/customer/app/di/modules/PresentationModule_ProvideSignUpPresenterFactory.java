/*
 * Builds SignUpPresenter objects from a SessionManager and a SignUp interactor through
 * PresentationModule.provideSignUpPresenter. The providers are stored at construction and read
 * only inside provideInstance, so each get() resolves both again before
 * proxyProvideSignUpPresenter calls the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.SignUp;
import com.renmefen.customer.presentation.presenters.signup.SignUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideSignUpPresenterFactory implements Factory<SignUpPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SignUp> signUpProvider;

  public PresentationModule_ProvideSignUpPresenterFactory(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<SignUp> signUpProvider) {
    // No null checks; a null module or provider fails only when get() reaches it.
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.signUpProvider = signUpProvider;
  }

  @Override
  public SignUpPresenter get() {
    return provideInstance(module, sessionManagerProvider, signUpProvider);
  }

  public static SignUpPresenter provideInstance(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<SignUp> signUpProvider) {
    // SessionManager is read before SignUp; a failure in the first provider leaves the second
    // unread.
    return proxyProvideSignUpPresenter(module, sessionManagerProvider.get(), signUpProvider.get());
  }

  public static PresentationModule_ProvideSignUpPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<SignUp> signUpProvider) {
    // Equivalent to the constructor; it adds no checks.
    return new PresentationModule_ProvideSignUpPresenterFactory(module, sessionManagerProvider, signUpProvider);
  }

  public static SignUpPresenter proxyProvideSignUpPresenter(PresentationModule instance,
      SessionManager sessionManager, SignUp signUp) {
    // Throws NullPointerException with this message if the module returns null, so get() never
    // returns null.
    return Preconditions.checkNotNull(instance.provideSignUpPresenter(sessionManager, signUp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
