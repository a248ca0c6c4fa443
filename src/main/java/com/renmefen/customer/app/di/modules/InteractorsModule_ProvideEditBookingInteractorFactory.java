/*
 * Supplies EditBooking objects by delegating to InteractorsModule.provideEditBooking. The
 * constructor and create only store the module and three providers. Each get() then pulls an
 * executor, a main thread and a CustomerRepository from those providers and passes them to the
 * module method. Nothing is cached, so every get() calls the module method again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.EditBooking;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideEditBookingInteractorFactory
    implements Factory<EditBooking> {
  /**
   * Stored without a null check; a null module fails with NullPointerException only when get()
   * reaches proxyProvideEditBooking.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public InteractorsModule_ProvideEditBookingInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public EditBooking get() {
    return provideInstance(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditBooking provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Arguments are evaluated left to right, so the executor is fetched first and the repository
    // last; if any provider throws, the module method is not called.
    return proxyProvideEditBooking(
        module, executorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideEditBookingInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideEditBookingInteractorFactory(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditBooking proxyProvideEditBooking(InteractorsModule module,
      InteractorExecutor executor, MainThread mainThread, CustomerRepository customerRepository) {
    // A null return from the module method makes checkNotNull throw NullPointerException with this
    // message, so get() never hands out null.
    return Preconditions.checkNotNull(
        module.provideEditBooking(executor, mainThread, customerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
