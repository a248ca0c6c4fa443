/*
 * Builds the Retrofit instance from three inputs: a base URL string, a GsonConverterFactory and an
 * OkHttpClient, each from its own provider, all passed to ApiModule.provideRetrofit. A get call
 * flows through provide and provideFromProviders, which resolves the three providers once per
 * call, into provideChecked, which rejects a null Retrofit. Nothing is cached here, so repeated
 * calls build again unless a scoping wrapper sits around this factory.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Carries the base URL as a plain String; this class passes it through without checking its
   * form.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provide();
  }

  public Retrofit provide() {
    return provideFromProviders(module, baseUrlProvider, gsonConverterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideFromProviders(ApiModule module, Provider<String> baseUrlProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Providers are resolved in argument order: base URL, then converter, then HTTP client.
    return provideChecked(module, baseUrlProvider.get(), gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<String> baseUrlProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, baseUrlProvider, gsonConverterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit provideChecked(ApiModule module, String baseUrl,
      GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {
    // A null Retrofit from the module fails here with a NullPointerException and the fixed
    // message.
    return Preconditions.checkNotNull(module.provideRetrofit(baseUrl, gsonConverterFactory, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
