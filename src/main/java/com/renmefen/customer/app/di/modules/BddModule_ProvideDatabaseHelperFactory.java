/*
 * Supplies the DatabaseHelper by resolving a database-name String and the Application. It passes
 * both to BddModule.databaseHelper through a proxy that rejects null. get() delegates to the
 * static provideDatabaseHelper, and nothing is stored between calls.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.renmefen.customer.data.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BddModule_ProvideDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final BddModule module;
  /**
   * Its value becomes the first argument of BddModule.databaseHelper, the name under which the
   * database is opened.
   */
  private final Provider<String> databaseNameProvider;
  private final Provider<Application> applicationProvider;

  public BddModule_ProvideDatabaseHelperFactory(
      BddModule module,
      Provider<String> databaseNameProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.databaseNameProvider = databaseNameProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideDatabaseHelper(module, databaseNameProvider, applicationProvider);
  }

  public static BddModule_ProvideDatabaseHelperFactory create(
      BddModule module,
      Provider<String> databaseNameProvider,
      Provider<Application> applicationProvider) {
    return new BddModule_ProvideDatabaseHelperFactory(module, databaseNameProvider, applicationProvider);
  }

  /** Proxies {@link BddModule#databaseHelper(String, Application)} */
  public static DatabaseHelper proxyDatabaseHelper(
      BddModule instance, String databaseName, Application application) {
    // A null helper from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.databaseHelper(databaseName, application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseHelper provideDatabaseHelper(
      BddModule instance,
      Provider<String> databaseNameProvider,
      Provider<Application> applicationProvider) {
    // Following argument order, the name is resolved before the Application; both are passed to
    // the module unchanged.
    return proxyDatabaseHelper(instance, databaseNameProvider.get(), applicationProvider.get());
  }
}
