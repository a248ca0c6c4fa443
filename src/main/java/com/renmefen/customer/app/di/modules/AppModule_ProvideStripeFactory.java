/*
 * Supplies the Stripe client by asking AppModule to build it from the Application. get() resolves
 * the Application provider and passes it through the null-checking proxy to the module's
 * provideStripe. The result is returned without caching.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStripeFactory implements Factory<Stripe> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideStripeFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Stripe get() {
    return provideStripe(module, applicationProvider);
  }

  public static AppModule_ProvideStripeFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideStripeFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideStripe(Application)} */
  public static Stripe proxyProvideStripe(AppModule instance, Application application) {
    // A null Stripe from the module becomes an immediate NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideStripe(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Stripe provideStripe(
      AppModule instance, Provider<Application> applicationProvider) {
    // The Application is looked up each time this runs, not when the factory is created.
    return proxyProvideStripe(instance, applicationProvider.get());
  }
}
