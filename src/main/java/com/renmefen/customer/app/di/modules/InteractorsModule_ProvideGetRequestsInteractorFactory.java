/*
 * Creates GetRequests objects through InteractorsModule.provideGetRequests, which needs four
 * dependencies: an executor, a main thread, a RenmefenServiceRepository and an AreaRepository. The
 * factory stores the module and the four providers. On get(), provideInstance resolves every
 * provider and hands the values to proxyProvideGetRequests. That method invokes the module and
 * throws if the result is null. Nothing is memoised in this class, so each get() triggers a new
 * module call and four new provider lookups.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.GetRequests;
import com.renmefen.customer.domain.repository.AreaRepository;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetRequestsInteractorFactory implements Factory<GetRequests> {
  /**
   * Module that owns provideGetRequests; used unchecked, so a null here fails only when get()
   * runs.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Two repository providers are held because the module method needs both the service and the
   * area repository.
   */
  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Resolved last of the four on each get() call.
   */
  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Captures the arguments without resolving them, so building the factory is cheap and cannot
   * fail on missing bindings.
   */
  public InteractorsModule_ProvideGetRequestsInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.renmefenServiceRepositoryProvider = renmefenServiceRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
  }

  @Override
  public GetRequests get() {
    // Forwards the stored fields unchanged to the static construction path.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider, areaRepositoryProvider);
  }

  public static GetRequests provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // The four providers are resolved left to right, so the area repository is resolved only after
    // the other three succeed.
    return proxyProvideGetRequests(module, interactorExecutorProvider.get(), mainThreadProvider.get(), renmefenServiceRepositoryProvider.get(), areaRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a factory bound to these five arguments.
   */
  public static InteractorsModule_ProvideGetRequestsInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    return new InteractorsModule_ProvideGetRequestsInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider, areaRepositoryProvider);
  }

  /**
   * Accepts already-resolved values so callers with the four dependencies in hand can skip the
   * providers.
   */
  public static GetRequests proxyProvideGetRequests(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository,
      AreaRepository areaRepository) {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGetRequests(interactorExecutor, mainThread, renmefenServiceRepository, areaRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
