/*
 * Supplies the SessionInterceptor by giving a SessionManager to
 * ApiModule.provideSessionInterceptor. A get call goes through provide, then provideFromProvider,
 * which resolves the session manager, then provideChecked, which rejects null. Each call asks the
 * module again.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.data.SessionInterceptor;
import com.renmefen.customer.app.util.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSessionInterceptorFactory implements Factory<SessionInterceptor> {
  private final ApiModule module;

  /**
   * Resolved on every get; if the binding behind it is scoped, every interceptor built here sees
   * the same session state.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public ApiModule_ProvideSessionInterceptorFactory(ApiModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionInterceptor get() {
    return provide();
  }

  public SessionInterceptor provide() {
    return provideFromProvider(module, sessionManagerProvider);
  }

  public static SessionInterceptor provideFromProvider(ApiModule module,
      Provider<SessionManager> sessionManagerProvider) {
    // The session manager is fetched first and passed straight to the module method.
    return provideChecked(module, sessionManagerProvider.get());
  }

  public static ApiModule_ProvideSessionInterceptorFactory create(ApiModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new ApiModule_ProvideSessionInterceptorFactory(module, sessionManagerProvider);
  }

  public static SessionInterceptor provideChecked(ApiModule module, SessionManager sessionManager) {
    // A null interceptor fails with a NullPointerException.
    return Preconditions.checkNotNull(module.provideSessionInterceptor(sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
