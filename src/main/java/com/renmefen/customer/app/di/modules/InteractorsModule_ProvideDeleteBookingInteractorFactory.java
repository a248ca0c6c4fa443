/*
 * Creates DeleteBooking by resolving an executor, the main thread and a CustomerRepository and
 * giving them to InteractorsModule.provideDeleteBooking. The module and providers are stored in
 * final fields at construction. get() reads every provider once per call, passes the values
 * through provideInteractor, and rejects a null module result. The factory keeps no interactor, so
 * each get() runs the module method again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.DeleteBooking;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideDeleteBookingInteractorFactory implements Factory<DeleteBooking> {
  /**
   * Calls go to this module's provideDeleteBooking.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Only assigns; the providers are first read in get().
   */
  public InteractorsModule_ProvideDeleteBookingInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteBooking get() {
    // Goes through the static helpers, so the instance and static routes build DeleteBooking
    // identically.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static DeleteBooking createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Reads the executor, main thread and repository in that order.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideDeleteBookingInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideDeleteBookingInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static DeleteBooking provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.provideDeleteBooking(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
