/*
 * Supplies PickupPresenter objects by gathering six dependencies and passing them to
 * PresentationModule.providePickupPresenter: an event Bus, GetCoverArea, GetPaymentMethods,
 * GetVehicles, a ServiceManager and GetInfoTemplate. Construction only stores the module and the
 * six providers. get() runs provideInstance, which reads every provider once, and
 * proxyProvidePickupPresenter then makes the one module call and rejects null. Since Factory
 * extends javax.inject.Provider, this object can be supplied wherever a Provider<PickupPresenter>
 * is needed.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.presentation.presenters.pickup.PickupPresenter;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvidePickupPresenterFactory implements Factory<PickupPresenter> {
  private final PresentationModule module;

  /**
   * The Bus type comes from the Otto library; this class only passes the instance through and
   * never posts to it or registers on it.
   */
  private final Provider<Bus> busProvider;

  private final Provider<GetCoverArea> getCoverAreaProvider;

  private final Provider<GetPaymentMethods> getPaymentMethodsProvider;

  private final Provider<GetVehicles> getVehiclesProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<GetInfoTemplate> getInfoTemplateProvider;

  public PresentationModule_ProvidePickupPresenterFactory(PresentationModule module,
      Provider<Bus> busProvider, Provider<GetCoverArea> getCoverAreaProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<GetVehicles> getVehiclesProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetInfoTemplate> getInfoTemplateProvider) {
    // No field is null-checked; the first get() is where a null module or provider would fail.
    this.module = module;
    this.busProvider = busProvider;
    this.getCoverAreaProvider = getCoverAreaProvider;
    this.getPaymentMethodsProvider = getPaymentMethodsProvider;
    this.getVehiclesProvider = getVehiclesProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.getInfoTemplateProvider = getInfoTemplateProvider;
  }

  @Override
  public PickupPresenter get() {
    // The whole chain runs again on each call, so two calls mean twelve provider reads and two
    // module calls.
    return provideInstance(module, busProvider, getCoverAreaProvider, getPaymentMethodsProvider, getVehiclesProvider, serviceManagerProvider, getInfoTemplateProvider);
  }

  public static PickupPresenter provideInstance(PresentationModule module,
      Provider<Bus> busProvider, Provider<GetCoverArea> getCoverAreaProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<GetVehicles> getVehiclesProvider, Provider<ServiceManager> serviceManagerProvider,
      Provider<GetInfoTemplate> getInfoTemplateProvider) {
    // Providers are read left to right, Bus first and GetInfoTemplate last; if one throws, later
    // providers are not asked and no presenter is built.
    return proxyProvidePickupPresenter(module, busProvider.get(), getCoverAreaProvider.get(), getPaymentMethodsProvider.get(), getVehiclesProvider.get(), serviceManagerProvider.get(), getInfoTemplateProvider.get());
  }

  public static PresentationModule_ProvidePickupPresenterFactory create(PresentationModule module,
      Provider<Bus> busProvider, Provider<GetCoverArea> getCoverAreaProvider,
      Provider<GetPaymentMethods> getPaymentMethodsProvider,
      Provider<GetVehicles> getVehiclesProvider, Provider<ServiceManager> serviceManagerProvider,
      Provider<GetInfoTemplate> getInfoTemplateProvider) {
    return new PresentationModule_ProvidePickupPresenterFactory(module, busProvider, getCoverAreaProvider, getPaymentMethodsProvider, getVehiclesProvider, serviceManagerProvider, getInfoTemplateProvider);
  }

  public static PickupPresenter proxyProvidePickupPresenter(PresentationModule instance, Bus bus,
      GetCoverArea getCoverArea, GetPaymentMethods getPaymentMethods, GetVehicles getVehicles,
      ServiceManager serviceManager, GetInfoTemplate getInfoTemplate) {
    // checkNotNull throws a NullPointerException with this message if providePickupPresenter
    // returns null.
    return Preconditions.checkNotNull(instance.providePickupPresenter(bus, getCoverArea, getPaymentMethods, getVehicles, serviceManager, getInfoTemplate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
