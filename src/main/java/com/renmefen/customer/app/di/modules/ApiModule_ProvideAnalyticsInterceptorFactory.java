/*
 * Dagger factory for ApiModule.provideAnalyticsInterceptor. get() fetches the user agent from its
 * provider and hands it to checkedAnalyticsInterceptor, where a null module result becomes a
 * NullPointerException. The factory keeps no instance, so each get() builds a new interceptor.
 * Sharing under the @Singleton scope has to come from whatever caches this factory, as Dagger does
 * with DoubleCheck.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.data.AnalyticsInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAnalyticsInterceptorFactory
      implements Factory<AnalyticsInterceptor> {

   private final ApiModule module;
   private final Provider<String> userAgentProvider;

   @Override
   public AnalyticsInterceptor get() {
      return provideAnalyticsInterceptor();
   }

   public ApiModule_ProvideAnalyticsInterceptorFactory(ApiModule module,
         Provider<String> userAgentProvider) {
      this.module = module;
      this.userAgentProvider = userAgentProvider;
   }

   public AnalyticsInterceptor provideAnalyticsInterceptor() {
      return provideAnalyticsInterceptorFrom(this.module, this.userAgentProvider);
   }

   public static AnalyticsInterceptor provideAnalyticsInterceptorFrom(ApiModule module,
         Provider<String> userAgentProvider) {
      // The user agent is read anew on every build, so a changed value reaches only interceptors
      // built afterwards.
      return checkedAnalyticsInterceptor(module, userAgentProvider.get());
   }

   /**
    * Static entry point for wiring; it takes providers rather than values, so nothing is resolved
    * until get().
    */
   public static ApiModule_ProvideAnalyticsInterceptorFactory create(ApiModule module,
         Provider<String> userAgentProvider) {
      return new ApiModule_ProvideAnalyticsInterceptorFactory(module, userAgentProvider);
   }

   public static AnalyticsInterceptor checkedAnalyticsInterceptor(ApiModule module,
         String userAgent) {
      return Preconditions.checkNotNull(module.provideAnalyticsInterceptor(userAgent),
            "Cannot return null from a non-@Nullable @Provides method");
   }
}
