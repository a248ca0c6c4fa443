/*
 * Supplies the language string from AppModule.provideLanguage. A get call runs through provide and
 * proxyProvideLanguage into provideChecked, which rejects null.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLanguageFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideLanguageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide();
  }

  public String provide() {
    // No result is kept, so every get reads the current default locale again.
    return proxyProvideLanguage(module);
  }

  public static String proxyProvideLanguage(AppModule module) {
    return provideChecked(module);
  }

  public static AppModule_ProvideLanguageFactory create(AppModule module) {
    return new AppModule_ProvideLanguageFactory(module);
  }

  public static String provideChecked(AppModule module) {
    // A null language fails here with a NullPointerException and the fixed message.
    return Preconditions.checkNotNull(module.provideLanguage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
