/*
 * Creates RequestPickup objects by calling InteractorsModule.provideRequestPickup with an
 * executor, a main thread and a RenmefenServiceRepository. The module and the three providers are
 * fixed at construction. On get(), provideInstance resolves the providers and passes the values to
 * proxyProvideRequestPickup, which calls the module and rejects a null result. The factory holds
 * no built instance, so each get() asks the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.RequestPickup;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideRequestPickupInteractorFactory implements Factory<RequestPickup> {
  /**
   * Module supplying provideRequestPickup; a null here fails only once get() runs.
   */
  private final InteractorsModule module;

  /**
   * Resolved per get() call, never at construction.
   */
  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Assigns the fields and nothing else, so wiring errors appear only on the first get().
   */
  public InteractorsModule_ProvideRequestPickupInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.renmefenServiceRepositoryProvider = renmefenServiceRepositoryProvider;
  }

  @Override
  public RequestPickup get() {
    // Forwards the stored fields to the static construction method.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static RequestPickup provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // Arguments are resolved left to right, executor, main thread, then repository, and a throwing
    // provider prevents the later lookups.
    return proxyProvideRequestPickup(module, interactorExecutorProvider.get(), mainThreadProvider.get(), renmefenServiceRepositoryProvider.get());
  }

  /**
   * Static equivalent of calling the constructor with the same arguments.
   */
  public static InteractorsModule_ProvideRequestPickupInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    return new InteractorsModule_ProvideRequestPickupInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  /**
   * Builds the interactor from already-resolved values without using providers.
   */
  public static RequestPickup proxyProvideRequestPickup(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository) {
    // checkNotNull raises NullPointerException with this message if provideRequestPickup returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideRequestPickup(interactorExecutor, mainThread, renmefenServiceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
