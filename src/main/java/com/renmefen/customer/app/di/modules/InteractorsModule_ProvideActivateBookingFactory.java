/*
 * Adapts InteractorsModule.provideActivateBooking to Dagger's Factory interface. get() resolves an
 * InteractorExecutor, a MainThread and a CustomerRepository from their providers, passes them to
 * the module method and null-checks the result. The static overloads expose the same two steps,
 * unwrapping providers and then calling the module, so callers holding plain instances can skip
 * the factory object.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideActivateBookingFactory
    implements Factory<ActivateBooking> {
  /**
   * The module instance whose provideActivateBooking builds each ActivateBooking; it is reused for
   * every get().
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public InteractorsModule_ProvideActivateBookingFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public ActivateBooking get() {
    // No caching happens here, so each get() builds a new ActivateBooking even though the module
    // method is @Singleton; a single instance holds only if the caller keeps the result.
    return provideActivateBooking(
        module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static ActivateBooking provideActivateBooking(
      InteractorsModule instance,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Providers are queried in argument order, executor first, then main thread, then repository,
    // so an exception in an earlier one stops the later ones from being resolved.
    return provideActivateBooking(
        instance,
        interactorExecutorProvider.get(),
        mainThreadProvider.get(),
        customerRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideActivateBookingFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideActivateBookingFactory(
        module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static ActivateBooking provideActivateBooking(
      InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    return Preconditions.checkNotNull(
        instance.provideActivateBooking(interactorExecutor, mainThread, customerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
