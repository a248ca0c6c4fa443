/*
 * Provides the socket endpoint String by reading DataModule.provideTrackingUrl; the module needs
 * no other dependency for this binding.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideSocketEndpointFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvideSocketEndpointFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSocketEndpoint(module);
  }

  public static String provideSocketEndpoint(DataModule instance) {
    return requireSocketEndpoint(instance);
  }

  public static DataModule_ProvideSocketEndpointFactory create(DataModule module) {
    return new DataModule_ProvideSocketEndpointFactory(module);
  }

  public static String requireSocketEndpoint(DataModule instance) {
    // The String bound as the socket endpoint is whatever provideTrackingUrl returns; a null from
    // it throws NullPointerException here at injection time.
    return Preconditions.checkNotNull(
        instance.provideTrackingUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
