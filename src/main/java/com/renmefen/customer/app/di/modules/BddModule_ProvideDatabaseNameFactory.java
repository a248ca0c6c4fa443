/*
 * Supplies the database-name String from BddModule.databaseName. get() reaches it through
 * provideDatabaseName and a proxy that throws a NullPointerException if the module returns null.
 * With the module as shown, every call yields "app.db".
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BddModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final BddModule module;

  public BddModule_ProvideDatabaseNameFactory(BddModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDatabaseName(module);
  }

  public static BddModule_ProvideDatabaseNameFactory create(BddModule module) {
    return new BddModule_ProvideDatabaseNameFactory(module);
  }

  /** Proxies {@link BddModule#databaseName()} */
  public static String proxyDatabaseName(BddModule instance) {
    return Preconditions.checkNotNull(
        instance.databaseName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideDatabaseName(BddModule instance) {
    return proxyDatabaseName(instance);
  }
}
