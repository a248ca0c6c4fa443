/*
 * Turns an executor, a MainThread and a RenmefenServiceRepository into a SendFeedBack by
 * delegating to InteractorsModule.provideSendFeedBack. Control runs from get() to
 * provideFromProviders, which resolves the three providers. It then reaches provideSendFeedBack,
 * which calls the module and rejects a null result.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.SendFeedBack;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SendFeedBack through InteractorsModule. Unlike the user and vehicle factories, its
 * repository is RenmefenServiceRepository, not CustomerRepository. Each get() calls the module
 * again; no instance is kept.
 */
public final class InteractorsModule_ProvideSendFeedBackInteractorFactory implements Factory<SendFeedBack> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Because this is typed to RenmefenServiceRepository, a binding for that type must exist in the
   * graph; a CustomerRepository binding will not satisfy it.
   */
  private final Provider<RenmefenServiceRepository> repositoryProvider;

  public InteractorsModule_ProvideSendFeedBackInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendFeedBack get() {
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SendFeedBack provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // Providers are resolved in argument order, executor first and repository last. If one throws,
    // the later ones are not asked and the module is not called.
    return provideSendFeedBack(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideSendFeedBackInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // create only stores its arguments; no provider is resolved until get() runs.
    return new InteractorsModule_ProvideSendFeedBackInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SendFeedBack provideSendFeedBack(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, RenmefenServiceRepository repository) {
    // A null from the module ends in a NullPointerException carrying this message, rather than in
    // a null SendFeedBack.
    return Preconditions.checkNotNull(module.provideSendFeedBack(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
