/*
 * Builds GetPromoCodes objects through InteractorsModule.provideGetPromoCodes. The factory holds
 * the module and three unresolved providers for the executor, main thread and customer repository.
 * Each get() call runs provideInstance, which resolves the providers and passes the values to
 * proxyProvideGetPromoCodes. That method calls the module and refuses a null result. This class
 * keeps no instance, so each get() is a new request to the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.promocodes.GetPromoCodes;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideGetPromoCodesInteractorFactory implements Factory<GetPromoCodes> {
  /**
   * Target of the provide call; it is used without a null check, so a null module fails at get()
   * time.
   */
  private final InteractorsModule module;

  /**
   * Resolved on every get() call, never at construction.
   */
  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  /**
   * Plain assignment with no validation; the wiring is checked only when get() first resolves the
   * providers.
   */
  public InteractorsModule_ProvideGetPromoCodesInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public GetPromoCodes get() {
    return provideInstance(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static GetPromoCodes provideInstance(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // Arguments are resolved left to right: executor, then main thread, then repository; an
    // exception from an earlier provider skips the later ones.
    return proxyProvideGetPromoCodes(module, interactorExecutorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static InteractorsModule_ProvideGetPromoCodesInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideGetPromoCodesInteractorFactory(module, interactorExecutorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the interactor directly, bypassing
   * providers.
   */
  public static GetPromoCodes proxyProvideGetPromoCodes(InteractorsModule instance,
      InteractorExecutor interactorExecutor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // A null return from provideGetPromoCodes becomes a NullPointerException carrying this message
    // instead of a null interactor.
    return Preconditions.checkNotNull(
        instance.provideGetPromoCodes(interactorExecutor, mainThread, customerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
