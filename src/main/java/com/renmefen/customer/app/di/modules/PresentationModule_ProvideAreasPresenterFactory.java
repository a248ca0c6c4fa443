/*
 * Builds an AreasPresenter from five dependencies: the Application plus the GetAreas,
 * GetAreasGrid, GetBookingsCount and ActivateBooking interactors. The constructor and create()
 * only store the module and the five providers, and nothing is resolved until get(). get() passes
 * the providers to the Provider-taking static overload, which resolves each one and calls the
 * instance-taking overload. That overload asks the module for the presenter and rejects a null
 * result. The factory caches nothing, so every get() repeats the whole chain.
 */
package com.renmefen.customer.app.di.modules;

import android.app.Application;

import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.domain.interactors.coverarea.GetAreas;
import com.renmefen.customer.domain.interactors.coverarea.GetAreasGrid;
import com.renmefen.customer.presentation.presenters.areas.AreasPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideAreasPresenterFactory implements Factory<AreasPresenter> {
  private final PresentationModule module;

  /**
   * The Android Application instance, passed to the module first, ahead of the interactors.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<GetAreas> areasProvider;

  private final Provider<GetAreasGrid> areasGridProvider;

  private final Provider<GetBookingsCount> bookingsCountProvider;

  private final Provider<ActivateBooking> activateBookingProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up as a
   * NullPointerException on the first get().
   */
  public PresentationModule_ProvideAreasPresenterFactory(
      PresentationModule module,
      Provider<Application> applicationProvider,
      Provider<GetAreas> areasProvider,
      Provider<GetAreasGrid> areasGridProvider,
      Provider<GetBookingsCount> bookingsCountProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.areasProvider = areasProvider;
    this.areasGridProvider = areasGridProvider;
    this.bookingsCountProvider = bookingsCountProvider;
    this.activateBookingProvider = activateBookingProvider;
  }

  @Override
  public AreasPresenter get() {
    return provideAreasPresenter(module, applicationProvider, areasProvider, areasGridProvider, bookingsCountProvider, activateBookingProvider);
  }

  public static AreasPresenter provideAreasPresenter(PresentationModule module,
      Provider<Application> applicationProvider, Provider<GetAreas> areasProvider,
      Provider<GetAreasGrid> areasGridProvider, Provider<GetBookingsCount> bookingsCountProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order
    // application, areas, grid, bookings count, activate booking. If one throws, the later ones
    // are not asked.
    return provideAreasPresenter(module, applicationProvider.get(), areasProvider.get(), areasGridProvider.get(), bookingsCountProvider.get(), activateBookingProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static PresentationModule_ProvideAreasPresenterFactory create(PresentationModule module,
      Provider<Application> applicationProvider, Provider<GetAreas> areasProvider,
      Provider<GetAreasGrid> areasGridProvider, Provider<GetBookingsCount> bookingsCountProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    return new PresentationModule_ProvideAreasPresenterFactory(module, applicationProvider, areasProvider, areasGridProvider, bookingsCountProvider, activateBookingProvider);
  }

  public static AreasPresenter provideAreasPresenter(PresentationModule instance,
      Application application, GetAreas areas, GetAreasGrid areasGrid,
      GetBookingsCount bookingsCount, ActivateBooking activateBooking) {
    // The module must return non-null; otherwise this throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAreasPresenter(application, areas, areasGrid, bookingsCount, activateBooking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
