/*
 * Supplies GetUser objects by calling InteractorsModule.provideGetUser with a SessionManager, an
 * executor, a main thread and a CustomerRepository. The module and the four providers are fixed
 * when the factory is created. Each get() call goes through provideInstance, which resolves the
 * providers in argument order, then proxyProvideGetUser, which calls the module and rejects a null
 * result. The factory holds no built instance, so sharing depends only on what the module returns.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetUserInteractorFactory implements Factory<GetUser> {
  /**
   * Provides provideGetUser; it is dereferenced without a check in proxyProvideGetUser.
   */
  private final InteractorsModule module;

  /**
   * The session manager is one of the four inputs; its provider is resolved first on each get().
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Stores the references only; a missing or null provider is noticed only when get() resolves it.
   */
  public InteractorsModule_ProvideGetUserInteractorFactory(InteractorsModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Shares the static construction path with direct static callers.
    return provideInstance(module, sessionManagerProvider, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static GetUser provideInstance(InteractorsModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // The arguments are evaluated left to right: session manager, executor, main thread,
    // repository. An exception from one provider stops the rest from being resolved.
    return proxyProvideGetUser(module, sessionManagerProvider.get(), interactorExecutorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  /**
   * Static factory method returning a new factory over the same five arguments as the constructor.
   */
  public static InteractorsModule_ProvideGetUserInteractorFactory create(InteractorsModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideGetUserInteractorFactory(module, sessionManagerProvider, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  /**
   * Builds the interactor from resolved values, so code that already has the dependencies needs no
   * providers.
   */
  public static GetUser proxyProvideGetUser(InteractorsModule instance,
      SessionManager sessionManager,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // If provideGetUser returns null, this throws NullPointerException with the message instead of
    // passing null on.
    return Preconditions.checkNotNull(
        instance.provideGetUser(sessionManager, interactorExecutor, mainThread, customerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
