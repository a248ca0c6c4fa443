/*
 * Builds MyBookingsPresenter objects by passing one GetBookings, DeleteBooking and ActivateBooking
 * to PresentationModule.provideMyBookingsPresenter. The constructor, and create which wraps it,
 * only store the module and providers. Nothing is resolved until get(), which goes through
 * provideInstance to proxyProvideMyBookingsPresenter, the one place that calls the module.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.domain.interactors.booking.ActivateBooking;
import com.renmefen.customer.domain.interactors.booking.DeleteBooking;
import com.renmefen.customer.domain.interactors.booking.GetBookings;
import com.renmefen.customer.presentation.presenters.mybookings.MyBookingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideMyBookingsPresenterFactory implements Factory<MyBookingsPresenter> {
  private final PresentationModule module;

  private final Provider<GetBookings> getBookingsProvider;

  private final Provider<DeleteBooking> deleteBookingProvider;

  private final Provider<ActivateBooking> activateBookingProvider;

  public PresentationModule_ProvideMyBookingsPresenterFactory(PresentationModule module,
      Provider<GetBookings> getBookingsProvider, Provider<DeleteBooking> deleteBookingProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    // No argument is null-checked; a null module or provider fails only once get() dereferences
    // it.
    this.module = module;
    this.getBookingsProvider = getBookingsProvider;
    this.deleteBookingProvider = deleteBookingProvider;
    this.activateBookingProvider = activateBookingProvider;
  }

  /**
   * No caching here: two calls to get() ask each provider twice and call the module twice.
   */
  @Override
  public MyBookingsPresenter get() {
    return provideInstance(module, getBookingsProvider, deleteBookingProvider, activateBookingProvider);
  }

  public static MyBookingsPresenter provideInstance(PresentationModule module,
      Provider<GetBookings> getBookingsProvider, Provider<DeleteBooking> deleteBookingProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    // Arguments are evaluated left to right, so if the GetBookings provider throws, the other two
    // are never asked and the module is not called.
    return proxyProvideMyBookingsPresenter(module, getBookingsProvider.get(), deleteBookingProvider.get(), activateBookingProvider.get());
  }

  public static PresentationModule_ProvideMyBookingsPresenterFactory create(PresentationModule module,
      Provider<GetBookings> getBookingsProvider, Provider<DeleteBooking> deleteBookingProvider,
      Provider<ActivateBooking> activateBookingProvider) {
    return new PresentationModule_ProvideMyBookingsPresenterFactory(module, getBookingsProvider, deleteBookingProvider, activateBookingProvider);
  }

  public static MyBookingsPresenter proxyProvideMyBookingsPresenter(PresentationModule instance,
      GetBookings getBookings, DeleteBooking deleteBookings,
      ActivateBooking activateBookingUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideMyBookingsPresenter(getBookings, deleteBookings, activateBookingUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
