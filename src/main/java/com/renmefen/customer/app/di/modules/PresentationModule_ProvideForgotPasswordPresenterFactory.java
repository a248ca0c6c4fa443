/*
 * Builds a ForgotPasswordPresenter from a SessionManager and two user interactors,
 * RequestRecoverySMS and SetNewPassword. get() hands the three stored providers to the
 * Provider-taking static overload, which resolves them and passes the values to the
 * instance-taking overload. That overload calls PresentationModule.provideForgotPasswordPresenter
 * and null-checks what it returns. Because resolution happens inside get(), the interactors are
 * fetched only when a presenter is actually requested.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.RequestRecoverySMS;
import com.renmefen.customer.domain.interactors.user.SetNewPassword;
import com.renmefen.customer.presentation.presenters.forgotpassword.ForgotPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Provider of the recovery-SMS interactor, paired with the new-password interactor below.
   */
  private final Provider<RequestRecoverySMS> requestRecoverySmsProvider;

  private final Provider<SetNewPassword> setNewPasswordProvider;

  /**
   * Only stores references; neither the module nor the providers are checked for null here.
   */
  public PresentationModule_ProvideForgotPasswordPresenterFactory(
      PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RequestRecoverySMS> requestRecoverySmsProvider,
      Provider<SetNewPassword> setNewPasswordProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.requestRecoverySmsProvider = requestRecoverySmsProvider;
    this.setNewPasswordProvider = setNewPasswordProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return provideForgotPasswordPresenter(module, sessionManagerProvider, requestRecoverySmsProvider, setNewPasswordProvider);
  }

  public static ForgotPasswordPresenter provideForgotPasswordPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RequestRecoverySMS> requestRecoverySmsProvider,
      Provider<SetNewPassword> setNewPasswordProvider) {
    // Resolves the session manager, then recovery SMS, then new password; an exception from any
    // provider aborts the call.
    return provideForgotPasswordPresenter(module, sessionManagerProvider.get(), requestRecoverySmsProvider.get(), setNewPasswordProvider.get());
  }

  public static PresentationModule_ProvideForgotPasswordPresenterFactory create(
      PresentationModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<RequestRecoverySMS> requestRecoverySmsProvider,
      Provider<SetNewPassword> setNewPasswordProvider) {
    return new PresentationModule_ProvideForgotPasswordPresenterFactory(module, sessionManagerProvider, requestRecoverySmsProvider, setNewPasswordProvider);
  }

  public static ForgotPasswordPresenter provideForgotPasswordPresenter(PresentationModule instance,
      SessionManager sessionManager, RequestRecoverySMS requestRecoverySMS,
      SetNewPassword setNewPassword) {
    // The module's result must be non-null; a null raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideForgotPasswordPresenter(sessionManager, requestRecoverySMS, setNewPassword), "Cannot return null from a non-@Nullable @Provides method");
  }
}
