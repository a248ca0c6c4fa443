/*
 * Builds AddVehicle for dependency injection by resolving an executor, the main thread and a
 * CustomerRepository and giving them to InteractorsModule.provideAddVehicle. Construction is
 * deferred: the constructor and create() store providers, and only get() reads them, once each per
 * call. The static helpers let the same construction run from other providers or from already
 * resolved objects. A null result from the module is turned into an exception.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.vehicle.AddVehicle;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideAddVehicleInteractorFactory implements Factory<AddVehicle> {
  /**
   * Source of the AddVehicle instance; its method runs on each get().
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Keeps the providers unread, so dependencies are fetched only when an AddVehicle is requested.
   */
  public InteractorsModule_ProvideAddVehicleInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddVehicle get() {
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  /**
   * Static so that code holding its own providers can build AddVehicle without an instance of this
   * factory; each provider's get() runs exactly once here.
   */
  public static AddVehicle createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideAddVehicleInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideAddVehicleInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static AddVehicle provideInteractor(InteractorsModule module, InteractorExecutor executor,
      MainThread thread, CustomerRepository repository) {
    // checkNotNull throws NullPointerException with this message when provideAddVehicle returns
    // null.
    return Preconditions.checkNotNull(module.provideAddVehicle(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
