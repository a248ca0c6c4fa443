/*
 * Supplies the CustomerBddDataSource through BddModule. It holds providers for the database
 * helper, the vehicle and payment-method persistors and the two list caching strategies. get()
 * passes them to the static provideCustomerBddDataSource, which resolves each one and forwards the
 * values to proxyCustomerBddDataSource. That proxy calls BddModule.customerBddDataSource and turns
 * a null result into a NullPointerException. Nothing is kept between calls, so each get() runs the
 * module method again, and with BddModule as shown that builds a new CustomerBddDataSourceImp.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.caching.strategy.list.ListCachingStrategy;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.Persistor;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BddModule_ProvideCustomerBddDataSourceFactory implements Factory<CustomerBddDataSource> {
  /**
   * Receiver for customerBddDataSource; apart from the providers, the factory keeps no other
   * state.
   */
  private final BddModule module;
  private final Provider<DatabaseHelper> databaseHelperProvider;
  /**
   * The generic type arguments set the vehicle and payment-method providers apart, so the compiler
   * rejects passing one where the other is expected.
   */
  private final Provider<Persistor<BddVehicle>> vehiclePersistorProvider;
  private final Provider<Persistor<BddPaymentMethod>> paymentMethodPersistorProvider;
  private final Provider<ListCachingStrategy<BddVehicle>> vehicleCachingStrategyProvider;
  private final Provider<ListCachingStrategy<BddPaymentMethod>> paymentMethodCachingStrategyProvider;

  /**
   * Stores the five providers as given; nothing is resolved until get().
   */
  public BddModule_ProvideCustomerBddDataSourceFactory(
      BddModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Persistor<BddVehicle>> vehiclePersistorProvider,
      Provider<Persistor<BddPaymentMethod>> paymentMethodPersistorProvider,
      Provider<ListCachingStrategy<BddVehicle>> vehicleCachingStrategyProvider,
      Provider<ListCachingStrategy<BddPaymentMethod>> paymentMethodCachingStrategyProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
    this.vehiclePersistorProvider = vehiclePersistorProvider;
    this.paymentMethodPersistorProvider = paymentMethodPersistorProvider;
    this.vehicleCachingStrategyProvider = vehicleCachingStrategyProvider;
    this.paymentMethodCachingStrategyProvider = paymentMethodCachingStrategyProvider;
  }

  /**
   * Each call goes through the module again with freshly obtained dependencies.
   */
  @Override
  public CustomerBddDataSource get() {
    return provideCustomerBddDataSource(module, databaseHelperProvider, vehiclePersistorProvider, paymentMethodPersistorProvider, vehicleCachingStrategyProvider, paymentMethodCachingStrategyProvider);
  }

  /**
   * Static equivalent of the constructor, with no added checks.
   */
  public static BddModule_ProvideCustomerBddDataSourceFactory create(
      BddModule module,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Persistor<BddVehicle>> vehiclePersistorProvider,
      Provider<Persistor<BddPaymentMethod>> paymentMethodPersistorProvider,
      Provider<ListCachingStrategy<BddVehicle>> vehicleCachingStrategyProvider,
      Provider<ListCachingStrategy<BddPaymentMethod>> paymentMethodCachingStrategyProvider) {
    return new BddModule_ProvideCustomerBddDataSourceFactory(module, databaseHelperProvider, vehiclePersistorProvider, paymentMethodPersistorProvider, vehicleCachingStrategyProvider, paymentMethodCachingStrategyProvider);
  }

  /** Proxies {@link BddModule#customerBddDataSource(DatabaseHelper, Persistor, Persistor, ListCachingStrategy, ListCachingStrategy)} */
  public static CustomerBddDataSource proxyCustomerBddDataSource(
      BddModule instance,
      DatabaseHelper databaseHelper,
      Persistor<BddVehicle> vehiclePersistor,
      Persistor<BddPaymentMethod> paymentMethodPersistor,
      ListCachingStrategy<BddVehicle> vehicleCachingStrategy,
      ListCachingStrategy<BddPaymentMethod> paymentMethodCachingStrategy) {
    // The null check means callers never receive a null data source; the message states the rule
    // the module method broke.
    return Preconditions.checkNotNull(
        instance.customerBddDataSource(databaseHelper, vehiclePersistor, paymentMethodPersistor, vehicleCachingStrategy, paymentMethodCachingStrategy),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomerBddDataSource provideCustomerBddDataSource(
      BddModule instance,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Persistor<BddVehicle>> vehiclePersistorProvider,
      Provider<Persistor<BddPaymentMethod>> paymentMethodPersistorProvider,
      Provider<ListCachingStrategy<BddVehicle>> vehicleCachingStrategyProvider,
      Provider<ListCachingStrategy<BddPaymentMethod>> paymentMethodCachingStrategyProvider) {
    // Dependencies are obtained left to right: helper, vehicle persistor, payment-method
    // persistor, vehicle strategy, then payment-method strategy. An exception from any of them
    // stops the chain before the module is called.
    return proxyCustomerBddDataSource(instance, databaseHelperProvider.get(), vehiclePersistorProvider.get(), paymentMethodPersistorProvider.get(), vehicleCachingStrategyProvider.get(), paymentMethodCachingStrategyProvider.get());
  }
}
