/*
 * Produces GetRequestUseCase objects by calling InteractorsModule.provideGetRequestUseCase with an
 * executor, a main thread and a RenmefenServiceRepository. The module and the three providers are
 * captured once at construction. get() delegates to provideInstance, which resolves each provider
 * and forwards the values to proxyProvideGetRequestUseCase, where the module method runs and a
 * null result is rejected. No result is stored, so repeated get() calls each reach the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.GetRequestUseCase;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetRequestInteractorFactory implements Factory<GetRequestUseCase> {
  /**
   * Supplies the provide method; it must be set before get() because proxyProvideGetRequestUseCase
   * dereferences it.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Source of the service repository, resolved lazily on each get() call.
   */
  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Stores the module and providers as given; nothing is resolved or null-checked until get().
   */
  public InteractorsModule_ProvideGetRequestInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.renmefenServiceRepositoryProvider = renmefenServiceRepositoryProvider;
  }

  @Override
  public GetRequestUseCase get() {
    // Passes the stored fields to the static path so instance and static callers share one
    // construction route.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static GetRequestUseCase provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // Resolution order follows argument order, left to right: executor, main thread, then
    // repository. If a provider throws, the rest are not resolved.
    return proxyProvideGetRequestUseCase(module, interactorExecutorProvider.get(), mainThreadProvider.get(), renmefenServiceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor for obtaining a factory.
   */
  public static InteractorsModule_ProvideGetRequestInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    return new InteractorsModule_ProvideGetRequestInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  /**
   * Builds the use case from already-resolved values without touching any provider.
   */
  public static GetRequestUseCase proxyProvideGetRequestUseCase(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository) {
    // Turns a null from the module into a NullPointerException with this message, so callers can
    // rely on a non-null result.
    return Preconditions.checkNotNull(
        instance.provideGetRequestUseCase(interactorExecutor, mainThread, renmefenServiceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
