/*
 * Supplies the vehicle list caching strategy from BddModule.vehicleCachingStrategy, which takes no
 * inputs. get() goes through a static helper and a null-checking proxy. This factory itself keeps
 * nothing, so each get() yields the new strategy the module constructs on that call.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.caching.strategy.list.ListCachingStrategy;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddVehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BddModule_ProvideListBddVehicleCachingStrategyFactory implements Factory<ListCachingStrategy<BddVehicle>> {
  private final BddModule module;

  public BddModule_ProvideListBddVehicleCachingStrategyFactory(BddModule module) {
    this.module = module;
  }

  @Override
  public ListCachingStrategy<BddVehicle> get() {
    return provideVehicleCachingStrategy(module);
  }

  public static BddModule_ProvideListBddVehicleCachingStrategyFactory create(BddModule module) {
    return new BddModule_ProvideListBddVehicleCachingStrategyFactory(module);
  }

  /** Proxies {@link BddModule#vehicleCachingStrategy()} */
  public static ListCachingStrategy<BddVehicle> proxyVehicleCachingStrategy(BddModule instance) {
    // A null strategy from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.vehicleCachingStrategy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListCachingStrategy<BddVehicle> provideVehicleCachingStrategy(BddModule instance) {
    return proxyVehicleCachingStrategy(instance);
  }
}
