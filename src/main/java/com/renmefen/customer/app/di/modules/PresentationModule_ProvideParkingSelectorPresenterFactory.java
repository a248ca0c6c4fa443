/*
 * Hands out the ParkingSelectorPresenter that PresentationModule.provideParkingSelectorPresenter
 * returns, with no other dependencies to resolve.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.presentation.presenters.parkingselector.ParkingSelectorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideParkingSelectorPresenterFactory implements Factory<ParkingSelectorPresenter> {
  private final PresentationModule module;

  public PresentationModule_ProvideParkingSelectorPresenterFactory(PresentationModule module) {
    // The module is the only state; it is not checked for null until get() calls into it.
    this.module = module;
  }

  @Override
  public ParkingSelectorPresenter get() {
    return provideInstance(module);
  }

  public static ParkingSelectorPresenter provideInstance(PresentationModule module) {
    // With no providers to read, this only forwards the module to the proxy method below.
    return proxyProvideParkingSelectorPresenter(module);
  }

  public static PresentationModule_ProvideParkingSelectorPresenterFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideParkingSelectorPresenterFactory(module);
  }

  public static ParkingSelectorPresenter proxyProvideParkingSelectorPresenter(
      PresentationModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideParkingSelectorPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
