/*
 * Supplies RequestReturn objects by calling InteractorsModule.provideRequestReturn with an
 * executor, a main thread and a RenmefenServiceRepository. The module and three providers are
 * captured when the factory is built. get() goes through provideInstance, which resolves the
 * providers, and then proxyProvideRequestReturn, which invokes the module and rejects a null
 * result. No instance is stored here, so repeated get() calls each reach the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.RequestReturn;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideRequestReturnInteractorFactory implements Factory<RequestReturn> {
  /**
   * Holds provideRequestReturn; it is dereferenced unchecked when get() runs.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Service repository provider, resolved anew on every get() call.
   */
  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Plain field assignment with no checks, so problems in the wiring surface only from get().
   */
  public InteractorsModule_ProvideRequestReturnInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.renmefenServiceRepositoryProvider = renmefenServiceRepositoryProvider;
  }

  @Override
  public RequestReturn get() {
    // Reuses the static construction path so both routes behave the same way.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static RequestReturn provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // Resolution order follows argument order: executor, main thread, repository. A throwing
    // provider skips the ones after it.
    return proxyProvideRequestReturn(module, interactorExecutorProvider.get(), mainThreadProvider.get(), renmefenServiceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static InteractorsModule_ProvideRequestReturnInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    return new InteractorsModule_ProvideRequestReturnInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  /**
   * Builds the interactor from resolved values without any provider lookups.
   */
  public static RequestReturn proxyProvideRequestReturn(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository) {
    // Throws NullPointerException with this message when provideRequestReturn returns null, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideRequestReturn(interactorExecutor, mainThread, renmefenServiceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
