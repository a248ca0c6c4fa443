/*
 * Supplies the Application binding from AppModule.getApplication. A get call runs through provide
 * and provideApplication into provideChecked, which turns a null result into a
 * NullPointerException.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provide();
  }

  public Application provide() {
    return provideApplication(module);
  }

  public static Application provideApplication(AppModule module) {
    return provideChecked(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application provideChecked(AppModule module) {
    // Calls getApplication, so a renamed module method must be matched here; the value is whatever
    // Application was passed to the module's constructor.
    return Preconditions.checkNotNull(module.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
