/*
 * Hands out SignUp objects built by InteractorsModule from an executor, a MainThread and a
 * CustomerRepository. get() delegates to provideFromProviders, which draws one value from each
 * provider and passes them to provideSignUp, the only place the module is called. No result is
 * stored, so each get() repeats the whole chain.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.SignUp;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideSignUpInteractorFactory implements Factory<SignUp> {
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> repositoryProvider;

  /**
   * Stores the providers without calling them, so building this factory does not build any of its
   * dependencies.
   */
  public InteractorsModule_ProvideSignUpInteractorFactory(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call returns the module's result for freshly resolved dependencies; the factory keeps no
   * earlier SignUp.
   */
  @Override
  public SignUp get() {
    return provideFromProviders(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  public static SignUp provideFromProviders(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    // Provider resolution order is executor, then main thread, then repository, fixed by Java's
    // left-to-right argument evaluation.
    return provideSignUp(module, executorProvider.get(), mainThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; both only keep references to the arguments.
   */
  public static InteractorsModule_ProvideSignUpInteractorFactory create(InteractorsModule module,
      Provider<InteractorExecutor> executorProvider, Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> repositoryProvider) {
    return new InteractorsModule_ProvideSignUpInteractorFactory(module, executorProvider, mainThreadProvider, repositoryProvider);
  }

  /**
   * A null from module.provideSignUp is turned into NullPointerException with the
   * message below.
   */
  public static SignUp provideSignUp(InteractorsModule module, InteractorExecutor executor,
      MainThread thread, CustomerRepository repository) {
    return Preconditions.checkNotNull(module.provideSignUp(executor, thread, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
