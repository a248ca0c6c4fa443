/*
 * Builds PromotionsPresenter objects by passing a SessionManager, GetPromoCodes and CheckPromoCode
 * to PresentationModule.providePromotionsPresenter. The three providers are stored on construction
 * and read only when get() runs, so each presenter gets whatever they return at that moment.
 * proxyProvidePromotionsPresenter is the only method that calls the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.promocodes.CheckPromoCode;
import com.renmefen.customer.domain.interactors.promocodes.GetPromoCodes;
import com.renmefen.customer.presentation.presenters.promotions.PromotionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePromotionsPresenterFactory implements Factory<PromotionsPresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GetPromoCodes> getPromoCodesProvider;

  private final Provider<CheckPromoCode> checkPromoCodeProvider;

  public PresentationModule_ProvidePromotionsPresenterFactory(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetPromoCodes> getPromoCodesProvider,
      Provider<CheckPromoCode> checkPromoCodeProvider) {
    // No null checks are done here; a null argument fails only when get() later uses it.
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getPromoCodesProvider = getPromoCodesProvider;
    this.checkPromoCodeProvider = checkPromoCodeProvider;
  }

  @Override
  public PromotionsPresenter get() {
    // Each call goes through the full chain again, reading three providers and calling the module
    // once.
    return provideInstance(module, sessionManagerProvider, getPromoCodesProvider, checkPromoCodeProvider);
  }

  public static PromotionsPresenter provideInstance(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetPromoCodes> getPromoCodesProvider,
      Provider<CheckPromoCode> checkPromoCodeProvider) {
    // Java evaluates these arguments left to right, so an exception from the SessionManager
    // provider skips both promo-code providers.
    return proxyProvidePromotionsPresenter(module, sessionManagerProvider.get(), getPromoCodesProvider.get(), checkPromoCodeProvider.get());
  }

  /**
   * Static wrapper around the constructor with the same arguments and no extra checks.
   */
  public static PresentationModule_ProvidePromotionsPresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GetPromoCodes> getPromoCodesProvider,
      Provider<CheckPromoCode> checkPromoCodeProvider) {
    return new PresentationModule_ProvidePromotionsPresenterFactory(module, sessionManagerProvider, getPromoCodesProvider, checkPromoCodeProvider);
  }

  public static PromotionsPresenter proxyProvidePromotionsPresenter(PresentationModule instance,
      SessionManager sessionManager, GetPromoCodes getPromoCodes, CheckPromoCode checkPromoCode) {
    // Throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePromotionsPresenter(sessionManager, getPromoCodes, checkPromoCode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
