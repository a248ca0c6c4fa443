/*
 * Wraps ExecutorModule.provideMainThread in a Dagger Factory for MainThread; the public static
 * methods let the same value be obtained without an instance of this class.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.MainThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvidesMainThreadExecutorFactory
    implements Factory<MainThread> {
  private final ExecutorModule module;

  public ExecutorModule_ProvidesMainThreadExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public MainThread get() {
    // Each call reaches provideMainThread, which constructs a new MainThreadImp, so two get()
    // calls return two distinct objects.
    return proxyProvidesMainThreadExecutor(module);
  }

  public static MainThread proxyProvidesMainThreadExecutor(ExecutorModule instance) {
    return requireMainThread(instance);
  }

  public static ExecutorModule_ProvidesMainThreadExecutorFactory create(ExecutorModule module) {
    return new ExecutorModule_ProvidesMainThreadExecutorFactory(module);
  }

  public static MainThread requireMainThread(ExecutorModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMainThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
