/*
 * Produces SetNewPassword objects from InteractorsModule, feeding it an executor, a MainThread and
 * a CustomerRepository. The constructor and create() only store the module and the three
 * providers. Resolution happens on each get(), which passes through provideFromProviders to
 * provideSetNewPassword and returns whatever non-null object the module built.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.SetNewPassword;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideSetNewPasswordFactory implements Factory<SetNewPassword> {
  /**
   * The module instance whose provideSetNewPassword does the actual construction.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  public InteractorsModule_ProvideSetNewPasswordFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetNewPassword get() {
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SetNewPassword provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Each call asks each provider exactly once, left to right, so a provider that builds new
    // objects yields a fresh one on every get().
    return provideSetNewPassword(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  public static InteractorsModule_ProvideSetNewPasswordFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideSetNewPasswordFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  /**
   * Static, so code that already holds the three values can skip the providers; the null check
   * applies on that path too.
   */
  public static SetNewPassword provideSetNewPassword(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    return Preconditions.checkNotNull(module.provideSetNewPassword(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
