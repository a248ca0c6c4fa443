/*
 * Supplies the endpoint String to Dagger. It takes a PreferencesUtils from its provider, passes it
 * to DataModule.provideEndpoint, and rejects a null result.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.PreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideEndpointFactory implements Factory<String> {
  private final DataModule module;

  private final Provider<PreferencesUtils> preferencesUtilsProvider;

  public DataModule_ProvideEndpointFactory(
      DataModule module, Provider<PreferencesUtils> preferencesUtilsProvider) {
    this.module = module;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
  }

  @Override
  public String get() {
    return provideEndpoint(module, preferencesUtilsProvider);
  }

  public static String provideEndpoint(
      DataModule instance, Provider<PreferencesUtils> preferencesUtilsProvider) {
    // The PreferencesUtils provider is queried anew on each call, so this factory holds no cached
    // instance of its own and any scoping comes from that provider.
    return provideEndpoint(instance, preferencesUtilsProvider.get());
  }

  public static DataModule_ProvideEndpointFactory create(
      DataModule module, Provider<PreferencesUtils> preferencesUtilsProvider) {
    return new DataModule_ProvideEndpointFactory(module, preferencesUtilsProvider);
  }

  public static String provideEndpoint(DataModule instance, PreferencesUtils preferencesUtils) {
    // checkNotNull returns the endpoint unchanged, or throws a NullPointerException with this
    // message if the module returned null.
    return Preconditions.checkNotNull(
        instance.provideEndpoint(preferencesUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
