/*
 * Supplies the Otto Bus from AppModule.provideBus. A get call passes through provide and
 * provideBus to provideChecked, which rejects null; this class asks the module on every call and
 * does not cache.
 */
package com.renmefen.customer.app.di.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provide();
  }

  public Bus provide() {
    return provideBus(module);
  }

  public static Bus provideBus(AppModule module) {
    return provideChecked(module);
  }

  public static AppModule_ProvideBusFactory create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }

  public static Bus provideChecked(AppModule module) {
    // A null bus fails with a NullPointerException.
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
