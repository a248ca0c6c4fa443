/*
 * Builds a CitySelectorPresenter from a SessionManager and a GetCities interactor. get() passes
 * both stored providers to the Provider-taking overload, which resolves them and calls the
 * instance-taking overload. There PresentationModule.provideCitySelectorPresenter is invoked and
 * its result is null-checked.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.coverarea.GetCities;
import com.renmefen.customer.presentation.presenters.cityselector.CitySelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideCitySelectorPresenterFactory implements Factory<CitySelectorPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Source of the cities interactor, asked again on every get().
   */
  private final Provider<GetCities> citiesProvider;

  public PresentationModule_ProvideCitySelectorPresenterFactory(
      PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetCities> citiesProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.citiesProvider = citiesProvider;
  }

  @Override
  public CitySelectorPresenter get() {
    return provideCitySelectorPresenter(module, sessionManagerProvider, citiesProvider);
  }

  public static CitySelectorPresenter provideCitySelectorPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<GetCities> citiesProvider) {
    // The session manager is resolved before the cities interactor, following argument order.
    return provideCitySelectorPresenter(module, sessionManagerProvider.get(), citiesProvider.get());
  }

  /**
   * create() and the constructor differ only in form; both just store the arguments.
   */
  public static PresentationModule_ProvideCitySelectorPresenterFactory create(
      PresentationModule module, Provider<SessionManager> sessionManagerProvider,
      Provider<GetCities> citiesProvider) {
    return new PresentationModule_ProvideCitySelectorPresenterFactory(module, sessionManagerProvider, citiesProvider);
  }

  public static CitySelectorPresenter provideCitySelectorPresenter(PresentationModule instance,
      SessionManager sessionManager, GetCities citiesUseCase) {
    // A null presenter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCitySelectorPresenter(sessionManager, citiesUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
