/*
 * Supplies GetPaymentMethods objects by handing resolved dependencies to
 * InteractorsModule.provideGetPaymentMethods. The factory keeps the module and four unresolved
 * providers. Each get() call goes through provideInstance, which resolves all four providers, then
 * proxyProvideGetPaymentMethods, which invokes the module method and rejects a null result.
 * Nothing is cached here, so every get() asks the module again, and the module alone decides
 * whether instances are shared.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetPaymentMethodsInteractorFactory implements Factory<GetPaymentMethods> {
  /**
   * Module whose provide method builds the interactor; it is dereferenced in
   * proxyProvideGetPaymentMethods, so it must be non-null by the time get() runs.
   */
  private final InteractorsModule module;

  /**
   * The providers are stored unresolved so that each dependency is looked up when get() runs
   * rather than when the factory is built.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Only stores references and checks or resolves nothing, so a null provider shows up later as a
   * NullPointerException from get().
   */
  public InteractorsModule_ProvideGetPaymentMethodsInteractorFactory(InteractorsModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public GetPaymentMethods get() {
    return provideInstance(module, sessionManagerProvider, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static GetPaymentMethods provideInstance(InteractorsModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Java evaluates arguments left to right, so the session manager is resolved first and the
    // customer repository last; if one provider throws, the later ones are never asked.
    return proxyProvideGetPaymentMethods(module, sessionManagerProvider.get(), interactorExecutorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a fresh factory wired to the given module
   * and providers.
   */
  public static InteractorsModule_ProvideGetPaymentMethodsInteractorFactory create(InteractorsModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideGetPaymentMethodsInteractorFactory(module, sessionManagerProvider, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  /**
   * Takes already-resolved values, so code that holds the dependencies can build the interactor
   * without going through providers.
   */
  public static GetPaymentMethods proxyProvideGetPaymentMethods(InteractorsModule instance,
      SessionManager sessionManager,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideGetPaymentMethods(sessionManager, interactorExecutor, mainThread, customerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
