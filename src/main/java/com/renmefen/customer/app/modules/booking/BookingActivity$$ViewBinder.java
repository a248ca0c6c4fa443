/*
 * Binds the views of a BookingActivity. bind looks up each view by id in the source through the
 * Finder. Where the target field has a narrower type than View, it casts the view first, then
 * stores it in the activity's field. Some views also get debounced click listeners that call the
 * activity's handler methods. Each view that gets a listener is also kept in the returned
 * InnerUnbinder, so unbind can later detach those listeners and null the activity's fields. bind
 * has to run before the activity reads any bound field, and each InnerUnbinder can be unbound
 * once; a second unbind throws.
 */
package com.renmefen.customer.app.modules.booking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is bounded by BookingActivity, so the binder can write the activity's package-visible view
 * fields and call its protected click handlers directly from the same package.
 */
public class BookingActivity$$ViewBinder<T extends BookingActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the source has no view with the given id, so a layout missing any
   * of these ids fails here rather than leaving a null field; the quoted description names the
   * field or method for that error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch reference reused for each view that both fills a field and gets a listener, so the
    // same instance can be stored in the field, in the unbinder and receive the listener.
    View view;
    target.mPager = finder.castView(finder.findRequiredView(source, 2131296790, "field 'mPager'"), 2131296790, "field 'mPager'");
    target.indicator = finder.castView(finder.findRequiredView(source, 2131296601, "field 'indicator'"), 2131296601, "field 'indicator'");
    target.vehicleIconImageView = finder.castView(finder.findRequiredView(source, 2131296695, "field 'vehicleIconImageView'"), 2131296695, "field 'vehicleIconImageView'");
    target.vehicleModelPlateTextView = finder.castView(finder.findRequiredView(source, 2131297081, "field 'vehicleModelPlateTextView'"), 2131297081, "field 'vehicleModelPlateTextView'");
    // This view is both stored in emptyVehicleSelectorView and given a listener, so it is also
    // kept in the unbinder, whose unbindViews removes the listener again.
    view = finder.findRequiredView(source, 2131297067, "field 'emptyVehicleSelectorView' and method 'onAddCarClick'");
    target.emptyVehicleSelectorView = view;
    unbinder.emptyVehicleSelectorClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddCarClick();
      }
    });
    target.vehicleSelectorView = finder.findRequiredView(source, 2131297077, "field 'vehicleSelectorView'");
    target.vehicleModelTextView = finder.castView(finder.findRequiredView(source, 2131297055, "field 'vehicleModelTextView'"), 2131297055, "field 'vehicleModelTextView'");
    target.pickupBookingDateTextView = finder.castView(finder.findRequiredView(source, 2131297032, "field 'pickupBookingDateTextView'"), 2131297032, "field 'pickupBookingDateTextView'");
    target.returnBookingDateTextView = finder.castView(finder.findRequiredView(source, 2131297036, "field 'returnBookingDateTextView'"), 2131297036, "field 'returnBookingDateTextView'");
    target.ivCardIcon = finder.castView(finder.findRequiredView(source, 2131296683, "field 'ivCardIcon'"), 2131296683, "field 'ivCardIcon'");
    target.tvCardNumber = finder.castView(finder.findRequiredView(source, 2131297014, "field 'tvCardNumber'"), 2131297014, "field 'tvCardNumber'");
    target.parkingDividerView = finder.findRequiredView(source, 2131297071, "field 'parkingDividerView'");
    view = finder.findRequiredView(source, 2131297073, "field 'parkingSelectorView' and method 'onParkingSelectorClick'");
    target.parkingSelectorView = view;
    unbinder.parkingSelectorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onParkingSelectorClick();
      }
    });
    target.parkingTypeTextView = finder.castView(finder.findRequiredView(source, 2131297031, "field 'parkingTypeTextView'"), 2131297031, "field 'parkingTypeTextView'");
    target.parkingTypeIconImageView = finder.castView(finder.findRequiredView(source, 2131296688, "field 'parkingTypeIconImageView'"), 2131296688, "field 'parkingTypeIconImageView'");
    // paymentMethodError and the payment method selector bound further down both call
    // onPaymentMethodClick, so tapping the error view opens the same card chooser.
    view = finder.findRequiredView(source, 2131296801, "field 'paymentMethodError' and method 'onPaymentMethodClick'");
    target.paymentMethodError = view;
    unbinder.paymentMethodErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPaymentMethodClick();
      }
    });
    // vehicleError, emptyVehicleSelectorView and the add-car view near the end of bind all route
    // to onAddCarClick.
    view = finder.findRequiredView(source, 2131297078, "field 'vehicleError' and method 'onAddCarClick'");
    target.vehicleError = view;
    unbinder.vehicleErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddCarClick();
      }
    });
    target.estimatedCostView = finder.findRequiredView(source, 2131297068, "field 'estimatedCostView'");
    target.estimatedCostTextView = finder.castView(finder.findRequiredView(source, 2131297022, "field 'estimatedCostTextView'"), 2131297022, "field 'estimatedCostTextView'");
    target.estimatedCostProgressBar = finder.castView(finder.findRequiredView(source, 2131296808, "field 'estimatedCostProgressBar'"), 2131296808, "field 'estimatedCostProgressBar'");
    target.llExtraServices = finder.findRequiredView(source, 2131296726, "field 'llExtraServices'");
    view = finder.findRequiredView(source, 2131296343, "field 'extraServicesView' and method 'onExtraServicesClick'");
    target.extraServicesView = view;
    unbinder.extraServicesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExtraServicesClick();
      }
    });
    target.extraServicesRecyclerView = finder.castView(finder.findRequiredView(source, 2131296864, "field 'extraServicesRecyclerView'"), 2131296864, "field 'extraServicesRecyclerView'");
    target.expandImageView = finder.castView(finder.findRequiredView(source, 2131296685, "field 'expandImageView'"), 2131296685, "field 'expandImageView'");
    target.extraServicesCountTextView = finder.castView(finder.findRequiredView(source, 2131297023, "field 'extraServicesCountTextView'"), 2131297023, "field 'extraServicesCountTextView'");
    target.toolbar = finder.castView(finder.findRequiredView(source, 2131296986, "field 'toolbar'"), 2131296986, "field 'toolbar'");
    target.toolbarTitleTextView = finder.castView(finder.findRequiredView(source, 2131297053, "field 'toolbarTitleTextView'"), 2131297053, "field 'toolbarTitleTextView'");
    target.toolbarSubtitleTextView = finder.castView(finder.findRequiredView(source, 2131297052, "field 'toolbarSubtitleTextView'"), 2131297052, "field 'toolbarSubtitleTextView'");
    view = finder.findRequiredView(source, 2131296344, "field 'flightIdView' and method 'onAddReturnFlightIdClick'");
    target.flightIdView = view;
    unbinder.flightIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddReturnFlightIdClick();
      }
    });
    target.flightIdTextView = finder.castView(finder.findRequiredView(source, 2131297024, "field 'flightIdTextView'"), 2131297024, "field 'flightIdTextView'");
    view = finder.findRequiredView(source, 2131296340, "field 'confirmButton' and method 'onConfirmClick'");
    // castView is applied to the view already found, so confirmButton gets its Button type while
    // the unbinder keeps the plain View it needs only for removing the listener.
    target.confirmButton = finder.castView(view, 2131296340, "field 'confirmButton'");
    unbinder.confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, 2131296263, "field 'abExpenseInfo' and method 'onExpenseInfoClicked'");
    // Same pattern as confirmButton: abExpenseInfo receives the cast view, and
    // expenseInfoClickView keeps the uncast reference.
    target.abExpenseInfo = finder.castView(view, 2131296263, "field 'abExpenseInfo'");
    unbinder.expenseInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onExpenseInfoClicked();
      }
    });
    // Views bound only for a click have no field in the activity, so the unbinder is the only
    // place that holds them and the only way their listeners get cleared.
    view = finder.findRequiredView(source, 2131296352, "method 'onSelectPickupDateClick'");
    unbinder.pickupDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectPickupDateClick();
      }
    });
    view = finder.findRequiredView(source, 2131296353, "method 'onSelectReturnDateClick'");
    unbinder.returnDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectReturnDateClick();
      }
    });
    view = finder.findRequiredView(source, 2131297074, "method 'onPaymentMethodClick'");
    unbinder.paymentMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPaymentMethodClick();
      }
    });
    view = finder.findRequiredView(source, 2131296336, "method 'onAddCarClick'");
    unbinder.addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddCarClick();
      }
    });
    // The caller keeps this unbinder and calls unbind once when the activity's views should be
    // released.
    return unbinder;
  }

  /**
   * Protected factory so a subclass of this binder can return its own InnerUnbinder subclass with
   * extra fields to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, plus each view that received a click listener in bind, so
   * those listeners can be removed later.
   */
  protected static class InnerUnbinder<T extends BookingActivity> implements Unbinder {
    /**
     * Null after unbind; unbind uses this to refuse a second call.
     */
    private T target;

    /**
     * One field per listener attached in bind. bind fills every one of them before returning,
     * which unbindViews relies on when it calls setOnClickListener on each without a null check.
     */
    View emptyVehicleSelectorClickView;

    View parkingSelectorClickView;

    View paymentMethodErrorClickView;

    View vehicleErrorClickView;

    View extraServicesClickView;

    View flightIdClickView;

    View confirmClickView;

    View expenseInfoClickView;

    View pickupDateClickView;

    View returnDateClickView;

    View paymentMethodClickView;

    View addCarClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the guard; they extend unbindViews instead.
     */
    @Override
    public final void unbind() {
      // The target is read into a local before the check, and this.target is cleared only after
      // unbindViews has used it. A second call therefore sees null and throws instead of working
      // on released fields.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Follows the order of bind: each listener is removed from its stored view and the matching
     * activity field is set to null. Views bound only for a click just lose their listeners at the
     * end.
     */
    protected void unbindViews(T target) {
      target.mPager = null;
      target.indicator = null;
      target.vehicleIconImageView = null;
      target.vehicleModelPlateTextView = null;
      emptyVehicleSelectorClickView.setOnClickListener(null);
      target.emptyVehicleSelectorView = null;
      target.vehicleSelectorView = null;
      target.vehicleModelTextView = null;
      target.pickupBookingDateTextView = null;
      target.returnBookingDateTextView = null;
      target.ivCardIcon = null;
      target.tvCardNumber = null;
      target.parkingDividerView = null;
      parkingSelectorClickView.setOnClickListener(null);
      target.parkingSelectorView = null;
      target.parkingTypeTextView = null;
      target.parkingTypeIconImageView = null;
      paymentMethodErrorClickView.setOnClickListener(null);
      target.paymentMethodError = null;
      vehicleErrorClickView.setOnClickListener(null);
      target.vehicleError = null;
      target.estimatedCostView = null;
      target.estimatedCostTextView = null;
      target.estimatedCostProgressBar = null;
      target.llExtraServices = null;
      extraServicesClickView.setOnClickListener(null);
      target.extraServicesView = null;
      target.extraServicesRecyclerView = null;
      target.expandImageView = null;
      target.extraServicesCountTextView = null;
      target.toolbar = null;
      target.toolbarTitleTextView = null;
      target.toolbarSubtitleTextView = null;
      flightIdClickView.setOnClickListener(null);
      target.flightIdView = null;
      target.flightIdTextView = null;
      confirmClickView.setOnClickListener(null);
      target.confirmButton = null;
      expenseInfoClickView.setOnClickListener(null);
      target.abExpenseInfo = null;
      pickupDateClickView.setOnClickListener(null);
      returnDateClickView.setOnClickListener(null);
      paymentMethodClickView.setOnClickListener(null);
      addCarClickView.setOnClickListener(null);
    }
  }
}
