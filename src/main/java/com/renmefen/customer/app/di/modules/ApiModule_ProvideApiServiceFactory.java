/*
 * Dagger factory for ApiModule.provideApiService. get() pulls a Retrofit from retrofitProvider and
 * passes it to checkedApiService, which returns the module's retrofit.create result and throws
 * NullPointerException if it is null. Nothing is cached here, and because provideRetrofit is
 * unscoped, each get() also leads to a new Retrofit.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<CustomerApiService> {

   private final ApiModule module;
   private final Provider<Retrofit> retrofitProvider;

   @Override
   public CustomerApiService get() {
      return provideApiService();
   }

   public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   public CustomerApiService provideApiService() {
      return provideApiServiceFrom(this.module, this.retrofitProvider);
   }

   public static CustomerApiService provideApiServiceFrom(ApiModule module,
         Provider<Retrofit> retrofitProvider) {
      return checkedApiService(module, retrofitProvider.get());
   }

   /**
    * Holds only providers, so no Retrofit is built until get() is called.
    */
   public static ApiModule_ProvideApiServiceFactory create(ApiModule module,
         Provider<Retrofit> retrofitProvider) {
      return new ApiModule_ProvideApiServiceFactory(module, retrofitProvider);
   }

   public static CustomerApiService checkedApiService(ApiModule module, Retrofit retrofit) {
      return Preconditions.checkNotNull(module.provideApiService(retrofit),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
