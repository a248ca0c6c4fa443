/*
 * Builds an AreaRateInfoPresenter by taking a GetCoverArea from its provider and handing it to
 * PresentationModule.provideAreaRateInfoPresenter. get() goes through the Provider-taking static
 * overload, which resolves the dependency and calls the instance-taking overload, where the
 * module's result is null-checked.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.presentation.presenters.arearateinfo.AreaRateInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideAreaRateInfoPresenterFactory implements Factory<AreaRateInfoPresenter> {
  private final PresentationModule module;

  /**
   * Resolved again on each get(); the factory keeps no result between calls.
   */
  private final Provider<GetCoverArea> coverAreaProvider;

  public PresentationModule_ProvideAreaRateInfoPresenterFactory(
      PresentationModule module,
      Provider<GetCoverArea> coverAreaProvider) {
    this.module = module;
    this.coverAreaProvider = coverAreaProvider;
  }

  @Override
  public AreaRateInfoPresenter get() {
    return provideAreaRateInfoPresenter(module, coverAreaProvider);
  }

  public static AreaRateInfoPresenter provideAreaRateInfoPresenter(PresentationModule module,
      Provider<GetCoverArea> coverAreaProvider) {
    // coverAreaProvider.get() runs here once per call, before the module method is invoked.
    return provideAreaRateInfoPresenter(module, coverAreaProvider.get());
  }

  public static PresentationModule_ProvideAreaRateInfoPresenterFactory create(
      PresentationModule module,
      Provider<GetCoverArea> coverAreaProvider) {
    return new PresentationModule_ProvideAreaRateInfoPresenterFactory(module, coverAreaProvider);
  }

  public static AreaRateInfoPresenter provideAreaRateInfoPresenter(PresentationModule instance,
      GetCoverArea coverArea) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideAreaRateInfoPresenter(coverArea), "Cannot return null from a non-@Nullable @Provides method");
  }
}
