/*
 * Connects PickupActivity to its layout by looking up each view by id in the given source, storing
 * it in the matching field and attaching click listeners that call the activity's handler methods.
 * bind does all lookups in one pass and returns an InnerUnbinder that holds every view with a
 * listener. Calling unbind later removes those listeners and nulls the activity's view fields.
 * unbind can run only once per bind, because a second call throws.
 */
package com.renmefen.customer.app.modules.pickup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The type parameter lets a binder for a subclass of PickupActivity reuse the same lookups, since
 * every field written here is declared on PickupActivity.
 */
public class PickupActivity$$ViewBinder<T extends PickupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subclass that clears extra views while this method still fills it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time when the id is absent from source, so a missing view is
    // reported here with the quoted field name rather than as a later null access.
    view = finder.findRequiredView(source, 2131296790, "field 'mPager'");
    // castView converts the found View to the field's declared type, and uses the same description
    // in its error if the types do not match.
    target.mPager = finder.castView(view, 2131296790, "field 'mPager'");
    view = finder.findRequiredView(source, 2131296601, "field 'indicator'");
    target.indicator = finder.castView(view, 2131296601, "field 'indicator'");
    view = finder.findRequiredView(source, 2131296695, "field 'vehicleIconImageView'");
    target.vehicleIconImageView = finder.castView(view, 2131296695, "field 'vehicleIconImageView'");
    view = finder.findRequiredView(source, 2131297081, "field 'vehicleModelPlateTextView'");
    target.vehicleModelPlateTextView = finder.castView(view, 2131297081, "field 'vehicleModelPlateTextView'");
    // This view is both a field and a click target, so it is also kept on the unbinder, which
    // detaches its listener even after the activity field has been nulled.
    view = finder.findRequiredView(source, 2131297067, "field 'emptyVehicleSelectorView' and method 'onAddCarClick'");
    target.emptyVehicleSelectorView = view;
    unbinder.emptyVehicleView = view;
    // The debouncing listener ignores a second click that arrives too soon after the first, so a
    // quick double tap on this row calls onAddCarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCarClick();
      }
    });
    view = finder.findRequiredView(source, 2131297077, "field 'vehicleSelectorView'");
    target.vehicleSelectorView = view;
    view = finder.findRequiredView(source, 2131297055, "field 'vehicleModelTextView'");
    target.vehicleModelTextView = finder.castView(view, 2131297055, "field 'vehicleModelTextView'");
    view = finder.findRequiredView(source, 2131296683, "field 'ivCardIcon'");
    target.ivCardIcon = finder.castView(view, 2131296683, "field 'ivCardIcon'");
    view = finder.findRequiredView(source, 2131297014, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, 2131297014, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, 2131297071, "field 'parkingDividerView'");
    target.parkingDividerView = view;
    view = finder.findRequiredView(source, 2131297073, "field 'parkingSelectorView' and method 'onParkingSelectorClick'");
    target.parkingSelectorView = view;
    unbinder.parkingSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParkingSelectorClick();
      }
    });
    view = finder.findRequiredView(source, 2131297031, "field 'parkingTypeTextView'");
    target.parkingTypeTextView = finder.castView(view, 2131297031, "field 'parkingTypeTextView'");
    view = finder.findRequiredView(source, 2131296688, "field 'parkingTypeIconImageView'");
    target.parkingTypeIconImageView = finder.castView(view, 2131296688, "field 'parkingTypeIconImageView'");
    // The payment error row and the payment selector button further down both call
    // onPaymentMethodClick.
    view = finder.findRequiredView(source, 2131296801, "field 'paymentMethodError' and method 'onPaymentMethodClick'");
    target.paymentMethodError = view;
    unbinder.paymentMethodErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentMethodClick();
      }
    });
    // The empty vehicle row, this error row and the add car button all call onAddCarClick.
    view = finder.findRequiredView(source, 2131297078, "field 'vehicleError' and method 'onAddCarClick'");
    target.vehicleError = view;
    unbinder.vehicleErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCarClick();
      }
    });
    view = finder.findRequiredView(source, 2131296344, "field 'flightIdView' and method 'onAddReturnFlightIdClick'");
    target.flightIdView = view;
    unbinder.flightIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddReturnFlightIdClick();
      }
    });
    view = finder.findRequiredView(source, 2131297024, "field 'flightIdTextView'");
    target.flightIdTextView = finder.castView(view, 2131297024, "field 'flightIdTextView'");
    view = finder.findRequiredView(source, 2131296986, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131296986, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131297053, "field 'toolbarTitleTextView'");
    target.toolbarTitleTextView = finder.castView(view, 2131297053, "field 'toolbarTitleTextView'");
    view = finder.findRequiredView(source, 2131297052, "field 'toolbarSubtitleTextView'");
    target.toolbarSubtitleTextView = finder.castView(view, 2131297052, "field 'toolbarSubtitleTextView'");
    // Unlike the other clickable fields, this one is cast to the field's declared type instead of
    // being stored as a plain View.
    view = finder.findRequiredView(source, 2131296263, "field 'abExpenseInfo' and method 'onExpenseInfoClicked'");
    target.abExpenseInfo = finder.castView(view, 2131296263, "field 'abExpenseInfo'");
    unbinder.expenseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpenseInfoClicked();
      }
    });
    // Views bound only for a click have no field on the activity, so the unbinder's reference is
    // the only way to detach their listeners.
    view = finder.findRequiredView(source, 2131296340, "method 'onConfirmClick'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    view = finder.findRequiredView(source, 2131297074, "method 'onPaymentMethodClick'");
    unbinder.paymentMethodButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentMethodClick();
      }
    });
    view = finder.findRequiredView(source, 2131296336, "method 'onAddCarClick'");
    unbinder.addCarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCarClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, along with every view that received a click listener in bind.
   */
  protected static class InnerUnbinder<T extends PickupActivity> implements Unbinder {
    private T target;

    View emptyVehicleView;

    View parkingSelectorView;

    View paymentMethodErrorView;

    View vehicleErrorView;

    View flightIdView;

    View expenseInfoView;

    View confirmButton;

    View paymentMethodButton;

    View addCarButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so subclasses cannot bypass the one-shot guard, and a second call throws
     * because target was already set to null.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // target is cleared only after clearViews returns, which marks this unbinder as used.
      this.target = null;
    }

    /**
     * Listeners are removed from the views the unbinder holds, but those references themselves are
     * not nulled. A subclass that overrides this method needs to call super to keep these fields
     * cleared.
     */
    protected void clearViews(T target) {
      target.mPager = null;
      target.indicator = null;
      target.vehicleIconImageView = null;
      target.vehicleModelPlateTextView = null;
      emptyVehicleView.setOnClickListener(null);
      target.emptyVehicleSelectorView = null;
      target.vehicleSelectorView = null;
      target.vehicleModelTextView = null;
      target.ivCardIcon = null;
      target.tvCardNumber = null;
      target.parkingDividerView = null;
      parkingSelectorView.setOnClickListener(null);
      target.parkingSelectorView = null;
      target.parkingTypeTextView = null;
      target.parkingTypeIconImageView = null;
      paymentMethodErrorView.setOnClickListener(null);
      target.paymentMethodError = null;
      vehicleErrorView.setOnClickListener(null);
      target.vehicleError = null;
      flightIdView.setOnClickListener(null);
      target.flightIdView = null;
      target.flightIdTextView = null;
      target.toolbar = null;
      target.toolbarTitleTextView = null;
      target.toolbarSubtitleTextView = null;
      expenseInfoView.setOnClickListener(null);
      target.abExpenseInfo = null;
      confirmButton.setOnClickListener(null);
      paymentMethodButton.setOnClickListener(null);
      addCarButton.setOnClickListener(null);
    }
  }
}
