/*
 * Dagger factory for ApiModule.provideClient. get() resolves all five dependencies from their
 * providers, unboxes the debug flag, and passes them in the module's parameter order to
 * checkedClient, which rejects a null client with NullPointerException. Every dependency is
 * fetched on each get(), including the logging interceptor even when the flag is false and the
 * module leaves it out. No client is kept here, so sharing one OkHttpClient relies on the
 * @Singleton caching around this factory.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.data.AnalyticsInterceptor;
import com.renmefen.customer.app.data.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideClientFactory implements Factory<OkHttpClient> {

   private final ApiModule module;
   /**
    * Feeds the module's withDebug parameter; a null Boolean from it throws NullPointerException at
    * booleanValue().
    */
   private final Provider<Boolean> loggingEnabledProvider;
   private final Provider<AnalyticsInterceptor> analyticsInterceptorProvider;
   private final Provider<SessionInterceptor> sessionInterceptorProvider;
   private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
   private final Provider<Cache> cacheProvider;

   @Override
   public OkHttpClient get() {
      return provideClient();
   }

   public ApiModule_ProvideClientFactory(ApiModule module, Provider<Boolean> loggingEnabledProvider,
         Provider<AnalyticsInterceptor> analyticsInterceptorProvider,
         Provider<SessionInterceptor> sessionInterceptorProvider,
         Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
         Provider<Cache> cacheProvider) {
      this.module = module;
      this.loggingEnabledProvider = loggingEnabledProvider;
      this.analyticsInterceptorProvider = analyticsInterceptorProvider;
      this.sessionInterceptorProvider = sessionInterceptorProvider;
      this.loggingInterceptorProvider = loggingInterceptorProvider;
      this.cacheProvider = cacheProvider;
   }

   public OkHttpClient provideClient() {
      return provideClientFrom(this.module, this.loggingEnabledProvider,
            this.analyticsInterceptorProvider, this.sessionInterceptorProvider,
            this.loggingInterceptorProvider, this.cacheProvider);
   }

   public static OkHttpClient provideClientFrom(ApiModule module,
         Provider<Boolean> loggingEnabledProvider,
         Provider<AnalyticsInterceptor> analyticsInterceptorProvider,
         Provider<SessionInterceptor> sessionInterceptorProvider,
         Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
         Provider<Cache> cacheProvider) {
      // The argument order fixes the order dependencies are built: flag, analytics interceptor,
      // session interceptor, logging interceptor, cache. A failing Cache, for example, surfaces
      // only after the interceptors exist.
      return checkedClient(module, loggingEnabledProvider.get().booleanValue(),
            analyticsInterceptorProvider.get(),
            sessionInterceptorProvider.get(),
            loggingInterceptorProvider.get(),
            cacheProvider.get());
   }

   /**
    * Only stores the providers; nothing is resolved until get().
    */
   public static ApiModule_ProvideClientFactory create(ApiModule module,
         Provider<Boolean> loggingEnabledProvider,
         Provider<AnalyticsInterceptor> analyticsInterceptorProvider,
         Provider<SessionInterceptor> sessionInterceptorProvider,
         Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
         Provider<Cache> cacheProvider) {
      return new ApiModule_ProvideClientFactory(module, loggingEnabledProvider,
            analyticsInterceptorProvider, sessionInterceptorProvider, loggingInterceptorProvider,
            cacheProvider);
   }

   /**
    * withDebug here and loggingEnabledProvider above carry the same value; it decides whether the
    * logging interceptor is added to the client.
    */
   public static OkHttpClient checkedClient(ApiModule module, boolean withDebug,
         AnalyticsInterceptor analyticsInterceptor, SessionInterceptor sessionInterceptor,
         HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
      return Preconditions.checkNotNull(module.provideClient(withDebug, analyticsInterceptor,
            sessionInterceptor, httpLoggingInterceptor, cache),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
