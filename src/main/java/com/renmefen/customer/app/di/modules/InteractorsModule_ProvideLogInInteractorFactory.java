/*
 * Produces Login objects by calling InteractorsModule.provideLogin with an executor, a main thread
 * and a CustomerRepository. The module and three providers are stored at construction. get() goes
 * through provideInstance, which resolves each provider, and then proxyProvideLogin, where the
 * module method runs and a null result is rejected. The factory caches nothing, so repeated get()
 * calls each ask the module afresh.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.Login;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideLogInInteractorFactory implements Factory<Login> {
  /**
   * Holds provideLogin; a null module surfaces as a NullPointerException from get().
   */
  private final InteractorsModule module;

  /**
   * Resolved only when get() runs, so construction never triggers executor creation.
   */
  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Stores the given references unchanged, without checks.
   */
  public InteractorsModule_ProvideLogInInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public Login get() {
    // Routes instance calls through the same static method that other callers can use directly.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static Login provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Providers are resolved in argument order, left to right; if an earlier lookup throws, the
    // later ones are skipped.
    return proxyProvideLogin(module, interactorExecutorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor.
   */
  public static InteractorsModule_ProvideLogInInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideLogInInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  /**
   * Builds the interactor from values already in hand, with no provider lookups.
   */
  public static Login proxyProvideLogin(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // Throws NullPointerException with this message if provideLogin returns null, so get() never
    // yields null.
    return Preconditions.checkNotNull(
        instance.provideLogin(interactorExecutor, mainThread, customerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
