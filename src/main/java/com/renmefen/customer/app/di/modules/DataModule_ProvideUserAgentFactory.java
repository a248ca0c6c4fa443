/*
 * Binds the user agent String from DataModule.provideUserAgent, which takes no arguments, and
 * fails fast on null.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideUserAgentFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvideUserAgentFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each get() calls provideUserAgent again because this factory stores nothing but the module,
    // so a fresh String may be built on every injection.
    return provideUserAgent(module);
  }

  public static String provideUserAgent(DataModule instance) {
    return requireUserAgent(instance);
  }

  public static DataModule_ProvideUserAgentFactory create(DataModule module) {
    return new DataModule_ProvideUserAgentFactory(module);
  }

  public static String requireUserAgent(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserAgent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
