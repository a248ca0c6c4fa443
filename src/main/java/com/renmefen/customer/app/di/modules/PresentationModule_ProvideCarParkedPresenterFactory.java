/*
 * Despite the class name, builds a GoodHandsPresenter from a SessionManager, a ServiceManager, a
 * GetAvailableReturnAreas interactor and a GetInfoTemplate interactor. get() forwards the four
 * stored providers to the Provider-taking static overload, which resolves them and calls the
 * instance-taking overload. That overload delegates to
 * PresentationModule.provideGoodHandsPresenter and refuses a null result. Nothing is cached, so
 * each get() resolves every provider again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.coverarea.GetAvailableReturnAreas;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.presentation.presenters.carparked.GoodHandsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideCarParkedPresenterFactory implements Factory<GoodHandsPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  /**
   * Supplies the return-areas interactor, which is resolved only when a presenter is requested.
   */
  private final Provider<GetAvailableReturnAreas> availableReturnAreasProvider;

  private final Provider<GetInfoTemplate> infoTemplateProvider;

  /**
   * References are stored as given; a null provider is not detected until get() dereferences it.
   */
  public PresentationModule_ProvideCarParkedPresenterFactory(
      PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetAvailableReturnAreas> availableReturnAreasProvider,
      Provider<GetInfoTemplate> infoTemplateProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.availableReturnAreasProvider = availableReturnAreasProvider;
    this.infoTemplateProvider = infoTemplateProvider;
  }

  @Override
  public GoodHandsPresenter get() {
    return provideGoodHandsPresenter(module, sessionManagerProvider, serviceManagerProvider, availableReturnAreasProvider, infoTemplateProvider);
  }

  public static GoodHandsPresenter provideGoodHandsPresenter(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetAvailableReturnAreas> availableReturnAreasProvider,
      Provider<GetInfoTemplate> infoTemplateProvider) {
    // Providers are resolved in parameter order, with the session manager first and the info
    // template last.
    return provideGoodHandsPresenter(module, sessionManagerProvider.get(), serviceManagerProvider.get(), availableReturnAreasProvider.get(), infoTemplateProvider.get());
  }

  /**
   * Static twin of the constructor, with the same argument order.
   */
  public static PresentationModule_ProvideCarParkedPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetAvailableReturnAreas> availableReturnAreasProvider,
      Provider<GetInfoTemplate> infoTemplateProvider) {
    return new PresentationModule_ProvideCarParkedPresenterFactory(module, sessionManagerProvider, serviceManagerProvider, availableReturnAreasProvider, infoTemplateProvider);
  }

  /**
   * Overload that takes resolved instances, so callers that already hold the dependencies can use
   * it directly without providers.
   */
  public static GoodHandsPresenter provideGoodHandsPresenter(PresentationModule instance,
      SessionManager sessionManager, ServiceManager serviceManager,
      GetAvailableReturnAreas availableReturnAreasUseCase, GetInfoTemplate infoTemplateUseCase) {
    // Enforces the non-null rule for the module's result with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.provideGoodHandsPresenter(sessionManager, serviceManager, availableReturnAreasUseCase, infoTemplateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
