/*
 * Wires the GetEstimatedCost interactor into the injection graph. The constructor and create keep
 * the module and three providers without calling them. get() forwards them to provideInstance,
 * which resolves each and hands the values to the module, and proxyProvideGetEstimatedCost rejects
 * a null result. Every get() repeats the module call, as this class holds no instance of its own.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.service.GetEstimatedCost;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetEstimatedCost through InteractorsModule.provideGetEstimatedCost. Its third dependency
 * is a RenmefenServiceRepository rather than a customer or area repository.
 */
public final class InteractorsModule_ProvideGetEstimatedCostFactory
    implements Factory<GetEstimatedCost> {
  /**
   * Stored without a null check; a null module fails with NullPointerException only when the
   * module method is invoked.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Supplies the service repository; the factory never inspects it and only passes it along.
   */
  private final Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider;

  /**
   * Providers are stored as given; none is checked or called here.
   */
  public InteractorsModule_ProvideGetEstimatedCostFactory(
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
  public GetEstimatedCost get() {
    // Providers are forwarded, not their values, so dependencies are resolved fresh on each call.
    return provideInstance(
        module, executorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static GetEstimatedCost provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // The providers are resolved in argument order: executor, main thread, then
    // RenmefenServiceRepository. The module method is called only after all three.
    return proxyProvideGetEstimatedCost(
        module,
        executorProvider.get(),
        mainThreadProvider.get(),
        renmefenServiceRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideGetEstimatedCostFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<RenmefenServiceRepository> renmefenServiceRepositoryProvider) {
    // Creating the factory calls no provider.
    return new InteractorsModule_ProvideGetEstimatedCostFactory(
        module, executorProvider, mainThreadProvider, renmefenServiceRepositoryProvider);
  }

  public static GetEstimatedCost proxyProvideGetEstimatedCost(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      RenmefenServiceRepository renmefenServiceRepository) {
    // If provideGetEstimatedCost returns null, checkNotNull throws NullPointerException with this
    // message, so get() never returns null.
    return Preconditions.checkNotNull(
        module.provideGetEstimatedCost(executor, mainThread, renmefenServiceRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
