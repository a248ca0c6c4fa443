/*
 * Builds GetInfoTemplate instances for Dagger from four providers, one per constructor parameter.
 * The factory only holds the providers. Each get call asks every provider for a value and passes
 * the values to the constructor in the order executor, main thread, repository, locale, so every
 * call yields a new interactor.
 */
package com.renmefen.customer.domain.interactors.info;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.repository.InfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInfoTemplate_Factory implements Factory<GetInfoTemplate> {
  private final Provider<InteractorExecutor> interactorExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  /**
   * Supplies the String passed as the interactor's locale argument.
   */
  private final Provider<String> stringProvider;

  public GetInfoTemplate_Factory(
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<String> stringProvider) {
    this.interactorExecutorProvider = interactorExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.infoRepositoryProvider = infoRepositoryProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Delegates to newInstance, so the providers are read at each get rather than once when the
   * factory is created.
   */
  @Override
  public GetInfoTemplate get() {
    return GetInfoTemplate_Factory.newInstance(
        interactorExecutorProvider, mainThreadProvider, infoRepositoryProvider, stringProvider);
  }

  public static GetInfoTemplate_Factory create(
      javax.inject.Provider<InteractorExecutor> interactorExecutorProvider,
      javax.inject.Provider<MainThread> mainThreadProvider,
      javax.inject.Provider<InfoRepository> infoRepositoryProvider,
      javax.inject.Provider<String> stringProvider) {
    return new GetInfoTemplate_Factory(
        interactorExecutorProvider, mainThreadProvider, infoRepositoryProvider, stringProvider);
  }

  /**
   * Calls get on each provider in argument order, and whatever each one returns goes straight into
   * the new GetInfoTemplate.
   */
  public static GetInfoTemplate newInstance(
      Provider<InteractorExecutor> interactorExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<InfoRepository> infoRepositoryProvider,
      Provider<String> stringProvider) {
    return new GetInfoTemplate(
        interactorExecutorProvider.get(),
        mainThreadProvider.get(),
        infoRepositoryProvider.get(),
        stringProvider.get());
  }
}
