/*
 * Builds GetAreas instances for dependency injection from providers of an executor, a main thread
 * and an area repository. get delegates to provideInstance, which asks each provider once per
 * call, so every get creates a new GetAreas. create is the static way to wrap three providers in a
 * factory.
 */
package com.renmefen.customer.domain.interactors.coverarea;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.AreaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAreas_Factory implements Factory<GetAreas> {
  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  public GetAreas_Factory(Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
  }

  @Override
  public GetAreas get() {
    return provideInstance(executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  /**
   * Resolves the providers in argument order and passes the results straight to the GetAreas
   * constructor.
   */
  public static GetAreas provideInstance(Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    return new GetAreas(executorProvider.get(), mainThreadProvider.get(), areaRepositoryProvider.get());
  }

  public static GetAreas_Factory create(Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    return new GetAreas_Factory(executorProvider, mainThreadProvider, areaRepositoryProvider);
  }
}
