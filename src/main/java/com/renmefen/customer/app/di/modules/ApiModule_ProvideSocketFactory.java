/*
 * Builds the socket.io Socket by passing a URL string, a SessionManager and a ServiceManager to
 * ApiModule.provideSocket. A get call goes through provide and provideFromProviders, which
 * resolves all three providers in that order, into proxyProvideSocket, which refuses a null
 * socket. The factory is built only through its four-argument constructor, and no socket is
 * cached, so each get asks the module for a socket anew.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.socket.client.Socket;

import javax.inject.Provider;

public final class ApiModule_ProvideSocketFactory implements Factory<Socket> {
  private  ApiModule module;

  private  Provider<String> urlProvider;

  private  Provider<SessionManager> sessionManagerProvider;

  private  Provider<ServiceManager> serviceManagerProvider;

  public ApiModule_ProvideSocketFactory(ApiModule module, Provider<String> urlProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public Socket get() {
    return provide();
  }

  public Socket provide() {
    return provideFromProviders(module, urlProvider, sessionManagerProvider, serviceManagerProvider);
  }

  public static Socket provideFromProviders(ApiModule module, Provider<String> urlProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    // Evaluated left to right: URL, then session manager, then service manager.
    return proxyProvideSocket(module, urlProvider.get(), sessionManagerProvider.get(), serviceManagerProvider.get());
  }


  public static Socket proxyProvideSocket(ApiModule module, String url, SessionManager sessionManager,
      ServiceManager serviceManager) {
    // A null socket from the module fails with a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideSocket(url, sessionManager, serviceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
