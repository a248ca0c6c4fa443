/*
 * Builds the CardManager from a Stripe client by calling AppModule.provideCardManager. A get call
 * goes through provide, then provideFromProvider, which resolves the Stripe provider, then
 * proxyProvideCardManager, which rejects null. Each call resolves Stripe again and asks the module
 * for a new card manager.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCardManagerFactory implements Factory<CardManager> {
  private final AppModule module;

  private final Provider<Stripe> stripeProvider;

  public AppModule_ProvideCardManagerFactory(AppModule module, Provider<Stripe> stripeProvider) {
    this.module = module;
    this.stripeProvider = stripeProvider;
  }

  @Override
  public CardManager get() {
    return provide();
  }

  public CardManager provide() {
    return provideFromProvider(module, stripeProvider);
  }

  public static CardManager provideFromProvider(AppModule module, Provider<Stripe> stripeProvider) {
    // Stripe is resolved on each call; with the unscoped provideStripe behind it, each card
    // manager receives a fresh client.
    return proxyProvideCardManager(module, stripeProvider.get());
  }

  public static AppModule_ProvideCardManagerFactory create(AppModule module,
      Provider<Stripe> stripeProvider) {
    return new AppModule_ProvideCardManagerFactory(module, stripeProvider);
  }

  public static CardManager proxyProvideCardManager(AppModule module, Stripe stripe) {
    // A null card manager from the module fails with a NullPointerException.
    return Preconditions.checkNotNull(module.provideCardManager(stripe), "Cannot return null from a non-@Nullable @Provides method");
  }
}
