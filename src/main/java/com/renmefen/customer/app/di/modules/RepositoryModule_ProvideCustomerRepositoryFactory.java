/*
 * Supplies CustomerRepository for dependency injection by resolving the network, database and
 * shared-preferences data sources and passing them to RepositoryModule.provideCustomerRepository.
 * A call to get() goes through createRepository, then createRepositoryFromProviders, then
 * provideCustomerRepository. The factory keeps only its constructor inputs and no built
 * repository, so each get() resolves all three providers and calls the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.repository.CustomerRepository;
import com.renmefen.customer.domain.repository.datasources.CustomerBddDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;
import com.renmefen.customer.domain.repository.datasources.CustomerSPDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCustomerRepositoryFactory
  implements Factory<CustomerRepository>
{
  /**
   * Module instance whose provideCustomerRepository builds the repository.
   */
  private final RepositoryModule module;
  private final Provider<CustomerNetworkDataSource> networkDataSource;
  private final Provider<CustomerBddDataSource> bddDataSource;
  private final Provider<CustomerSPDataSource> spDataSource;

  @Override
  public CustomerRepository get()
  {
    // No instance is kept here; each call goes through the full path.
    return createRepository();
  }
  
  public RepositoryModule_ProvideCustomerRepositoryFactory(RepositoryModule module, Provider<CustomerNetworkDataSource> networkDataSourceProvider, Provider<CustomerBddDataSource> bddDataSourceProvider, Provider<CustomerSPDataSource> spDataSourceProvider)
  {
    this.module = module;
    this.networkDataSource = networkDataSourceProvider;
    this.bddDataSource = bddDataSourceProvider;
    this.spDataSource = spDataSourceProvider;
  }
  
  public CustomerRepository createRepository()
  {
    return createRepositoryFromProviders(this.module, this.networkDataSource, this.bddDataSource, this.spDataSource);
  }
  
  public static CustomerRepository createRepositoryFromProviders(RepositoryModule module, Provider<CustomerNetworkDataSource> networkDataSourceProvider, Provider<CustomerBddDataSource> bddDataSourceProvider, Provider<CustomerSPDataSource> spDataSourceProvider)
  {
    // Sources are resolved left to right: network, then database, then shared preferences, so a
    // provider that throws stops the later ones from being asked.
    return provideCustomerRepository(module, networkDataSourceProvider.get(), bddDataSourceProvider.get(), spDataSourceProvider.get());
  }
  
  /**
   * Static creation path matching the constructor; no provider is called until get().
   */
  public static RepositoryModule_ProvideCustomerRepositoryFactory create(RepositoryModule module, Provider<CustomerNetworkDataSource> networkDataSourceProvider, Provider<CustomerBddDataSource> bddDataSourceProvider, Provider<CustomerSPDataSource> spDataSourceProvider)
  {
    return new RepositoryModule_ProvideCustomerRepositoryFactory(module, networkDataSourceProvider, bddDataSourceProvider, spDataSourceProvider);
  }
  
  public static CustomerRepository provideCustomerRepository(RepositoryModule module, CustomerNetworkDataSource networkDataSource, CustomerBddDataSource bddDataSource, CustomerSPDataSource spDataSource)
  {
    // A null from the module raises a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideCustomerRepository(networkDataSource, bddDataSource, spDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
