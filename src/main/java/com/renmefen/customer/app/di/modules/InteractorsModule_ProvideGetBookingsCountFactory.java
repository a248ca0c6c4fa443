/*
 * Supplies GetBookingsCount through InteractorsModule.provideGetBookingsCount, which takes both a
 * CustomerRepository and an AreaRepository alongside the executor and main thread. The factory
 * stores the module and four providers. Each get() resolves all four, in that order, and passes
 * them to the module method, whose result must not be null. The static provideInstance and
 * proxyProvideGetBookingsCount expose the same steps without a factory object.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetBookingsCountFactory
    implements Factory<GetBookingsCount> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Resolved third and passed as the module method's third argument, before the AreaRepository.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Resolved last; its value becomes the fourth argument of provideGetBookingsCount.
   */
  private final Provider<AreaRepository> areaRepositoryProvider;

  public InteractorsModule_ProvideGetBookingsCountFactory(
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
  public GetBookingsCount get() {
    // Forwards the providers so all four dependencies are resolved on every call.
    return provideInstance(
        module,
        executorProvider,
        mainThreadProvider,
        customerRepositoryProvider,
        areaRepositoryProvider);
  }

  public static GetBookingsCount provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Left-to-right evaluation means the executor is fetched first and the AreaRepository last; if
    // the third provider throws, the fourth is never asked.
    return proxyProvideGetBookingsCount(
        module,
        executorProvider.get(),
        mainThreadProvider.get(),
        customerRepositoryProvider.get(),
        areaRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetBookingsCountFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    return new InteractorsModule_ProvideGetBookingsCountFactory(
        module,
        executorProvider,
        mainThreadProvider,
        customerRepositoryProvider,
        areaRepositoryProvider);
  }

  public static GetBookingsCount proxyProvideGetBookingsCount(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      CustomerRepository customerRepository,
      AreaRepository areaRepository) {
    // Throws NullPointerException with this message if the module returns null, so get() yields
    // either a non-null GetBookingsCount or an exception.
    return Preconditions.checkNotNull(
        module.provideGetBookingsCount(executor, mainThread, customerRepository, areaRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
