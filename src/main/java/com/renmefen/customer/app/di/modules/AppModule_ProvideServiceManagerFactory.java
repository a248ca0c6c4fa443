/*
 * Builds a ServiceManager by handing an AppModule fifteen resolved dependencies: the Application,
 * the notification manager, preferences, the Otto event bus, and the service and extra-service use
 * cases. The constructor or create stores one Provider per dependency. get() passes them to the
 * static provideServiceManager, which calls get() on each one and forwards the values to
 * proxyProvideServiceManager. That proxy calls AppModule.provideServiceManager and rejects a null
 * result. Nothing is cached here, so every get() resolves all providers again and returns whatever
 * the module method builds on that call.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
import com.renmefen.customer.domain.interactors.service.CancelPickup;
import com.renmefen.customer.domain.interactors.service.CancelReturn;
import com.renmefen.customer.domain.interactors.service.GetEstimatedCost;
import com.renmefen.customer.domain.interactors.service.GetRequestUseCase;
import com.renmefen.customer.domain.interactors.service.GetRequests;
import com.renmefen.customer.domain.interactors.service.RequestPickup;
import com.renmefen.customer.domain.interactors.service.RequestReturn;
import com.renmefen.customer.domain.interactors.service.SendFeedBack;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideServiceManagerFactory implements Factory<ServiceManager> {
  /**
   * The module whose provideServiceManager method does the real construction; it is held for the
   * factory's lifetime and passed as the receiver on every call.
   */
  private final AppModule module;
  /**
   * One Provider per module parameter, stored in the same order as the module method's parameters.
   * None is resolved until get() runs, so building this factory creates no use case and does not
   * touch the Application.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<RenmefenNotificationManager> notificationManagerProvider;
  private final Provider<PreferencesUtils> preferencesUtilsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<GetRequestUseCase> getRequestUseCaseProvider;
  private final Provider<GetRequests> getRequestsProvider;
  private final Provider<RequestPickup> requestPickupProvider;
  private final Provider<RequestReturn> requestReturnProvider;
  private final Provider<CancelPickup> cancelPickupProvider;
  private final Provider<CancelReturn> cancelReturnProvider;
  private final Provider<SendFeedBack> sendFeedBackProvider;
  private final Provider<GetEstimatedCost> estimatedCostProvider;
  private final Provider<GetExtraServices> getExtraServicesProvider;
  private final Provider<AddExtraServices> addExtraServicesProvider;
  private final Provider<RemoveExtraServices> removeExtraServicesProvider;

  /**
   * Stores the module and providers as given, with no null checks. A null provider only shows up
   * as a NullPointerException when get() later calls it.
   */
  public AppModule_ProvideServiceManagerFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<RenmefenNotificationManager> notificationManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Bus> busProvider,
      Provider<GetRequestUseCase> getRequestUseCaseProvider,
      Provider<GetRequests> getRequestsProvider,
      Provider<RequestPickup> requestPickupProvider,
      Provider<RequestReturn> requestReturnProvider,
      Provider<CancelPickup> cancelPickupProvider,
      Provider<CancelReturn> cancelReturnProvider,
      Provider<SendFeedBack> sendFeedBackProvider,
      Provider<GetEstimatedCost> estimatedCostProvider,
      Provider<GetExtraServices> getExtraServicesProvider,
      Provider<AddExtraServices> addExtraServicesProvider,
      Provider<RemoveExtraServices> removeExtraServicesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.preferencesUtilsProvider = preferencesUtilsProvider;
    this.busProvider = busProvider;
    this.getRequestUseCaseProvider = getRequestUseCaseProvider;
    this.getRequestsProvider = getRequestsProvider;
    this.requestPickupProvider = requestPickupProvider;
    this.requestReturnProvider = requestReturnProvider;
    this.cancelPickupProvider = cancelPickupProvider;
    this.cancelReturnProvider = cancelReturnProvider;
    this.sendFeedBackProvider = sendFeedBackProvider;
    this.estimatedCostProvider = estimatedCostProvider;
    this.getExtraServicesProvider = getExtraServicesProvider;
    this.addExtraServicesProvider = addExtraServicesProvider;
    this.removeExtraServicesProvider = removeExtraServicesProvider;
  }

  /**
   * Resolves every dependency afresh on each call. Any reuse of the returned ServiceManager has to
   * come from whatever holds this factory.
   */
  @Override
  public ServiceManager get() {
    return provideServiceManager(module, applicationProvider, notificationManagerProvider, preferencesUtilsProvider, busProvider, getRequestUseCaseProvider, getRequestsProvider, requestPickupProvider, requestReturnProvider, cancelPickupProvider, cancelReturnProvider, sendFeedBackProvider, estimatedCostProvider, getExtraServicesProvider, addExtraServicesProvider, removeExtraServicesProvider);
  }

  /**
   * Static equivalent of the constructor; it adds no checks and no caching.
   */
  public static AppModule_ProvideServiceManagerFactory create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<RenmefenNotificationManager> notificationManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Bus> busProvider,
      Provider<GetRequestUseCase> getRequestUseCaseProvider,
      Provider<GetRequests> getRequestsProvider,
      Provider<RequestPickup> requestPickupProvider,
      Provider<RequestReturn> requestReturnProvider,
      Provider<CancelPickup> cancelPickupProvider,
      Provider<CancelReturn> cancelReturnProvider,
      Provider<SendFeedBack> sendFeedBackProvider,
      Provider<GetEstimatedCost> estimatedCostProvider,
      Provider<GetExtraServices> getExtraServicesProvider,
      Provider<AddExtraServices> addExtraServicesProvider,
      Provider<RemoveExtraServices> removeExtraServicesProvider) {
    return new AppModule_ProvideServiceManagerFactory(module, applicationProvider, notificationManagerProvider, preferencesUtilsProvider, busProvider, getRequestUseCaseProvider, getRequestsProvider, requestPickupProvider, requestReturnProvider, cancelPickupProvider, cancelReturnProvider, sendFeedBackProvider, estimatedCostProvider, getExtraServicesProvider, addExtraServicesProvider, removeExtraServicesProvider);
  }

  /** Proxies {@link AppModule#provideServiceManager(Application, RenmefenNotificationManager, PreferencesUtils, Bus, GetRequestUseCase, GetRequests, RequestPickup, RequestReturn, CancelPickup, CancelReturn, SendFeedBack, GetEstimatedCost, GetExtraServices, AddExtraServices, RemoveExtraServices)} */
  public static ServiceManager proxyProvideServiceManager(
      AppModule instance,
      Application application,
      RenmefenNotificationManager renmefenNotificationManager,
      PreferencesUtils preferencesUtils,
      Bus bus,
      GetRequestUseCase getRequestUseCase,
      GetRequests getRequests,
      RequestPickup requestPickup,
      RequestReturn requestReturn,
      CancelPickup cancelPickup,
      CancelReturn cancelReturn,
      SendFeedBack sendFeedBack,
      GetEstimatedCost getEstimatedCost,
      GetExtraServices getExtraServices,
      AddExtraServices addExtraServices,
      RemoveExtraServices removeExtraServices) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below, so anything receiving a ServiceManager can rely on it being non-null. The module
    // method runs exactly once per call, with the already-resolved arguments.
    return Preconditions.checkNotNull(
        instance.provideServiceManager(application, renmefenNotificationManager, preferencesUtils, bus, getRequestUseCase, getRequests, requestPickup, requestReturn, cancelPickup, cancelReturn, sendFeedBack, getEstimatedCost, getExtraServices, addExtraServices, removeExtraServices),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Connects the Provider-based fields to the value-based proxy. It is static, so it can run
   * without a factory instance; the module is passed explicitly as the receiver.
   */
  public static ServiceManager provideServiceManager(
      AppModule instance,
      Provider<Application> applicationProvider,
      Provider<RenmefenNotificationManager> notificationManagerProvider,
      Provider<PreferencesUtils> preferencesUtilsProvider,
      Provider<Bus> busProvider,
      Provider<GetRequestUseCase> getRequestUseCaseProvider,
      Provider<GetRequests> getRequestsProvider,
      Provider<RequestPickup> requestPickupProvider,
      Provider<RequestReturn> requestReturnProvider,
      Provider<CancelPickup> cancelPickupProvider,
      Provider<CancelReturn> cancelReturnProvider,
      Provider<SendFeedBack> sendFeedBackProvider,
      Provider<GetEstimatedCost> estimatedCostProvider,
      Provider<GetExtraServices> getExtraServicesProvider,
      Provider<AddExtraServices> addExtraServicesProvider,
      Provider<RemoveExtraServices> removeExtraServicesProvider) {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // Application first and RemoveExtraServices last. If any provider throws, the later providers
    // are never called and the module method is not reached.
    return proxyProvideServiceManager(instance, applicationProvider.get(), notificationManagerProvider.get(), preferencesUtilsProvider.get(), busProvider.get(), getRequestUseCaseProvider.get(), getRequestsProvider.get(), requestPickupProvider.get(), requestReturnProvider.get(), cancelPickupProvider.get(), cancelReturnProvider.get(), sendFeedBackProvider.get(), estimatedCostProvider.get(), getExtraServicesProvider.get(), addExtraServicesProvider.get(), removeExtraServicesProvider.get());
  }
}
