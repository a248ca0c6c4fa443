/*
 * Supplies CancelPickup by resolving three providers on each request and passing the executor, the
 * main thread and a RenmefenServiceRepository to InteractorsModule.provideCancelPickup. Calls go
 * get() to createInteractorFromProviders to provideInteractor. The only checked rule is that the
 * module result is not null. Fields are final and set once, so the factory has no mutable state
 * between calls.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.CancelPickup;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CancelPickup through InteractorsModule from an executor, the main thread and a
 * RenmefenServiceRepository.
 */
public final class InteractorsModule_ProvideCancelPickupInteractorFactory implements Factory<CancelPickup> {
  /**
   * Module that performs the construction; the factory never builds CancelPickup itself.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<RenmefenServiceRepository> repositoryProvider;

  /**
   * No argument is validated here; a null provider fails with NullPointerException only when get()
   * dereferences it.
   */
  public InteractorsModule_ProvideCancelPickupInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Delegates to the static path, so get() and direct static callers share one code path.
   */
  @Override
  public CancelPickup get() {
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static CancelPickup createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // Resolves the executor, main thread and repository in that order, each once per call, before
    // the module runs.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideCancelPickupInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // Equivalent to calling the constructor; no provider is touched.
    return new InteractorsModule_ProvideCancelPickupInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static CancelPickup provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, RenmefenServiceRepository repository) {
    // If provideCancelPickup returns null, NullPointerException is thrown with this message rather
    // than null being returned.
    return Preconditions.checkNotNull(module.provideCancelPickup(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
