/*
 * Passes a CustomerApiService from its provider into ApiModule.provideRenmefenServiceRepository. A
 * get call runs provide, then provideFromProvider, which resolves the provider, then
 * provideChecked, which rejects null. No instance is kept, so each get yields whatever the module
 * returns for a freshly resolved service.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.repository.RenmefenServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RenmefenServiceRepository, which the module builds around CustomerApiService.
 */
public final class ApiModule_ProvideRenmefenServiceRepositoryFactory implements Factory<RenmefenServiceRepository> {
  /**
   * The module that holds the provides method; it is fixed at construction and reused on every
   * call.
   */
  private final ApiModule module;

  private final Provider<CustomerApiService> customerApiServiceProvider;

  public ApiModule_ProvideRenmefenServiceRepositoryFactory(ApiModule module,
      Provider<CustomerApiService> customerApiServiceProvider) {
    this.module = module;
    this.customerApiServiceProvider = customerApiServiceProvider;
  }

  @Override
  public RenmefenServiceRepository get() {
    return provide();
  }

  public RenmefenServiceRepository provide() {
    return provideFromProvider(module, customerApiServiceProvider);
  }

  public static RenmefenServiceRepository provideFromProvider(ApiModule module,
      Provider<CustomerApiService> customerApiServiceProvider) {
    // The service is resolved before the module is called, so a failure inside the provider
    // surfaces here before any repository is built.
    return provideChecked(module, customerApiServiceProvider.get());
  }

  public static ApiModule_ProvideRenmefenServiceRepositoryFactory create(ApiModule module,
      Provider<CustomerApiService> customerApiServiceProvider) {
    return new ApiModule_ProvideRenmefenServiceRepositoryFactory(module, customerApiServiceProvider);
  }

  public static RenmefenServiceRepository provideChecked(ApiModule module,
      CustomerApiService customerApiService) {
    // A null repository from the module fails with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideRenmefenServiceRepository(customerApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
