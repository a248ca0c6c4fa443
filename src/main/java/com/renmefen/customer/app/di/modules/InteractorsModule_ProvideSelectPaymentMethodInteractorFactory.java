/*
 * Supplies SelectPaymentMethod objects by asking InteractorsModule to build one from an executor,
 * a main-thread handle and a CustomerRepository. get() forwards to provideFromProviders, which
 * pulls one value from each stored Provider and hands them to provideSelectPaymentMethod, where
 * the module builds the object and a null result is rejected. Nothing is cached here, so every
 * get() asks all three providers and the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.paymentmethod.SelectPaymentMethod;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideSelectPaymentMethodInteractorFactory implements Factory<SelectPaymentMethod> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  public InteractorsModule_ProvideSelectPaymentMethodInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectPaymentMethod get() {
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SelectPaymentMethod provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Java evaluates arguments left to right, so the executor provider is asked first, then the
    // main-thread one, then the repository one. An exception from any provider stops the chain
    // before the module is called.
    return provideSelectPaymentMethod(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given module and providers; no provider is called until
   * get() runs.
   */
  public static InteractorsModule_ProvideSelectPaymentMethodInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideSelectPaymentMethodInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SelectPaymentMethod provideSelectPaymentMethod(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    return Preconditions.checkNotNull(module.provideSelectPaymentMethod(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
