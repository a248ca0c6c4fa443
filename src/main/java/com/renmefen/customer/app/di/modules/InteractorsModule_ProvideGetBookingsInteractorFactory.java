/*
 * Produces GetBookings by calling InteractorsModule.provideGetBookings with an executor, a main
 * thread, a CustomerRepository and an AreaRepository. All five constructor arguments are stored as
 * given. On every call, get() resolves the four providers in that order and returns whatever the
 * module builds, after a null check. Because nothing is cached here, repeated get() calls run the
 * module method each time.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.GetBookings;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetBookingsInteractorFactory
    implements Factory<GetBookings> {
  /**
   * Stored without a null check; a null module raises NullPointerException only when
   * provideGetBookings is invoked.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Fourth dependency; its value goes last in the module call.
   */
  private final Provider<AreaRepository> areaRepositoryProvider;

  public InteractorsModule_ProvideGetBookingsInteractorFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
  }

  @Override
  public GetBookings get() {
    return provideInstance(
        module,
        executorProvider,
        mainThreadProvider,
        customerRepositoryProvider,
        areaRepositoryProvider);
  }

  public static GetBookings provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // The four provider calls happen in argument order before the module runs; if the customer
    // repository provider throws, for example, the area repository provider is never called.
    return proxyProvideGetBookings(
        module,
        executorProvider.get(),
        mainThreadProvider.get(),
        customerRepositoryProvider.get(),
        areaRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetBookingsInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Only captures references; creating the factory triggers no provider.
    return new InteractorsModule_ProvideGetBookingsInteractorFactory(
        module,
        executorProvider,
        mainThreadProvider,
        customerRepositoryProvider,
        areaRepositoryProvider);
  }

  public static GetBookings proxyProvideGetBookings(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      CustomerRepository customerRepository,
      AreaRepository areaRepository) {
    // Converts a null GetBookings from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetBookings(executor, mainThread, customerRepository, areaRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
