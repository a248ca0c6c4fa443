/*
 * Supplies the shared-preferences file name String by calling
 * SpModule.provideSharedPreferencesName through get(), createName, createNameFromModule and
 * provideSharedPreferencesName. It needs no providers because the module method takes no
 * arguments.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpModule_ProvideSharedPreferencesNameFactory
  implements Factory<String>
{
  private final SpModule module;

  @Override
  public String get()
  {
    // Asks the module again on each call; the module returns the same literal each time.
    return createName();
  }
  
  public SpModule_ProvideSharedPreferencesNameFactory(SpModule module)
  {
    this.module = module;
  }
  
  public String createName()
  {
    return createNameFromModule(this.module);
  }
  
  public static String createNameFromModule(SpModule module)
  {
    return provideSharedPreferencesName(module);
  }
  
  public static SpModule_ProvideSharedPreferencesNameFactory create(SpModule module)
  {
    return new SpModule_ProvideSharedPreferencesNameFactory(module);
  }
  
  public static String provideSharedPreferencesName(SpModule module)
  {
    // The module returns a constant literal, so this null check never throws for the shown module.
    return Preconditions.checkNotNull(module.provideSharedPreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
