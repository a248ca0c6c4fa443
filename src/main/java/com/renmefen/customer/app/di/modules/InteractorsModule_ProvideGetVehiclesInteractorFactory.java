/*
 * Builds GetVehicles objects via InteractorsModule.provideGetVehicles using an executor, a main
 * thread and a CustomerRepository. The factory keeps the module and three providers. Each get()
 * runs provideInstance, which resolves the providers and passes the values to
 * proxyProvideGetVehicles. That method calls the module and fails on a null result. No instance is
 * retained, so every get() reaches the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetVehiclesInteractorFactory implements Factory<GetVehicles> {
  /**
   * Module used for construction; it is not null-checked, so a null fails at get() time.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Repository provider, resolved on each get() and not when the factory is built.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Only assigns fields and performs no resolution or validation.
   */
  public InteractorsModule_ProvideGetVehiclesInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public GetVehicles get() {
    // Delegates to the static path with the stored module and providers.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static GetVehicles provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Resolves the executor, then the main thread, then the repository; a throwing provider
    // prevents the later lookups.
    return proxyProvideGetVehicles(module, interactorExecutorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static InteractorsModule_ProvideGetVehiclesInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideGetVehiclesInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  /**
   * Lets callers with resolved dependencies create the interactor without any providers.
   */
  public static GetVehicles proxyProvideGetVehicles(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // A null result from provideGetVehicles becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetVehicles(interactorExecutor, mainThread, customerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
