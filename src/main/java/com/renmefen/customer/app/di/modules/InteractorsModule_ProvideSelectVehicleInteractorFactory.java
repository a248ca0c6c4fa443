/*
 * Builds SelectVehicle objects on request by passing an executor, a MainThread and a
 * CustomerRepository to InteractorsModule.provideSelectVehicle. The stored providers are not
 * touched at construction; each get() resolves all three afresh and calls the module once. Whether
 * callers share one SelectVehicle therefore depends on the module and on any scoping around this
 * factory, not on this class.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.vehicle.SelectVehicle;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideSelectVehicleInteractorFactory implements Factory<SelectVehicle> {
  /**
   * Held only so provideSelectVehicle can be called on it; the factory adds no state of its own.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  public InteractorsModule_ProvideSelectVehicleInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Takes the same path as calling provideFromProviders with this instance's fields.
   */
  @Override
  public SelectVehicle get() {
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SelectVehicle provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Each provider's get() runs once per call, in argument order: executor, main thread,
    // repository.
    return provideSelectVehicle(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideSelectVehicleInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideSelectVehicleInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SelectVehicle provideSelectVehicle(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideSelectVehicle(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
