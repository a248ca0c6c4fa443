/*
 * Makes GetExtraServices available for injection. Construction only records the module and three
 * providers. Each get() routes through the static provideInstance and
 * proxyProvideGetExtraServices, so the module method runs again on every call and its result is
 * checked for null. The static methods let the same build run without a factory instance.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetExtraServices through InteractorsModule.provideGetExtraServices, using the executor,
 * main thread and RenmefenServiceRepository obtained from providers.
 */
public final class InteractorsModule_ProvideGetExtraServicesInteractorFactory
    implements Factory<GetExtraServices> {
  /**
   * Kept as passed; a null module surfaces as NullPointerException when provideGetExtraServices is
   * called, not at construction.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Holds the repository source; each get() asks it once for the value passed as the module's
   * third argument.
   */
  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Nothing is checked or resolved here; the four references are only stored.
   */
  public InteractorsModule_ProvideGetExtraServicesInteractorFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.renmefenServiceRepositoryProvider = renmefenServiceRepositoryProvider;
  }

  @Override
  public GetExtraServices get() {
    // Hands over providers rather than resolved values, so resolution happens on each call.
    return provideInstance(
        module, executorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static GetExtraServices provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // The providers are resolved left to right: executor, main thread, RenmefenServiceRepository. An
    // exception from any of them stops the module method from running.
    return proxyProvideGetExtraServices(
        module,
        executorProvider.get(),
        mainThreadProvider.get(),
        renmefenServiceRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetExtraServicesInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // No provider is invoked here; dependencies are resolved only when get() runs.
    return new InteractorsModule_ProvideGetExtraServicesInteractorFactory(
        module, executorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static GetExtraServices proxyProvideGetExtraServices(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository) {
    // A null from the module is rejected with NullPointerException carrying this message;
    // otherwise the value is returned unchanged.
    return Preconditions.checkNotNull(
        module.provideGetExtraServices(executor, mainThread, renmefenServiceRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
