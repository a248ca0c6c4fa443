/*
 * Produces EditPaymentMethod objects for injection by forwarding to
 * InteractorsModule.provideEditPaymentMethod. The constructor and the static create only keep
 * references. The work happens in get(), which resolves the executor, main-thread and
 * CustomerRepository providers and calls the module method with the results. Each get() builds
 * anew, as this class keeps no instance of its own.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.paymentmethod.EditPaymentMethod;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideEditPaymentMethodInteractorFactory
    implements Factory<EditPaymentMethod> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public InteractorsModule_ProvideEditPaymentMethodInteractorFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public EditPaymentMethod get() {
    // The providers themselves are forwarded, so their values are resolved on each call rather
    // than once at construction.
    return provideInstance(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditPaymentMethod provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Each provider is queried exactly once per call, in argument order; whether it returns a
    // shared or a fresh object is up to the provider.
    return proxyProvideEditPaymentMethod(
        module, executorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideEditPaymentMethodInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideEditPaymentMethodInteractorFactory(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditPaymentMethod proxyProvideEditPaymentMethod(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // Turns a null result from the module into a NullPointerException carrying this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideEditPaymentMethod(executor, mainThread, customerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
