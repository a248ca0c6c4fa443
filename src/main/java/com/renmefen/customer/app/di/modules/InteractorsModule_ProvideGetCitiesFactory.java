/*
 * Creates GetCities through InteractorsModule.provideGetCities, supplying an executor, a main
 * thread and an AreaRepository. The factory only stores its module and providers. Each get()
 * resolves the three providers and calls the module method again, and a null result is refused
 * with an exception.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.coverarea.GetCities;
import com.renmefen.customer.domain.repository.AreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetCitiesFactory implements Factory<GetCities> {
  /**
   * The object whose provideGetCities performs the construction; it is not null-checked here, so a
   * null module fails only on get().
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Source of the AreaRepository passed as the module method's third argument.
   */
  private final Provider<AreaRepository> areaRepositoryProvider;

  public InteractorsModule_ProvideGetCitiesFactory(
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
  public GetCities get() {
    // Forwards providers so each call resolves dependencies anew.
    return provideInstance(module, executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  public static GetCities provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Resolution order follows argument order: executor, main thread, AreaRepository; a throwing
    // provider means the module is never called.
    return proxyProvideGetCities(
        module, executorProvider.get(), mainThreadProvider.get(), areaRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetCitiesFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    return new InteractorsModule_ProvideGetCitiesFactory(
        module, executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  public static GetCities proxyProvideGetCities(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      AreaRepository areaRepository) {
    // Throws NullPointerException with this message if provideGetCities returns null.
    return Preconditions.checkNotNull(
        module.provideGetCities(executor, mainThread, areaRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
