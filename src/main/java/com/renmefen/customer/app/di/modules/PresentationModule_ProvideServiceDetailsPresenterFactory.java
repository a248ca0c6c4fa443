/*
 * Returns the ServiceDetailsPresenter built by PresentationModule.provideServiceDetailsPresenter,
 * which takes no arguments, so the module is this factory's only state.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.presentation.presenters.servicedetails.ServiceDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideServiceDetailsPresenterFactory implements Factory<ServiceDetailsPresenter> {
  private final PresentationModule module;

  public PresentationModule_ProvideServiceDetailsPresenterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public ServiceDetailsPresenter get() {
    // Each call asks the module again; this class keeps no presenter of its own.
    return provideInstance(module);
  }

  public static ServiceDetailsPresenter provideInstance(PresentationModule module) {
    // Only forwards to the proxy method, as there are no providers to read.
    return proxyProvideServiceDetailsPresenter(module);
  }

  public static PresentationModule_ProvideServiceDetailsPresenterFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideServiceDetailsPresenterFactory(module);
  }

  public static ServiceDetailsPresenter proxyProvideServiceDetailsPresenter(
      PresentationModule instance) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideServiceDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
