/*
 * Dagger factory for PreferencesUtils. get and createInstance build a new instance on every call
 * from whatever SharedPreferences the provider returns, and create wraps a provider in a factory.
 */
package com.renmefen.customer.app.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesUtils_Factory implements Factory<PreferencesUtils> {
  private final Provider<SharedPreferences> provider;

  public PreferencesUtils_Factory(Provider<SharedPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public PreferencesUtils get() {
    return createInstance(provider);
  }

  public static PreferencesUtils createInstance(Provider<SharedPreferences>  provider) {
    return new PreferencesUtils(provider.get());
  }

  public static PreferencesUtils_Factory create(Provider<SharedPreferences>  provider) {
    return new PreferencesUtils_Factory(provider);
  }
}
