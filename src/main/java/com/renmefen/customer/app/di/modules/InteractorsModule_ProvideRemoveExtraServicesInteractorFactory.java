/*
 * Supplies RemoveExtraServices objects through InteractorsModule.provideRemoveExtraServices, given
 * an executor, a main thread and a RenmefenServiceRepository. The factory captures the module and
 * three unresolved providers. Each get() call resolves them in provideInstance and forwards the
 * values to proxyProvideRemoveExtraServices, which invokes the module and rejects null. Because
 * nothing is kept between calls, each get() is a separate request to the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideRemoveExtraServicesInteractorFactory implements Factory<RemoveExtraServices> {
  /**
   * Owner of provideRemoveExtraServices, dereferenced without a null check at get() time.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Service repository provider; it is looked up again on every get() call.
   */
  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Stores the references as given; no provider is resolved until get().
   */
  public InteractorsModule_ProvideRemoveExtraServicesInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.renmefenServiceRepositoryProvider = renmefenServiceRepositoryProvider;
  }

  @Override
  public RemoveExtraServices get() {
    // Uses the shared static path so the instance and static routes build the interactor
    // identically.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static RemoveExtraServices provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // Resolution runs left to right, executor first and repository last; an exception from one
    // provider stops the rest.
    return proxyProvideRemoveExtraServices(module, interactorExecutorProvider.get(), mainThreadProvider.get(), renmefenServiceRepositoryProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static InteractorsModule_ProvideRemoveExtraServicesInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    return new InteractorsModule_ProvideRemoveExtraServicesInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  /**
   * Accepts resolved dependencies directly, so callers can bypass providers.
   */
  public static RemoveExtraServices proxyProvideRemoveExtraServices(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository) {
    // A null result from the module is turned into a NullPointerException with this message rather
    // than returned.
    return Preconditions.checkNotNull(
        instance.provideRemoveExtraServices(interactorExecutor, mainThread, renmefenServiceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
