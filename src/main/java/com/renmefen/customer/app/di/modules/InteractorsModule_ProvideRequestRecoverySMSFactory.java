/*
 * Builds RequestRecoverySMS objects through InteractorsModule.provideRequestRecoverySMS, using an
 * executor, a main thread and a CustomerRepository. The factory stores the module and three
 * unresolved providers. Every get() call resolves them in provideInstance and hands the values to
 * proxyProvideRecoverySMS's counterpart, proxyProvideRequestRecoverySMS, which calls the module
 * and rejects null. Nothing is cached, so the module is consulted on every get().
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.RequestRecoverySMS;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideRequestRecoverySMSFactory implements Factory<RequestRecoverySMS> {
  /**
   * Module used for construction; it is not null-checked, so a null module fails when get() runs.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Customer repository provider, looked up again on each get() call.
   */
  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Stores references only, with no resolution or validation at this point.
   */
  public InteractorsModule_ProvideRequestRecoverySMSFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public RequestRecoverySMS get() {
    // Delegates to the static path with the stored module and providers.
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static RequestRecoverySMS provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Providers are resolved left to right; if the executor provider throws, the main thread and
    // repository are never resolved.
    return proxyProvideRequestRecoverySMS(module, interactorExecutorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static InteractorsModule_ProvideRequestRecoverySMSFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideRequestRecoverySMSFactory(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies create the interactor directly.
   */
  public static RequestRecoverySMS proxyProvideRequestRecoverySMS(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // A null from provideRequestRecoverySMS becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRequestRecoverySMS(interactorExecutor, mainThread, customerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
