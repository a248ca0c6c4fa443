/*
 * Creates ChangePassWord by reading an executor, the main thread and a CustomerRepository from
 * providers and passing them to InteractorsModule.provideChangePassWord. The constructor and
 * create() just save the module and providers. get() routes through createInteractorFromProviders,
 * which reads each provider once, and then provideInteractor, which calls the module and rejects
 * null. No result is cached between calls.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.ChangePassWord;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideChangePassWordInteractorFactory implements Factory<ChangePassWord> {
  /**
   * Module whose provideChangePassWord method creates the interactor.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Plain assignment; resolution of dependencies waits until get().
   */
  public InteractorsModule_ProvideChangePassWordInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePassWord get() {
    // Runs the full chain each time, so any side effects of the providers or module happen on
    // every call.
    return createInteractorFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static ChangePassWord createInteractorFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Order of provider reads is executor, main thread, repository.
    return provideInteractor(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideChangePassWordInteractorFactory create(
      InteractorsModule module, Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider, Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideChangePassWordInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static ChangePassWord provideInteractor(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    // checkNotNull converts a null from provideChangePassWord into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.provideChangePassWord(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
