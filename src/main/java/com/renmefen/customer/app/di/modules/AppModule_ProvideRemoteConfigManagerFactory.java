/*
 * Supplies the RemoteConfigManager from AppModule.provideRemoteConfigManager, which takes no
 * inputs. A get call passes through provide and provideRemoteConfigManager into provideChecked;
 * single-instance behaviour comes from the module's @Singleton scope, not from this class.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.RemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigManager get() {
    return provide();
  }

  public RemoteConfigManager provide() {
    return provideRemoteConfigManager(module);
  }

  public static RemoteConfigManager provideRemoteConfigManager(AppModule module) {
    return provideChecked(module);
  }

  public static AppModule_ProvideRemoteConfigManagerFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager provideChecked(AppModule module) {
    // A null manager is refused with a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
