/*
 * Supplies the vehicle persistor. get() resolves the DatabaseHelper provider and passes the helper
 * to BddModule.vehiclePersistor through a proxy that rejects a null result. The declared type is
 * Persistor<BddVehicle>, so callers depend only on the interface, not on VehiclePersistor.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.Persistor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BddModule_ProvideVehiclePersistorFactory implements Factory<Persistor<BddVehicle>> {
  private final BddModule module;
  /**
   * Queried on every get(); which helper the persistor uses depends entirely on what this provider
   * returns.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public BddModule_ProvideVehiclePersistorFactory(
      BddModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Persistor<BddVehicle> get() {
    return provideVehiclePersistor(module, databaseHelperProvider);
  }

  public static BddModule_ProvideVehiclePersistorFactory create(
      BddModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new BddModule_ProvideVehiclePersistorFactory(module, databaseHelperProvider);
  }

  /** Proxies {@link BddModule#vehiclePersistor(DatabaseHelper)} */
  public static Persistor<BddVehicle> proxyVehiclePersistor(
      BddModule instance, DatabaseHelper databaseHelper) {
    // A null persistor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.vehiclePersistor(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Persistor<BddVehicle> provideVehiclePersistor(
      BddModule instance, Provider<DatabaseHelper> databaseHelperProvider) {
    // The helper is obtained only when a persistor is requested, not when the factory is built.
    return proxyVehiclePersistor(instance, databaseHelperProvider.get());
  }
}
