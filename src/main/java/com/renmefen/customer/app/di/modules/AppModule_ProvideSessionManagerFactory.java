/*
 * Supplies a SessionManager that AppModule builds from PreferencesUtils. get() calls the static
 * provideSessionManager, which resolves the preferences provider once. It passes the value through
 * proxyProvideSessionManager to the module and rejects a null result.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;
  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public AppModule_ProvideSessionManagerFactory(
      AppModule module, Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.module = module;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module, preferencesUtilsProvider);
  }

  public static AppModule_ProvideSessionManagerFactory create(
      AppModule module, Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new AppModule_ProvideSessionManagerFactory(module, preferencesUtilsProvider);
  }

  /** Proxies {@link AppModule#provideSessionManager(PreferencesUtils)} */
  public static SessionManager proxyProvideSessionManager(
      AppModule instance, PreferencesUtils preferencesUtils) {
    // A null from AppModule.provideSessionManager becomes a NullPointerException with this
    // message, rather than reaching the place it is injected.
    return Preconditions.checkNotNull(
        instance.provideSessionManager(preferencesUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionManager provideSessionManager(
      AppModule instance, Provider<PreferencesUtils> preferencesUtilsProvider) {
    // The provider is queried on every call, so the preferences instance is whatever that provider
    // hands out at that moment.
    return proxyProvideSessionManager(instance, preferencesUtilsProvider.get());
  }
}
