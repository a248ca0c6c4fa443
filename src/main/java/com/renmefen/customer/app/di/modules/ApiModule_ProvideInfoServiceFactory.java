/*
 * Supplies InfoService by handing a Retrofit instance to ApiModule.provideInfoService. A get call
 * goes through provide and provideFromProvider, which resolves the Retrofit provider, and then
 * provideChecked, which rejects a null service. The service is rebuilt from whatever Retrofit the
 * provider returns on each call.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.customer.datasources.api.services.InfoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideInfoServiceFactory implements Factory<InfoService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideInfoServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InfoService get() {
    return provide();
  }

  public InfoService provide() {
    return provideFromProvider(module, retrofitProvider);
  }

  public static InfoService provideFromProvider(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every call, so whether the service shares one Retrofit
    // depends on how that provider is scoped.
    return provideChecked(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideInfoServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideInfoServiceFactory(module, retrofitProvider);
  }

  public static InfoService provideChecked(ApiModule module, Retrofit retrofit) {
    // A null service fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideInfoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
