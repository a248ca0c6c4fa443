/*
 * Builds a BookingPresenter from eight dependencies: an Otto Bus, a ServiceManager and six
 * interactors for cover area, payment methods, vehicles, booking creation, booking editing and
 * info templates. The factory stores the module and the eight providers and resolves them only
 * inside get(). get() passes control to the Provider-taking static overload, which calls get() on
 * each provider and forwards the values to the instance-taking overload. That overload calls
 * PresentationModule.provideBookingPresenter and rejects a null result. Argument order is fixed by
 * the module's method, so adding a dependency means changing the fields, the constructor, create()
 * and both overloads together.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.interactors.booking.CreateBooking;
import com.renmefen.customer.domain.interactors.booking.EditBooking;
import com.renmefen.customer.domain.interactors.coverarea.GetCoverArea;
import com.renmefen.customer.domain.interactors.info.GetInfoTemplate;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.vehicle.GetVehicles;
import com.renmefen.customer.presentation.presenters.booking.BookingPresenter;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideBookingPresenterFactory implements Factory<BookingPresenter> {
  private final PresentationModule module;

  /**
   * The Otto event bus, passed to the module as its first argument.
   */
  private final Provider<Bus> busProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<GetCoverArea> coverAreaProvider;

  private final Provider<GetPaymentMethods> paymentMethodsProvider;

  private final Provider<GetVehicles> vehiclesProvider;

  private final Provider<CreateBooking> createBookingProvider;

  private final Provider<EditBooking> editBookingProvider;

  private final Provider<GetInfoTemplate> infoTemplateProvider;

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile rather
   * than wiring the wrong dependency silently.
   */
  public PresentationModule_ProvideBookingPresenterFactory(
      PresentationModule module,
      Provider<Bus> busProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetCoverArea> coverAreaProvider,
      Provider<GetPaymentMethods> paymentMethodsProvider,
      Provider<GetVehicles> vehiclesProvider,
      Provider<CreateBooking> createBookingProvider,
      Provider<EditBooking> editBookingProvider,
      Provider<GetInfoTemplate> infoTemplateProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.coverAreaProvider = coverAreaProvider;
    this.paymentMethodsProvider = paymentMethodsProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.createBookingProvider = createBookingProvider;
    this.editBookingProvider = editBookingProvider;
    this.infoTemplateProvider = infoTemplateProvider;
  }

  @Override
  public BookingPresenter get() {
    // Builds afresh on every call because the factory has no cache, so any sharing of the
    // presenter depends on the module or an outer scope.
    return provideBookingPresenter(module, busProvider, serviceManagerProvider, coverAreaProvider, paymentMethodsProvider, vehiclesProvider, createBookingProvider, editBookingProvider, infoTemplateProvider);
  }

  public static BookingPresenter provideBookingPresenter(PresentationModule module,
      Provider<Bus> busProvider, Provider<ServiceManager> serviceManagerProvider,
      Provider<GetCoverArea> coverAreaProvider, Provider<GetPaymentMethods> paymentMethodsProvider,
      Provider<GetVehicles> vehiclesProvider, Provider<CreateBooking> createBookingProvider,
      Provider<EditBooking> editBookingProvider, Provider<GetInfoTemplate> infoTemplateProvider) {
    // The eight provider calls run left to right; an exception from one stops the rest and no
    // presenter is built.
    return provideBookingPresenter(module, busProvider.get(), serviceManagerProvider.get(), coverAreaProvider.get(), paymentMethodsProvider.get(), vehiclesProvider.get(), createBookingProvider.get(), editBookingProvider.get(), infoTemplateProvider.get());
  }

  /**
   * Same as the constructor, with identical argument order.
   */
  public static PresentationModule_ProvideBookingPresenterFactory create(
      PresentationModule module, Provider<Bus> busProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetCoverArea> coverAreaProvider, Provider<GetPaymentMethods> paymentMethodsProvider,
      Provider<GetVehicles> vehiclesProvider, Provider<CreateBooking> createBookingProvider,
      Provider<EditBooking> editBookingProvider, Provider<GetInfoTemplate> infoTemplateProvider) {
    return new PresentationModule_ProvideBookingPresenterFactory(module, busProvider, serviceManagerProvider, coverAreaProvider, paymentMethodsProvider, vehiclesProvider, createBookingProvider, editBookingProvider, infoTemplateProvider);
  }

  public static BookingPresenter provideBookingPresenter(PresentationModule instance, Bus bus,
      ServiceManager serviceManager, GetCoverArea coverArea,
      GetPaymentMethods paymentMethodsUseCase, GetVehicles vehiclesUseCase,
      CreateBooking createBookingUseCase, EditBooking editBookingUseCase,
      GetInfoTemplate infoTemplateUseCase) {
    // A null presenter from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideBookingPresenter(bus, serviceManager, coverArea, paymentMethodsUseCase, vehiclesUseCase, createBookingUseCase, editBookingUseCase, infoTemplateUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
