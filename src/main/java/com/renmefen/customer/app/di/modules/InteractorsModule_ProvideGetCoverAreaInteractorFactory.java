/*
 * Hands out GetCoverArea objects built by InteractorsModule.provideGetCoverArea from an executor,
 * a main thread and an AreaRepository. Fields are set once. On each get() the three providers are
 * resolved and the module method is called, with its result checked for null before return. This
 * class retains no GetCoverArea between calls.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.repository.AreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetCoverAreaInteractorFactory
    implements Factory<GetCoverArea> {
  /**
   * Not null-checked; a null module fails with NullPointerException at get().
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  public InteractorsModule_ProvideGetCoverAreaInteractorFactory(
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
  public GetCoverArea get() {
    // Uses the static path with the stored providers, so the instance and static routes behave the
    // same.
    return provideInstance(module, executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  public static GetCoverArea provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // The executor is obtained first and the AreaRepository last; an exception from any provider
    // skips the module call.
    return proxyProvideGetCoverArea(
        module, executorProvider.get(), mainThreadProvider.get(), areaRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetCoverAreaInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> areaRepositoryProvider) {
    // Stores references only; no provider runs until get().
    return new InteractorsModule_ProvideGetCoverAreaInteractorFactory(
        module, executorProvider, mainThreadProvider, areaRepositoryProvider);
  }

  public static GetCoverArea proxyProvideGetCoverArea(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      AreaRepository areaRepository) {
    // A null GetCoverArea from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetCoverArea(executor, mainThread, areaRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
