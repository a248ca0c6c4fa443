/*
 * Builds CreateBooking, the one interactor in this set that needs two repositories. An executor,
 * the main thread, a CustomerRepository and an AreaRepository are resolved from providers and
 * passed to InteractorsModule.provideCreateBooking. The constructor and create() store five
 * references. get() reads the four providers once each and hands the values on in a fixed order,
 * and a null result from the module is rejected. Nothing is cached between calls.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.booking.CreateBooking;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideCreateBookingInteractorFactory implements Factory<CreateBooking> {
  /**
   * Module whose provideCreateBooking does the construction.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Customer repository provider; kept apart from the area repository provider, and the two are
   * passed in separate, fixed positions.
   */
  private final Provider<CustomerRepository> repositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Parameter order here must match create() and the static helpers; swapping the two repository
   * providers would not compile, since their types differ.
   */
  public InteractorsModule_ProvideCreateBookingInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
  }

  @Override
  public CreateBooking get() {
    // Forwards all five references, including the area repository provider, to the static path.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider, areaRepositoryProvider);
  }

  public static CreateBooking createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Evaluation runs left to right: executor, main thread, customer repository, then area
    // repository.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get(), areaRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideCreateBookingInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Static form of the constructor; none of the four providers is read.
    return new InteractorsModule_ProvideCreateBookingInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider, areaRepositoryProvider);
  }

  public static CreateBooking provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository,
      AreaRepository areaRepository) {
    // A null from provideCreateBooking makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideCreateBooking(executor, thread, repository, areaRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
