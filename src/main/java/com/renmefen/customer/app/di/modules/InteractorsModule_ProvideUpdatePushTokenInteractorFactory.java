/*
 * Creates UpdatePushToken objects for injection by having InteractorsModule combine an executor, a
 * MainThread and a CustomerRepository. Control runs from get() to provideFromProviders to
 * provideUpdatePushToken: the first step resolves the three providers, and the second calls the
 * module and guards against null. The four references are final and set once in the constructor.
 * No produced object is retained, so repeated get() calls repeat the module call.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.UpdatePushToken;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideUpdatePushTokenInteractorFactory implements Factory<UpdatePushToken> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the CustomerRepository, the same repository type used by the sign-up, set-password,
   * select-vehicle and select-payment-method factories.
   */
  private final Provider<CustomerRepository> repositoryProvider;

  public InteractorsModule_ProvideUpdatePushTokenInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePushToken get() {
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static UpdatePushToken provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // If any provider throws, the later providers and the module are never reached.
    return provideUpdatePushToken(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores references only; the first provider call happens on the first get().
   */
  public static InteractorsModule_ProvideUpdatePushTokenInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideUpdatePushTokenInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  /**
   * A null from module.provideUpdatePushToken throws NullPointerException carrying the
   * message below.
   */
  public static UpdatePushToken provideUpdatePushToken(InteractorsModule module,
      InteractorExecutor executor, MainThread thread, CustomerRepository repository) {
    return Preconditions.checkNotNull(module.provideUpdatePushToken(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
