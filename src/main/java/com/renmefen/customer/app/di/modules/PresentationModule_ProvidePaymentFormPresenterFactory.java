/*
 * Supplies CreatePaymentPresenter objects, which the module method provideCreatePaymentPresenter
 * builds from a SessionManager, PreferencesUtils, AddPaymentMethodUseCase and CardManager. The
 * constructor or create stores the module and four providers. get() passes them to
 * provideInstance, which reads each provider once and hands the values to
 * proxyProvideCreatePaymentPresenter. That proxy is named after the presenter type rather than
 * this class, and it is the only place the module is called.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.presentation.presenters.paymentform.CreatePaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePaymentFormPresenterFactory implements Factory<CreatePaymentPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  private final Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider;

  private final Provider<CardManager> cardManagerProvider;

  public PresentationModule_ProvidePaymentFormPresenterFactory(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider,
      Provider<CardManager> cardManagerProvider) {
    // Providers are stored, not resolved, so building the factory never creates a session manager,
    // card manager or use case.
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.addPaymentMethodUseCaseProvider = addPaymentMethodUseCaseProvider;
    this.cardManagerProvider = cardManagerProvider;
  }

  @Override
  public CreatePaymentPresenter get() {
    // Each call resolves all four dependencies again and calls the module again; any reuse depends
    // on what the providers and module return.
    return provideInstance(module, sessionManagerProvider, preferencesUtilsProvider, addPaymentMethodUseCaseProvider, cardManagerProvider);
  }

  public static CreatePaymentPresenter provideInstance(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider,
      Provider<CardManager> cardManagerProvider) {
    // Values are fetched left to right in the module method's parameter order; an exception from
    // one provider stops the rest and the module call.
    return proxyProvideCreatePaymentPresenter(module, sessionManagerProvider.get(), preferencesUtilsProvider.get(), addPaymentMethodUseCaseProvider.get(), cardManagerProvider.get());
  }

  public static PresentationModule_ProvidePaymentFormPresenterFactory create(
      PresentationModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider,
      Provider<CardManager> cardManagerProvider) {
    return new PresentationModule_ProvidePaymentFormPresenterFactory(module, sessionManagerProvider, preferencesUtilsProvider, addPaymentMethodUseCaseProvider, cardManagerProvider);
  }

  public static CreatePaymentPresenter proxyProvideCreatePaymentPresenter(PresentationModule instance,
      SessionManager sessionManager, PreferencesUtils preferencesUtils,
      AddPaymentMethodUseCase addPaymentMethodUseCase, CardManager cardManager) {
    // checkNotNull turns a null presenter from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideCreatePaymentPresenter(sessionManager, preferencesUtils, addPaymentMethodUseCase, cardManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
