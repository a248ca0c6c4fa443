/*
 * Builds the tax-data presenter for the payment screens by resolving four dependencies and passing
 * them to PresentationModule.provideSelectTaxDataPresenter. A call to get() goes through
 * createPresenter, then createPresenterFromProviders, then provideTaxdataPresenter, and each step
 * turns the stored inputs into values one level closer to the module call. The factory holds only
 * the module and the providers given to its constructor and stores no result, so every get()
 * resolves all four providers again and calls the module again.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.renmefen.customer.app.modules.payment.SelectTaxDataPresenter;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideTaxdataPresenterFactory
  implements Factory<SelectTaxDataPresenter>
{
  /**
   * The module whose method does the actual construction; the factory only gathers its arguments.
   */
  private final PresentationModule module;
  private final Provider<SessionManager> sessionManager;
  private final Provider<Application> application;
  private final Provider<AddPaymentMethodUseCase> addPaymentMethodUseCase;
  private final Provider<CardManager> cardManager;

  @Override
  public SelectTaxDataPresenter get()
  {
    // Nothing is cached, so repeated get() calls repeat the whole resolution path below.
    return createPresenter();
  }
  
  public PresentationModule_ProvideTaxdataPresenterFactory(PresentationModule module, Provider<SessionManager> sessionManagerProvider, Provider<Application> applicationProvider, Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider, Provider<CardManager> cardManagerProvider)
  {
    this.module = module;
    this.sessionManager = sessionManagerProvider;
    this.application = applicationProvider;
    this.addPaymentMethodUseCase = addPaymentMethodUseCaseProvider;
    this.cardManager = cardManagerProvider;
  }
  
  public SelectTaxDataPresenter createPresenter()
  {
    return createPresenterFromProviders(this.module, this.sessionManager, this.application, this.addPaymentMethodUseCase, this.cardManager);
  }
  
  public static SelectTaxDataPresenter createPresenterFromProviders(PresentationModule module, Provider<SessionManager> sessionManagerProvider, Provider<Application> applicationProvider, Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider, Provider<CardManager> cardManagerProvider)
  {
    // Java evaluates arguments left to right, so the providers are resolved in this order: session
    // manager, application, use case, card manager. A side effect or failure in an earlier
    // provider happens before the later ones are asked.
    return provideTaxdataPresenter(module, sessionManagerProvider.get(), applicationProvider.get(), addPaymentMethodUseCaseProvider.get(), cardManagerProvider.get());
  }
  
  /**
   * Static alternative to the constructor that takes providers rather than values, so no
   * dependency is resolved until get() is called.
   */
  public static PresentationModule_ProvideTaxdataPresenterFactory create(PresentationModule module, Provider<SessionManager> sessionManagerProvider, Provider<Application> applicationProvider, Provider<AddPaymentMethodUseCase> addPaymentMethodUseCaseProvider, Provider<CardManager> cardManagerProvider)
  {
    return new PresentationModule_ProvideTaxdataPresenterFactory(module, sessionManagerProvider, applicationProvider, addPaymentMethodUseCaseProvider, cardManagerProvider);
  }
  
  public static SelectTaxDataPresenter provideTaxdataPresenter(PresentationModule module, SessionManager sessionManager, Application application, AddPaymentMethodUseCase addPaymentMethodUseCase, CardManager cardManager)
  {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than letting null reach the injected field.
    return Preconditions.checkNotNull(module.provideSelectTaxDataPresenter(sessionManager, application, addPaymentMethodUseCase, cardManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
