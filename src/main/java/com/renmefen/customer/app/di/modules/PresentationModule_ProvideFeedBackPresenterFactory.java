/*
 * Builds a FeedBackPresenter from a ServiceManager, a GetBookingsCount interactor and an
 * ActivateBooking interactor. The constructor and create() store the module and the three
 * providers. get() sends them to the Provider-taking static overload, which resolves each and
 * hands the values to the instance-taking overload; that overload calls
 * PresentationModule.provideFeedBackPresenter and rejects null. The same two booking interactor
 * types also feed the areas presenter factory, each through its own provider field.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookingsCount;
import com.renmefen.customer.presentation.presenters.feedback.FeedBackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideFeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final PresentationModule module;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<GetBookingsCount> bookingsCountProvider;

  /**
   * Provider for the booking-activation interactor, not resolved until get().
   */
  private final Provider<ActivateBooking> activateBookingProvider;

  public PresentationModule_ProvideFeedBackPresenterFactory(
      PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetBookingsCount> bookingsCountProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    this.module = module;
    this.serviceManagerProvider = serviceManagerProvider;
    this.bookingsCountProvider = bookingsCountProvider;
    this.activateBookingProvider = activateBookingProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // No caching: every call resolves all three providers and calls the module again.
    return provideFeedBackPresenter(module, serviceManagerProvider, bookingsCountProvider, activateBookingProvider);
  }

  public static FeedBackPresenter provideFeedBackPresenter(PresentationModule module,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<GetBookingsCount> bookingsCountProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    // Resolution order follows the arguments: service manager, bookings count, then activate
    // booking.
    return provideFeedBackPresenter(module, serviceManagerProvider.get(), bookingsCountProvider.get(), activateBookingProvider.get());
  }

  public static PresentationModule_ProvideFeedBackPresenterFactory create(
      PresentationModule module, Provider<ServiceManager> serviceManagerProvider,
      Provider<GetBookingsCount> bookingsCountProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    return new PresentationModule_ProvideFeedBackPresenterFactory(module, serviceManagerProvider, bookingsCountProvider, activateBookingProvider);
  }

  public static FeedBackPresenter provideFeedBackPresenter(PresentationModule instance,
      ServiceManager serviceManager, GetBookingsCount bookingsCount,
      ActivateBooking activateBooking) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideFeedBackPresenter(serviceManager, bookingsCount, activateBooking), "Cannot return null from a non-@Nullable @Provides method");
  }
}
