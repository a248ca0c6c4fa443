/*
 * Builds GetAreasGrid through InteractorsModule.provideGetAreasGrid, with an AreaRepository as the
 * third dependency instead of a CustomerRepository. get() resolves the executor, main thread and
 * AreaRepository providers, calls the module method and rejects a null result. No instance is kept
 * between calls.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.coverarea.GetAreasGrid;
import com.renmefen.customer.domain.repository.AreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetAreasGridFactory
    implements Factory<GetAreasGrid> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the AreaRepository handed to the module method as its third argument.
   */
  private final Provider<AreaRepository> areaRepositoryProvider;

  public InteractorsModule_ProvideGetAreasGridFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
  }

  @Override
  public GetAreasGrid get() {
    // Passes providers, not values, so each call resolves dependencies again.
    return provideInstance(module, executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  public static GetAreasGrid provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Argument order fixes resolution order: executor, main thread, AreaRepository; a throwing
    // provider prevents the module call.
    return proxyProvideGetAreasGrid(
        module, executorProvider.get(), mainThreadProvider.get(), areaRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetAreasGridFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Constructing the factory calls no provider; resolution waits for get().
    return new InteractorsModule_ProvideGetAreasGridFactory(
        module, executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  public static GetAreasGrid proxyProvideGetAreasGrid(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      AreaRepository areaRepository) {
    // A null from provideGetAreasGrid raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetAreasGrid(executor, mainThread, areaRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
