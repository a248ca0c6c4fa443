/*
 * Hands out AddExtraServices instances by passing an executor, the main thread and a
 * RenmefenServiceRepository to InteractorsModule.provideAddExtraServices. The module and the three
 * providers are stored unresolved. Each get() pulls one value from every provider, forwards them
 * through provideInteractor and rejects a null result. Nothing is cached here, so whether callers
 * share one interactor depends on the module and on the providers it is wired to.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AddExtraServices through InteractorsModule from an executor, the main thread and a
 * RenmefenServiceRepository.
 */
public final class InteractorsModule_ProvideAddExtraServicesInteractorFactory implements Factory<AddExtraServices> {
  /**
   * Module whose provideAddExtraServices does the real construction; this factory only gathers its
   * arguments.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<RenmefenServiceRepository> repositoryProvider;

  /**
   * Only stores the references: no provider is resolved and nothing is null-checked, so a wiring
   * problem first shows on get().
   */
  public InteractorsModule_ProvideAddExtraServicesInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddExtraServices get() {
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static AddExtraServices createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    // Java evaluates these arguments left to right, so the executor provider is queried first,
    // then the main thread, then the repository.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideAddExtraServicesInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> repositoryProvider) {
    return new InteractorsModule_ProvideAddExtraServicesInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static AddExtraServices provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, RenmefenServiceRepository repository) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of letting null be injected.
    return Preconditions.checkNotNull(module.provideAddExtraServices(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
