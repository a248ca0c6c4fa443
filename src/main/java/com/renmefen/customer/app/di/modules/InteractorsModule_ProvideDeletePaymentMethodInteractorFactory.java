/*
 * Obtains DeletePaymentMethod by resolving an executor, the main thread and a CustomerRepository
 * and passing them to InteractorsModule.provideDeletePaymentMethod. Providers are stored unread.
 * Each get() resolves all three, calls the module and checks that the result is not null. Because
 * no instance is cached here, sharing of the interactor depends on the module and on how the
 * providers are wired.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.paymentmethod.DeletePaymentMethod;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideDeletePaymentMethodInteractorFactory implements Factory<DeletePaymentMethod> {
  /**
   * Module whose provideDeletePaymentMethod is invoked per request.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Records the module and providers without reading or checking any of them.
   */
  public InteractorsModule_ProvideDeletePaymentMethodInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePaymentMethod get() {
    // Every call repeats the provider reads and the module call.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static DeletePaymentMethod createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Providers are read once each, left to right: executor, main thread, repository.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideDeletePaymentMethodInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    // Static counterpart to the constructor.
    return new InteractorsModule_ProvideDeletePaymentMethodInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static DeletePaymentMethod provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // Null from provideDeletePaymentMethod leads to NullPointerException with this message rather
    // than a null return.
    return Preconditions.checkNotNull(module.provideDeletePaymentMethod(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
