/*
 * Supplies the OkHttp HttpLoggingInterceptor from ApiModule.provideHttpLoggingInterceptor, which
 * takes no inputs. Each get passes through provide and provideLoggingInterceptor into
 * provideChecked, producing whatever the module returns, with no caching.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provide();
  }

  public HttpLoggingInterceptor provide() {
    return provideLoggingInterceptor(module);
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor(ApiModule module) {
    return provideChecked(module);
  }

  public static ApiModule_ProvideLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideChecked(ApiModule module) {
    // A null interceptor is refused with a NullPointerException.
    return Preconditions.checkNotNull(module.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
