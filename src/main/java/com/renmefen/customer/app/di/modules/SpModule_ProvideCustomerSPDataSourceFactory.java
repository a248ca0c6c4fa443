/*
 * Supplies CustomerSPDataSource for dependency injection by resolving PreferencesUtils and passing
 * it to SpModule.provideCustomerSPDataSource. A call to get() goes through createDataSource and
 * createDataSourceFromProvider to provideCustomerSPDataSource. The factory keeps no built data
 * source, so each get() resolves the provider and calls the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpModule_ProvideCustomerSPDataSourceFactory
  implements Factory<CustomerSPDataSource>
{
  private final SpModule module;
  /**
   * Resolved on each get(), not when the factory is constructed.
   */
  private final Provider<PreferencesUtils> preferencesUtils;

  @Override
  public CustomerSPDataSource get()
  {
    return createDataSource();
  }
  
  public SpModule_ProvideCustomerSPDataSourceFactory(SpModule module, Provider<PreferencesUtils> preferencesUtilsProvider)
  {
    this.module = module;
    this.preferencesUtils = preferencesUtilsProvider;
  }
  
  public CustomerSPDataSource createDataSource()
  {
    return createDataSourceFromProvider(this.module, this.preferencesUtils);
  }
  
  public static CustomerSPDataSource createDataSourceFromProvider(SpModule module, Provider<PreferencesUtils> preferencesUtilsProvider)
  {
    // The provider is asked only when a data source is actually requested.
    return provideCustomerSPDataSource(module, preferencesUtilsProvider.get());
  }
  
  public static SpModule_ProvideCustomerSPDataSourceFactory create(SpModule module, Provider<PreferencesUtils> preferencesUtilsProvider)
  {
    return new SpModule_ProvideCustomerSPDataSourceFactory(module, preferencesUtilsProvider);
  }
  
  public static CustomerSPDataSource provideCustomerSPDataSource(SpModule module, PreferencesUtils preferencesUtils)
  {
    // A null from the module raises a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(module.provideCustomerSPDataSource(preferencesUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
