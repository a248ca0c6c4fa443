/*
 * Dagger factory that builds a GetAvailableReturnAreas from three providers and the
 * InteractorsModule, with no caching. get() hands the stored fields to the static
 * provideFromProviders, which resolves the executor, main thread and repository. It passes them to
 * provideGetAvailableReturnAreas, where the module builds the interactor and a null result is
 * rejected.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.coverarea.GetAvailableReturnAreas;
import com.renmefen.customer.domain.repository.AreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GetAvailableReturnAreas through InteractorsModule. Its repository is AreaRepository.
 * Each get() calls the module again.
 */
public final class InteractorsModule_ProvideGetAvailableReturnAreasFactory implements Factory<GetAvailableReturnAreas> {
  /**
   * Shared by every get() call on this factory; the interactor is always built by this instance's
   * provide method.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<AreaRepository> repositoryProvider;

  public InteractorsModule_ProvideGetAvailableReturnAreasFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> repositoryProvider) {
    // Arguments are stored as given, without null checks, so a null provider only fails later when
    // get() dereferences it.
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The providers are re-queried on every call.
   */
  @Override
  public GetAvailableReturnAreas get() {
    // The fields pass through unchanged, so get() behaves exactly like the static path given the
    // same providers.
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  /**
   * Fetch order is executor, main thread, repository, following argument order.
   */
  public static GetAvailableReturnAreas provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> repositoryProvider) {
    // Java evaluates arguments left to right, so if executorProvider.get() throws, the main-thread
    // and repository providers are never queried.
    return provideGetAvailableReturnAreas(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; none is called before get().
   */
  public static InteractorsModule_ProvideGetAvailableReturnAreasFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<AreaRepository> repositoryProvider) {
    return new InteractorsModule_ProvideGetAvailableReturnAreasFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  /**
   * A null from module.provideGetAvailableReturnAreas throws NullPointerException with the
   * message below.
   */
  public static GetAvailableReturnAreas provideGetAvailableReturnAreas(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, AreaRepository repository) {
    // If module itself is null, the NullPointerException comes from the call before checkNotNull
    // runs, without this message.
    return Preconditions.checkNotNull(module.provideGetAvailableReturnAreas(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
