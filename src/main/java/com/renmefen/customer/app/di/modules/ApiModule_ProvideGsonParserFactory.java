/*
 * Supplies the Gson instance from ApiModule.provideGson, which takes no inputs. Each get call
 * reaches the module through provide, provideGson and provideChecked, with no caching and no null
 * allowed through.
 */
package com.renmefen.customer.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGsonParserFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGsonParserFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provide();
  }

  public Gson provide() {
    return provideGson(module);
  }

  public static Gson provideGson(ApiModule module) {
    return provideChecked(module);
  }

  public static ApiModule_ProvideGsonParserFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonParserFactory(module);
  }

  public static Gson provideChecked(ApiModule module) {
    // Null is refused with a NullPointerException carrying the fixed message.
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
