/*
 * Supplies the SocketService binding by passing a SocketServiceImp to
 * ApiModule.provideSocketService. The factory is assembled in create, which sets both fields after
 * construction; get then runs through provide and provideFromProvider, which resolves the
 * implementation, into proxyProvideSocketService, which rejects null.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.data.customer.datasources.socket.SocketService;
import com.renmefen.customer.data.customer.datasources.socket.SocketServiceImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSocketServiceFactory implements Factory<SocketService> {

  private ApiModule module;

  private Provider<SocketServiceImp> socketServiceImpProvider;

  public static ApiModule_ProvideSocketServiceFactory create(ApiModule module,
      Provider<SocketServiceImp> socketServiceImpProvider) {
    // The class declares no constructor, so create relies on the default one and fills the fields
    // afterwards; an instance built with new alone has a null module and provider, and get would
    // then fail.
    ApiModule_ProvideSocketServiceFactory factory = new ApiModule_ProvideSocketServiceFactory();
    factory.module = module;
    factory.socketServiceImpProvider = socketServiceImpProvider;
    return factory;
  }

  @Override
  public SocketService get() {
    return provide();
  }

  public SocketService provide() {
    return provideFromProvider(module, socketServiceImpProvider);
  }

  public static SocketService provideFromProvider(ApiModule module,
      Provider<SocketServiceImp> socketServiceImpProvider) {
    // The implementation is resolved on each call before the module sees it.
    return proxyProvideSocketService(module, socketServiceImpProvider.get());
  }


  public static SocketService proxyProvideSocketService(ApiModule module, SocketServiceImp socketServiceImp) {
    // A null service is turned into a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.provideSocketService(socketServiceImp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
