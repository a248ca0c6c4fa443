/*
 * Supplies SharedPreferences for dependency injection by resolving the application and the file
 * name and passing both to SpModule.provideSharedPreferences. A call to get() goes through
 * createSharedPreferences and createSharedPreferencesFromProviders to provideSharedPreferences. No
 * preferences object is stored here, so each get() resolves both providers and asks the module
 * again.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpModule_ProvideSharedPreferencesFactory
  implements Factory<SharedPreferences>
{
  private final SpModule module;
  private final Provider<Application> application;
  /**
   * Its type is plain String, so whichever provider is passed to create() supplies the name.
   */
  private final Provider<String> name;

  @Override
  public SharedPreferences get()
  {
    // Each call reaches Application.getSharedPreferences through the module; nothing is cached in
    // this class.
    return createSharedPreferences();
  }
  
  public SpModule_ProvideSharedPreferencesFactory(SpModule module, Provider<Application> applicationProvider, Provider<String> nameProvider)
  {
    this.module = module;
    this.application = applicationProvider;
    this.name = nameProvider;
  }
  
  public SharedPreferences createSharedPreferences()
  {
    return createSharedPreferencesFromProviders(this.module, this.application, this.name);
  }
  
  public static SharedPreferences createSharedPreferencesFromProviders(SpModule module, Provider<Application> applicationProvider, Provider<String> nameProvider)
  {
    // The name comes from the @Named("sharedPreferencesName") binding, so whatever that provider yields decides
    // which file is opened.
    return provideSharedPreferences(module, applicationProvider.get(), nameProvider.get());
  }
  
  public static SpModule_ProvideSharedPreferencesFactory create(SpModule module, Provider<Application> applicationProvider, Provider<String> nameProvider)
  {
    return new SpModule_ProvideSharedPreferencesFactory(module, applicationProvider, nameProvider);
  }
  
  public static SharedPreferences provideSharedPreferences(SpModule module, Application application, String name)
  {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSharedPreferences(application, name), "Cannot return null from a non-@Nullable @Provides method");
  }
}
