/*
 * Creates EditUser instances through InteractorsModule.provideEditUser. The module and three
 * providers are captured once. On each get() the executor, main thread and CustomerRepository are
 * resolved and passed to the module, and the result is checked for null before being returned. The
 * static provideInstance and proxyProvideEditUser let the same path run without a factory object.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.executor.InteractorExecutor;
import com.renmefen.customer.domain.executor.MainThread;
import com.renmefen.customer.domain.interactors.user.EditUser;
import com.renmefen.customer.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideEditUserInteractorFactory
    implements Factory<EditUser> {
  /**
   * The module is not checked for null here; a null module surfaces as a NullPointerException when
   * provideEditUser is invoked.
   */
  private final InteractorsModule module;

  private final Provider<InteractorExecutor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public InteractorsModule_ProvideEditUserInteractorFactory(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public EditUser get() {
    return provideInstance(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditUser provideInstance(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    // The three get() calls run left to right before proxyProvideEditUser, so a failure in any
    // provider stops the build.
    return proxyProvideEditUser(
        module, executorProvider.get(), mainThreadProvider.get(), customerRepositoryProvider.get());
  }

  public static InteractorsModule_ProvideEditUserInteractorFactory create(
      InteractorsModule module,
      Provider<InteractorExecutor> executorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new InteractorsModule_ProvideEditUserInteractorFactory(
        module, executorProvider, mainThreadProvider, customerRepositoryProvider);
  }

  public static EditUser proxyProvideEditUser(
      InteractorsModule module,
      InteractorExecutor executor,
      MainThread mainThread,
      CustomerRepository customerRepository) {
    // Rejects a null EditUser with NullPointerException and this message; any non-null value is
    // returned as given.
    return Preconditions.checkNotNull(
        module.provideEditUser(executor, mainThread, customerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
