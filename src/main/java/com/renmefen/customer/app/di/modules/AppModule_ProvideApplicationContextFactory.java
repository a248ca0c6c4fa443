/*
 * Supplies the Context binding by calling AppModule.provideContext, which returns the stored
 * Application. A get call passes through provide and provideContext into provideChecked, which
 * rejects null.
 */
package com.renmefen.customer.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide();
  }

  public Context provide() {
    return provideContext(module);
  }

  public static Context provideContext(AppModule module) {
    return provideChecked(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideChecked(AppModule module) {
    // Null can come back only if the module was built with a null Application; that case fails
    // here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
