/*
 * Hands out EditVehicle objects by calling InteractorsModule.provideEditVehicle with an executor,
 * a main thread and a CustomerRepository. The fields are fixed at construction. Every get()
 * resolves all three providers afresh and invokes the module again, so this factory keeps no
 * EditVehicle between calls. A module method that returns null is turned into an exception.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.vehicle.EditVehicle;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideEditVehicleInteractorFactory
    implements Factory<EditVehicle> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public InteractorsModule_ProvideEditVehicleInteractorFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public EditVehicle get() {
    // Delegates to the static path with the stored fields, so instance and static construction
    // behave identically.
    return provideInstance(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditVehicle provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Providers are resolved in argument order: executor, main thread, then repository; a throwing
    // provider means the module method never runs.
    return proxyProvideEditVehicle(
        module, executorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideEditVehicleInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Only stores references; no provider is called until get().
    return new InteractorsModule_ProvideEditVehicleInteractorFactory(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditVehicle proxyProvideEditVehicle(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // Throws NullPointerException with this message if provideEditVehicle yields null.
    return Preconditions.checkNotNull(
        module.provideEditVehicle(executor, mainThread, customerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
