/*
 * Yields CheckPromoCode by fetching an executor, the main thread and a CustomerRepository and
 * passing them to InteractorsModule.provideCheckPromoCode. The factory holds the module and three
 * providers in final fields and reads the providers only when get() is called. Each call resolves
 * every provider once and repeats the module call. The result is checked for null before it is
 * returned.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.promocodes.CheckPromoCode;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideCheckPromoCodeInteractorFactory implements Factory<CheckPromoCode> {
  /**
   * Instance used to build CheckPromoCode on each get().
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Saves the providers without calling them, so creating the factory triggers no dependency
   * construction.
   */
  public InteractorsModule_ProvideCheckPromoCodeInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckPromoCode get() {
    // Reuses the static path, so the instance and static entry points build the interactor the
    // same way.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static CheckPromoCode createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Each provider is read once; the executor first, then the main thread, then the repository.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideCheckPromoCodeInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideCheckPromoCodeInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static CheckPromoCode provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // If provideCheckPromoCode gives null, NullPointerException with this message is thrown
    // instead.
    return Preconditions.checkNotNull(module.provideCheckPromoCode(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
