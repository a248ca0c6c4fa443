/*
 * Supplies a String taken from AppModule.provideAppVersion. There are no inputs beyond the module,
 * so get() simply forwards to the module through a proxy that rejects null.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideVersionNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideVersionNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideVersionName(module);
  }

  public static AppModule_ProvideVersionNameFactory create(AppModule module) {
    return new AppModule_ProvideVersionNameFactory(module);
  }

  /** Proxies {@link AppModule#provideAppVersion()} */
  public static String proxyProvideAppVersion(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppVersion(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The public name here differs from the module method it reaches; provideVersionName ends in
   * AppModule.provideAppVersion via the proxy above.
   */
  public static String provideVersionName(AppModule instance) {
    return proxyProvideAppVersion(instance);
  }
}
