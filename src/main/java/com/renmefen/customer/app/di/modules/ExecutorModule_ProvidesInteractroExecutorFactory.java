/*
 * Exposes ExecutorModule.provideInteractorExecutor as a Dagger Factory for InteractorExecutor,
 * passing the result through a null check.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvidesInteractroExecutorFactory
    implements Factory<InteractorExecutor> {
  private final ExecutorModule module;

  public ExecutorModule_ProvidesInteractroExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here: each get() call runs provideInteractorExecutor again, which builds a
   * new ThreadExecutor, so one shared instance holds only if the caller keeps the first result.
   */
  @Override
  public InteractorExecutor get() {
    return provideInteractorExecutor(module);
  }

  public static InteractorExecutor provideInteractorExecutor(ExecutorModule instance) {
    return requireInteractorExecutor(instance);
  }

  public static ExecutorModule_ProvidesInteractroExecutorFactory create(ExecutorModule module) {
    return new ExecutorModule_ProvidesInteractroExecutorFactory(module);
  }

  public static InteractorExecutor requireInteractorExecutor(ExecutorModule instance) {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        instance.provideInteractorExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
