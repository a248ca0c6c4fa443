/*
 * Produces a MyServicesPresenter by taking one ServiceManager from its provider and passing it to
 * PresentationModule.provideMyServicesPresenter. get() defers to the static provideInstance, which
 * in turn defers to proxyProvideMyServicesPresenter, so either static method can be called without
 * building a factory.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.presentation.presenters.myservices.MyServicesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideMyServicesPresenterFactory implements Factory<MyServicesPresenter> {
  private final PresentationModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  public PresentationModule_ProvideMyServicesPresenterFactory(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public MyServicesPresenter get() {
    return provideInstance(module, serviceManagerProvider);
  }

  public static MyServicesPresenter provideInstance(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    // The ServiceManager is fetched on each call, so whatever the provider returns at that moment
    // is used; if it throws, the module is never reached.
    return proxyProvideMyServicesPresenter(module, serviceManagerProvider.get());
  }

  public static PresentationModule_ProvideMyServicesPresenterFactory create(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider) {
    return new PresentationModule_ProvideMyServicesPresenterFactory(module, serviceManagerProvider);
  }

  public static MyServicesPresenter proxyProvideMyServicesPresenter(PresentationModule instance,
      ServiceManager serviceManager) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyServicesPresenter(serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
