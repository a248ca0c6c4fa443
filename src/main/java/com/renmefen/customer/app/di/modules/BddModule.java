/*
 * Declares the singletons for local database storage. A fixed database name feeds the
 * DatabaseHelper, and the helper backs the vehicle and payment-method persistors. The customer
 * data source combines the helper, both persistors and one list caching strategy per entity type.
 * Bindings are matched by type and qualifier, so each method's parameters decide what is built
 * first, not the method's position in this class.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.renmefen.customer.data.DatabaseHelper;
import com.renmefen.customer.data.caching.strategy.list.ListCachingStrategy;
import com.renmefen.customer.data.caching.strategy.nullsafe.NotNullCachingStrategy;
import com.renmefen.customer.data.customer.datasources.bdd.CustomerBddDataSourceImp;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.PaymentMethodPersistor;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.Persistor;
import com.renmefen.customer.data.customer.datasources.bdd.persistors.VehiclePersistor;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class BddModule {
  @Provides @Singleton @Named("databaseName")
  public String databaseName(){
    return "app.db";
  }

  /**
   * Built once per singleton scope and shared by both persistors and the data source, so all of
   * them work on the same database file named above.
   */
  @Provides @Singleton
  public DatabaseHelper databaseHelper(@Named("databaseName") String databaseName, Application application){
    return new DatabaseHelper(databaseName, application);
  }

  @Provides @Singleton
  public Persistor<BddPaymentMethod> paymentMethodPersistor(DatabaseHelper databaseHelper){
    return new PaymentMethodPersistor(databaseHelper);
  }

  @Provides @Singleton
  public Persistor<BddVehicle> vehiclePersistor(DatabaseHelper databaseHelper){
    return new VehiclePersistor(databaseHelper);
  }

  /**
   * The two ListCachingStrategy parameters differ only in their type argument, BddVehicle or
   * BddPaymentMethod. Each one is matched to the provider method that returns that exact generic
   * type.
   */
  @Provides @Singleton
  public CustomerBddDataSource customerBddDataSource(
      DatabaseHelper databaseHelper,
      Persistor<BddVehicle> vehiclePersistor,
      Persistor<BddPaymentMethod> paymentMethodPersistor,
      ListCachingStrategy<BddVehicle> vehicleCachingStrategy,
      ListCachingStrategy<BddPaymentMethod> paymentMethodCachingStrategy
  ){
    return new CustomerBddDataSourceImp(
        databaseHelper,
        vehiclePersistor,
        paymentMethodPersistor,
        vehicleCachingStrategy,
        paymentMethodCachingStrategy);
  }

  /**
   * Each entity type gets its own strategy object. Each is a ListCachingStrategy wrapped around a
   * fresh NotNullCachingStrategy, so vehicles and payment methods never share one.
   */
  @Provides @Singleton
  public ListCachingStrategy<BddVehicle> vehicleCachingStrategy(){
    return new ListCachingStrategy<>(new NotNullCachingStrategy<>());
  }

  @Provides @Singleton
  public ListCachingStrategy<BddPaymentMethod> paymentMethodCachingStrategy(){
    return new ListCachingStrategy<>(new NotNullCachingStrategy<>());
  }

}
