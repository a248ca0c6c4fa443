/*
 * Supplies a Retrofit GsonConverterFactory by calling ApiModule.provideGsonConverterFactory, which
 * needs no inputs. Each get runs through provide and provideGsonConverterFactory into
 * provideChecked and asks the module afresh, with no caching.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final ApiModule module;

  public ApiModule_ProvideGsonConverterFactoryFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provide();
  }

  public GsonConverterFactory provide() {
    return provideGsonConverterFactory(module);
  }

  public static GsonConverterFactory provideGsonConverterFactory(ApiModule module) {
    return provideChecked(module);
  }

  public static ApiModule_ProvideGsonConverterFactoryFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory provideChecked(ApiModule module) {
    // A null from the module fails here with a NullPointerException rather than being injected
    // into anything that builds on the converter.
    return Preconditions.checkNotNull(module.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
