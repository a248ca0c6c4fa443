/*
 * Despite the class name, builds a CreateTaxDataPresenter from a SessionManager, a CardManager and
 * an AddPaymentMethodUseCase. get() hands the three stored providers to the Provider-taking static
 * overload, which resolves them and calls the instance-taking overload. That overload asks
 * PresentationModule.provideCreateTaxDataPresenter and null-checks the result. create() and the
 * constructor only store references, so resolution happens on each get() and nothing is cached
 * here.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.presentation.presenters.billing.CreateTaxDataPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideBillingPresenterFactory implements Factory<CreateTaxDataPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The card manager provider; its value is handed to the module together with the payment-method
   * use case from the next field.
   */
  private final Provider<CardManager> cardManagerProvider;

  private final Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider;

  /**
   * No argument is validated, so supplying the four references is the caller's duty.
   */
  public PresentationModule_ProvideBillingPresenterFactory(
      PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CardManager> cardManagerProvider,
      Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cardManagerProvider = cardManagerProvider;
    this.addPaymentMethodUseCaseProvider = addPaymentMethodUseCaseProvider;
  }

  @Override
  public CreateTaxDataPresenter get() {
    return provideCreateTaxDataPresenter(module, sessionManagerProvider, cardManagerProvider, addPaymentMethodUseCaseProvider);
  }

  public static CreateTaxDataPresenter provideCreateTaxDataPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<CardManager> cardManagerProvider,
      Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider) {
    // Resolves the session manager, then the card manager, then the payment-method use case, left
    // to right, once per call.
    return provideCreateTaxDataPresenter(module, sessionManagerProvider.get(), cardManagerProvider.get(), addPaymentMethodUseCaseProvider.get());
  }

  public static PresentationModule_ProvideBillingPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<CardManager> cardManagerProvider,
      Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider) {
    return new PresentationModule_ProvideBillingPresenterFactory(module, sessionManagerProvider, cardManagerProvider, addPaymentMethodUseCaseProvider);
  }

  public static CreateTaxDataPresenter provideCreateTaxDataPresenter(PresentationModule instance,
      SessionManager sessionManager, CardManager cardManager,
      AddPaymentMethodUseCase addPaymentMethodUseCase) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCreateTaxDataPresenter(sessionManager, cardManager, addPaymentMethodUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
