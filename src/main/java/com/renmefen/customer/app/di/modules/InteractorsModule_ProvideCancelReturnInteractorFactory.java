/*
 * Supplies CancelReturn by fetching an executor, the main thread and a RenmefenServiceRepository
 * from their providers and calling InteractorsModule.provideCancelReturn with them. Providers are
 * stored at construction and read only inside get(), one read each per call. The static helpers
 * let code build CancelReturn from other providers or from resolved values. Any null coming back
 * from the module stops with an exception.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.CancelReturn;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CancelReturn through InteractorsModule from an executor, the main thread and a
 * RenmefenServiceRepository.
 */
public final class InteractorsModule_ProvideCancelReturnInteractorFactory implements Factory<CancelReturn> {
  /**
   * Its provideCancelReturn is invoked anew on each request.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<RenmefenServiceRepository> repositoryProvider;

  /**
   * Stores the four references as given; none are checked or read yet.
   */
  public InteractorsModule_ProvideCancelReturnInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelReturn get() {
    // No result is kept, so a second get() runs the module method again.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static CancelReturn createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // Providers are read left to right: executor, main thread, then repository.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideCancelReturnInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // Static alternative to new; the providers stay unread.
    return new InteractorsModule_ProvideCancelReturnInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static CancelReturn provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, RenmefenServiceRepository repository) {
    // A null module result raises NullPointerException with this message, so every value this
    // method returns is non-null.
    return Preconditions.checkNotNull(module.provideCancelReturn(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
