/*
 * Supplies the payment-method list caching strategy from BddModule.paymentMethodCachingStrategy,
 * which takes no inputs. get() goes through a static helper and a null-checking proxy. The module
 * method constructs a new strategy on each call, so this factory by itself returns a different
 * instance on every get().
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.caching.strategy.list.ListCachingStrategy;
import com.renmefen.customer.data.customer.datasources.bdd.entities.BddPaymentMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BddModule_ProvideListBddPaymentMethodCachingStrategyFactory implements Factory<ListCachingStrategy<BddPaymentMethod>> {
  private final BddModule module;

  public BddModule_ProvideListBddPaymentMethodCachingStrategyFactory(BddModule module) {
    this.module = module;
  }

  @Override
  public ListCachingStrategy<BddPaymentMethod> get() {
    return providePaymentMethodCachingStrategy(module);
  }

  public static BddModule_ProvideListBddPaymentMethodCachingStrategyFactory create(BddModule module) {
    return new BddModule_ProvideListBddPaymentMethodCachingStrategyFactory(module);
  }

  /** Proxies {@link BddModule#paymentMethodCachingStrategy()} */
  public static ListCachingStrategy<BddPaymentMethod> proxyPaymentMethodCachingStrategy(BddModule instance) {
    // A null strategy from the module is rejected here with this message instead of being handed
    // to the data source.
    return Preconditions.checkNotNull(
        instance.paymentMethodCachingStrategy(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The public name differs from the module method it reaches; it ends in
   * BddModule.paymentMethodCachingStrategy via the proxy above.
   */
  public static ListCachingStrategy<BddPaymentMethod> providePaymentMethodCachingStrategy(BddModule instance) {
    return proxyPaymentMethodCachingStrategy(instance);
  }
}
