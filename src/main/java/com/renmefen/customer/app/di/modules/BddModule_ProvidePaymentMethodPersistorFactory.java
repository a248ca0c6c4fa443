/*
 * Supplies the payment-method persistor. get() resolves the DatabaseHelper provider and hands the
 * helper to BddModule.paymentMethodPersistor through a proxy that rejects a null result. The
 * declared type is the generic Persistor<BddPaymentMethod>, so injection sites see only the
 * interface, not PaymentMethodPersistor.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.Persistor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BddModule_ProvidePaymentMethodPersistorFactory implements Factory<Persistor<BddPaymentMethod>> {
  private final BddModule module;
  /**
   * Queried on every get(). The persistor shares its database only if this provider returns the
   * same helper each time.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public BddModule_ProvidePaymentMethodPersistorFactory(
      BddModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Persistor<BddPaymentMethod> get() {
    return providePaymentMethodPersistor(module, databaseHelperProvider);
  }

  public static BddModule_ProvidePaymentMethodPersistorFactory create(
      BddModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new BddModule_ProvidePaymentMethodPersistorFactory(module, databaseHelperProvider);
  }

  /** Proxies {@link BddModule#paymentMethodPersistor(DatabaseHelper)} */
  public static Persistor<BddPaymentMethod> proxyPaymentMethodPersistor(
      BddModule instance, DatabaseHelper databaseHelper) {
    // A null persistor from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.paymentMethodPersistor(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Persistor<BddPaymentMethod> providePaymentMethodPersistor(
      BddModule instance, Provider<DatabaseHelper> databaseHelperProvider) {
    // The helper is resolved at call time, so a failure to build it surfaces here rather than at
    // factory creation.
    return proxyPaymentMethodPersistor(instance, databaseHelperProvider.get());
  }
}
