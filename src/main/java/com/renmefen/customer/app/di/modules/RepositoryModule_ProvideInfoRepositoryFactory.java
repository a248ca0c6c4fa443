/*
 * Supplies InfoRepository for dependency injection by resolving the template network data source
 * and passing it to RepositoryModule.provideInfoRepository. A call to get() goes through
 * createRepository and createRepositoryFromProvider to provideInfoRepository. No repository is
 * stored, so each get() resolves the provider and calls the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.repository.InfoRepository;
import com.renmefen.customer.domain.repository.datasources.InfoTemplatesNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideInfoRepositoryFactory
  implements Factory<InfoRepository>
{
  private final RepositoryModule module;
  private final Provider<InfoTemplatesNetworkDataSource> networkDataSource;

  @Override
  public InfoRepository get()
  {
    return createRepository();
  }
  
  public RepositoryModule_ProvideInfoRepositoryFactory(RepositoryModule module, Provider<InfoTemplatesNetworkDataSource> networkDataSourceProvider)
  {
    this.module = module;
    this.networkDataSource = networkDataSourceProvider;
  }
  
  public InfoRepository createRepository()
  {
    // Uses the fields set by the constructor, so the module and provider cannot change between
    // calls.
    return createRepositoryFromProvider(this.module, this.networkDataSource);
  }
  
  public static InfoRepository createRepositoryFromProvider(RepositoryModule module, Provider<InfoTemplatesNetworkDataSource> networkDataSourceProvider)
  {
    // The data source is resolved here, at request time, not when the factory is built.
    return provideInfoRepository(module, networkDataSourceProvider.get());
  }
  
  public static RepositoryModule_ProvideInfoRepositoryFactory create(RepositoryModule module, Provider<InfoTemplatesNetworkDataSource> networkDataSourceProvider)
  {
    return new RepositoryModule_ProvideInfoRepositoryFactory(module, networkDataSourceProvider);
  }
  
  public static InfoRepository provideInfoRepository(RepositoryModule module, InfoTemplatesNetworkDataSource networkDataSource)
  {
    // A null result raises a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.provideInfoRepository(networkDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
