/*
 * Produces AddPaymentMethodUseCase objects by handing an executor, the main thread and a
 * CustomerRepository to InteractorsModule.provideAddPaymentMethod. The constructor or create()
 * only records the module and the three providers. The work happens in get(), which resolves every
 * provider on each call and passes the values through provideInteractor, where a null result is
 * rejected. The factory keeps no instance of its own, so reuse of the use case depends on the
 * module and the wiring.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideAddPaymentMethodInteractorFactory implements Factory<AddPaymentMethodUseCase> {
  /**
   * Called on every get(), not once at setup.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  public InteractorsModule_ProvideAddPaymentMethodInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPaymentMethodUseCase get() {
    // Each call reaches the providers again, so a provider that reuses its value returns the same
    // dependency, while one that builds anew returns a fresh one.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static AddPaymentMethodUseCase createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it reads none of the providers.
   */
  public static InteractorsModule_ProvideAddPaymentMethodInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideAddPaymentMethodInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static AddPaymentMethodUseCase provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // A null from provideAddPaymentMethod makes checkNotNull throw NullPointerException carrying
    // this message, so no null use case reaches the caller.
    return Preconditions.checkNotNull(module.provideAddPaymentMethod(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
