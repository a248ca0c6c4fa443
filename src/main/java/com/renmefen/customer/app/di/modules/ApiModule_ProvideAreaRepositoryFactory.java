/*
 * Dagger factory for ApiModule.provideAreaRepository. get() resolves a CustomerApiService from
 * serviceProvider and passes it to the module, and checkedAreaRepository rejects a null result
 * with NullPointerException. The factory itself returns a new AreaRepositoryImp on every get(), so
 * the one-instance rule of the @Singleton binding depends on the caller caching it.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.customer.datasources.api.services.CustomerApiService;
import com.renmefen.customer.domain.repository.AreaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAreaRepositoryFactory implements Factory<AreaRepository> {

   private final ApiModule module;
   private final Provider<CustomerApiService> serviceProvider;

   @Override
   public AreaRepository get() {
      return provideAreaRepository();
   }

   public ApiModule_ProvideAreaRepositoryFactory(ApiModule module,
         Provider<CustomerApiService> serviceProvider) {
      this.module = module;
      this.serviceProvider = serviceProvider;
   }

   public AreaRepository provideAreaRepository() {
      return provideAreaRepositoryFrom(this.module, this.serviceProvider);
   }

   public static AreaRepository provideAreaRepositoryFrom(ApiModule module,
         Provider<CustomerApiService> serviceProvider) {
      // Resolving the service here builds, through the unscoped bindings, a fresh Retrofit and
      // service proxy for each repository created.
      return checkedAreaRepository(module, serviceProvider.get());
   }

   public static ApiModule_ProvideAreaRepositoryFactory create(ApiModule module,
         Provider<CustomerApiService> serviceProvider) {
      return new ApiModule_ProvideAreaRepositoryFactory(module, serviceProvider);
   }

   public static AreaRepository checkedAreaRepository(ApiModule module,
         CustomerApiService service) {
      return Preconditions.checkNotNull(module.provideAreaRepository(service),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
