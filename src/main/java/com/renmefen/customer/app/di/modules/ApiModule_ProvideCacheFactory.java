/*
 * Dagger factory for ApiModule.provideCache: get() takes the Application from applicationProvider
 * and passes it to checkedCache, which returns the module's Cache. The module returns null when
 * creating the Cache throws, and checkedCache then throws NullPointerException with the given
 * message. So a cache failure stops injection of the OkHttpClient rather than yielding a client
 * without a cache.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideCacheFactory implements Factory<Cache> {

   private final ApiModule module;
   private final Provider<Application> applicationProvider;

   @Override
   public Cache get() {
      return provideCache();
   }

   public ApiModule_ProvideCacheFactory(ApiModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   public Cache provideCache() {
      return provideCacheFrom(this.module, this.applicationProvider);
   }

   public static Cache provideCacheFrom(ApiModule module,
         Provider<Application> applicationProvider) {
      return checkedCache(module, applicationProvider.get());
   }

   public static ApiModule_ProvideCacheFactory create(ApiModule module,
         Provider<Application> applicationProvider) {
      return new ApiModule_ProvideCacheFactory(module, applicationProvider);
   }

   public static Cache checkedCache(ApiModule module, Application application) {
      return Preconditions.checkNotNull(module.provideCache(application),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
