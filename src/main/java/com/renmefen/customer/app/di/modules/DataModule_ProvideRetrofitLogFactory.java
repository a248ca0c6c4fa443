/*
 * Supplies a Boolean to Dagger from DataModule.provideFlag, with no dependencies and no null
 * check.
 */
package com.renmefen.customer.app.di.modules;

import dagger.internal.Factory;

public final class DataModule_ProvideRetrofitLogFactory implements Factory<Boolean> {
  private final DataModule module;

  public DataModule_ProvideRetrofitLogFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideRetrofitLog(module);
  }

  public static Boolean provideRetrofitLog(DataModule instance) {
    // isRetrofitLogEnabled returns a primitive boolean, which is autoboxed to Boolean here, so
    // this result cannot be null.
    return isRetrofitLogEnabled(instance);
  }

  public static DataModule_ProvideRetrofitLogFactory create(DataModule module) {
    return new DataModule_ProvideRetrofitLogFactory(module);
  }

  public static boolean isRetrofitLogEnabled(DataModule instance) {
    return instance.provideFlag();
  }
}
