/*
 * Supplies ServicePresenter objects by passing a ServiceManager and a GetCoverArea to
 * PresentationModule.provideServicePresenter. The two providers are kept from construction and
 * read, ServiceManager first, each time get() runs through provideInstance.
 * proxyProvideServicePresenter makes the one module call and rejects a null result.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.presentation.presenters.service.ServicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideServicePresenterFactory implements Factory<ServicePresenter> {
  private final PresentationModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<GetCoverArea> getCoverAreaProvider;

  public PresentationModule_ProvideServicePresenterFactory(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetCoverArea> getCoverAreaProvider) {
    // Only references are stored; neither dependency is created or checked until get().
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
    this.getCoverAreaProvider = getCoverAreaProvider;
  }

  @Override
  public ServicePresenter get() {
    // Two calls mean two reads of each provider and two module calls, with no caching here.
    return provideInstance(module, serviceManagerProvider, getCoverAreaProvider);
  }

  public static ServicePresenter provideInstance(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetCoverArea> getCoverAreaProvider) {
    // If the ServiceManager provider throws, GetCoverArea is never asked and no presenter is
    // built.
    return proxyProvideServicePresenter(module, serviceManagerProvider.get(), getCoverAreaProvider.get());
  }

  public static PresentationModule_ProvideServicePresenterFactory create(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetCoverArea> getCoverAreaProvider) {
    return new PresentationModule_ProvideServicePresenterFactory(module, serviceManagerProvider, getCoverAreaProvider);
  }

  public static ServicePresenter proxyProvideServicePresenter(PresentationModule instance,
      ServiceManager serviceManager, GetCoverArea getCoverArea) {
    // checkNotNull raises a NullPointerException with this message on a null presenter.
    return Preconditions.checkNotNull(instance.provideServicePresenter(serviceManager, getCoverArea), "Cannot return null from a non-@Nullable @Provides method");
  }
}
