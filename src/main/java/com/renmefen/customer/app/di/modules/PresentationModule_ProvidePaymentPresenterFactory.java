/*
 * Builds a PaymentPresenter by resolving a SessionManager and three payment-method interactors,
 * GetPaymentMethods, SelectPaymentMethod and DeletePaymentMethod, and passing them to
 * PresentationModule.providePaymentPresenter. The four providers are kept from construction and
 * read only when get() runs, through provideInstance and then proxyProvidePaymentPresenter, which
 * makes the single module call. The static methods let a caller skip the factory object: create
 * builds one, provideInstance builds a presenter from providers, and the proxy builds one from
 * ready values.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.paymentmethod.DeletePaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.paymentmethod.SelectPaymentMethod;
import com.renmefen.customer.presentation.presenters.payment.PaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePaymentPresenterFactory implements Factory<PaymentPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GetPaymentMethods> getPaymentMethodsProvider;

  private final Provider<SelectPaymentMethod> selectPaymentMethodProvider;

  private final Provider<DeletePaymentMethod> deletePaymentMethodProvider;

  public PresentationModule_ProvidePaymentPresenterFactory(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<SelectPaymentMethod> selectPaymentMethodProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider) {
    // Assignments only; a null module or provider shows up later as a NullPointerException inside
    // get().
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
    this.selectPaymentMethodProvider = selectPaymentMethodProvider;
    this.deletePaymentMethodProvider = deletePaymentMethodProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Two calls to get() mean eight provider reads and two module calls, since this class holds no
    // cached presenter.
    return provideInstance(module, sessionManagerProvider, getPaymentMethodsProvider, selectPaymentMethodProvider, deletePaymentMethodProvider);
  }

  public static PaymentPresenter provideInstance(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<SelectPaymentMethod> selectPaymentMethodProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider) {
    // SessionManager is read first and DeletePaymentMethod last, matching the order the module
    // method expects its arguments.
    return proxyProvidePaymentPresenter(module, sessionManagerProvider.get(), getPaymentMethodsProvider.get(), selectPaymentMethodProvider.get(), deletePaymentMethodProvider.get());
  }

  public static PresentationModule_ProvidePaymentPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<SelectPaymentMethod> selectPaymentMethodProvider,
      Provider<DeletePaymentMethod> deletePaymentMethodProvider) {
    return new PresentationModule_ProvidePaymentPresenterFactory(module, sessionManagerProvider, getPaymentMethodsProvider, selectPaymentMethodProvider, deletePaymentMethodProvider);
  }

  public static PaymentPresenter proxyProvidePaymentPresenter(PresentationModule instance,
      SessionManager sessionManager, GetPaymentMethods getPaymentMethods,
      SelectPaymentMethod selectPaymentMethodUseCase,
      DeletePaymentMethod deletePaymentMethodlUseCase) {
    // Throws NullPointerException with this message when the module returns null, so no null
    // presenter leaves this factory.
    return Preconditions.checkNotNull(instance.providePaymentPresenter(sessionManager, getPaymentMethods, selectPaymentMethodUseCase, deletePaymentMethodlUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
