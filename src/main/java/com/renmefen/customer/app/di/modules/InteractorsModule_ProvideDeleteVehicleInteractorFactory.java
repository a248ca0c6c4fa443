/*
 * Makes DeleteVehicle by taking an executor, the main thread and a CustomerRepository from
 * providers and passing them to InteractorsModule.provideDeleteVehicle. The constructor and
 * create() store the module and providers. get() reads each provider once, calls the module
 * through provideInteractor and rejects null. The factory caches nothing, so each get() produces
 * whatever the module returns for the current provider values.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.vehicle.DeleteVehicle;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideDeleteVehicleInteractorFactory implements Factory<DeleteVehicle> {
  /**
   * Module used on each get() to build DeleteVehicle.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Stores the references as given; dependencies are not created until get().
   */
  public InteractorsModule_ProvideDeleteVehicleInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteVehicle get() {
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static DeleteVehicle createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Evaluation order is executor, then main thread, then repository, one read each.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideDeleteVehicleInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    // Same result as new; the providers remain unread.
    return new InteractorsModule_ProvideDeleteVehicleInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static DeleteVehicle provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // A null from provideDeleteVehicle makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideDeleteVehicle(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
