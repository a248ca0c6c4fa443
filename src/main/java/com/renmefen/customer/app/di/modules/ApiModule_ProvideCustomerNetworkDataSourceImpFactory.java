/*
 * Builds the CustomerNetworkDataSource binding from a SessionManager, a CustomerApiService and a
 * Gson, all pulled from providers and passed to ApiModule.provideCustomerNetworkDataSource. A call
 * to get goes through provide and provideFromProviders, which resolves each provider once per
 * call, into provideChecked, which turns a null result into a NullPointerException. Nothing is
 * cached here, so each get asks the module again.
 */
package com.renmefen.customer.app.di.modules;

import com.google.gson.Gson;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.repository.datasources.CustomerNetworkDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerNetworkDataSourceImpFactory implements Factory<CustomerNetworkDataSource> {
  private final ApiModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CustomerApiService> customerApiServiceProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideCustomerNetworkDataSourceImpFactory(ApiModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerApiService> customerApiServiceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.customerApiServiceProvider = customerApiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CustomerNetworkDataSource get() {
    return provide();
  }

  public CustomerNetworkDataSource provide() {
    return provideFromProviders(module, sessionManagerProvider, customerApiServiceProvider, gsonProvider);
  }

  public static CustomerNetworkDataSource provideFromProviders(ApiModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerApiService> customerApiServiceProvider, Provider<Gson> gsonProvider) {
    // Java evaluates arguments left to right, so the session manager is resolved before the API
    // service and the Gson instance.
    return provideChecked(module, sessionManagerProvider.get(), customerApiServiceProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the module and providers; no provider is touched until get is called.
   */
  public static ApiModule_ProvideCustomerNetworkDataSourceImpFactory create(ApiModule module,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CustomerApiService> customerApiServiceProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideCustomerNetworkDataSourceImpFactory(module, sessionManagerProvider, customerApiServiceProvider, gsonProvider);
  }

  public static CustomerNetworkDataSource provideChecked(ApiModule module,
      SessionManager sessionManager, CustomerApiService customerApiService, Gson gson) {
    // The module's result is returned unchanged unless it is null, in which case the call fails
    // with the message below instead of injecting null.
    return Preconditions.checkNotNull(module.provideCustomerNetworkDataSource(sessionManager, customerApiService, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
