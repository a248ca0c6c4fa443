/*
 * Connects a ServiceDetailsActivity to its layout. bind finds each required view by id, casts it
 * into the matching activity field, and hooks the billing button to onRequestBillingClick through
 * a debouncing click listener. The returned unbinder keeps a reference to the billing button so it
 * can detach that listener, then nulls every bound field. It works once and throws on a second
 * call. A missing id or a wrong view type makes binding fail, and the description string names the
 * field involved.
 */
package com.renmefen.customer.app.modules.servicedetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

public class ServiceDetailsActivity$$ViewBinder<T extends ServiceDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups because the billing button's view is stored on it
    // further down.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of calls finds the view in source and casts it to the field's declared type. The
    // same id goes to both calls so any failure reports the right id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.service_details_parking_price, "field 'parkingPrice'");
    target.parkingPrice = finder.castView(view, R.id.service_details_parking_price, "field 'parkingPrice'");
    view = finder.findRequiredView(source, R.id.service_details_parking_price_type, "field 'parkingExtraPriceTextView'");
    target.parkingExtraPriceTextView = finder.castView(view, R.id.service_details_parking_price_type, "field 'parkingExtraPriceTextView'");
    view = finder.findRequiredView(source, R.id.service_details_services_price, "field 'servicesPrice'");
    target.servicesPrice = finder.castView(view, R.id.service_details_services_price, "field 'servicesPrice'");
    view = finder.findRequiredView(source, R.id.service_details_service_tip, "field 'serviceTip'");
    target.serviceTip = finder.castView(view, R.id.service_details_service_tip, "field 'serviceTip'");
    view = finder.findRequiredView(source, R.id.service_details_pre_total_price, "field 'preTotal'");
    target.preTotal = finder.castView(view, R.id.service_details_pre_total_price, "field 'preTotal'");
    view = finder.findRequiredView(source, R.id.service_details_discount_price, "field 'discount'");
    target.discount = finder.castView(view, R.id.service_details_discount_price, "field 'discount'");
    view = finder.findRequiredView(source, R.id.service_details_total_price, "field 'total'");
    target.total = finder.castView(view, R.id.service_details_total_price, "field 'total'");
    // These two containers are stored as plain View fields with no cast. The activity toggles
    // their visibility to show or hide the parking-extra and tip rows.
    view = finder.findRequiredView(source, R.id.service_details_parking_price_type_view, "field 'parkingExtraPriceView'");
    target.parkingExtraPriceView = view;
    view = finder.findRequiredView(source, R.id.service_details_service_tip_view, "field 'serviceTipView'");
    target.serviceTipView = view;
    view = finder.findRequiredView(source, R.id.service_details_pickup_image, "field 'pickupValetImage'");
    target.pickupValetImage = finder.castView(view, R.id.service_details_pickup_image, "field 'pickupValetImage'");
    view = finder.findRequiredView(source, R.id.service_details_pickup_name, "field 'pickupValetName'");
    target.pickupValetName = finder.castView(view, R.id.service_details_pickup_name, "field 'pickupValetName'");
    view = finder.findRequiredView(source, R.id.service_details_pickup_area, "field 'pickupArea'");
    target.pickupArea = finder.castView(view, R.id.service_details_pickup_area, "field 'pickupArea'");
    view = finder.findRequiredView(source, R.id.service_details_pickup_date, "field 'pickupDate'");
    target.pickupDate = finder.castView(view, R.id.service_details_pickup_date, "field 'pickupDate'");
    view = finder.findRequiredView(source, R.id.service_details_return_image, "field 'returnValetImage'");
    target.returnValetImage = finder.castView(view, R.id.service_details_return_image, "field 'returnValetImage'");
    view = finder.findRequiredView(source, R.id.service_details_return_name, "field 'returnValetName'");
    target.returnValetName = finder.castView(view, R.id.service_details_return_name, "field 'returnValetName'");
    view = finder.findRequiredView(source, R.id.service_details_return_area, "field 'returnArea'");
    target.returnArea = finder.castView(view, R.id.service_details_return_area, "field 'returnArea'");
    view = finder.findRequiredView(source, R.id.service_details_return_date, "field 'returnDate'");
    target.returnDate = finder.castView(view, R.id.service_details_return_date, "field 'returnDate'");
    // The description names both the field and the click method, because this single view serves
    // both.
    view = finder.findRequiredView(source, R.id.service_details_request_billing, "field 'requestBilling' and method 'onRequestBillingClick'");
    target.requestBilling = finder.castView(view, R.id.service_details_request_billing, "field 'requestBilling'");
    // Kept here so unbindViews can clear the click listener later.
    unbinder.requestBillingView = view;
    // The debouncing listener filters taps that come too quickly after another, which limits
    // repeated calls to onRequestBillingClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is declared final in bind's signature so this anonymous listener can capture it.
        target.onRequestBillingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceDetailsActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can fill it. Without it the unbinder would have no way to reach the
     * button's listener.
     */
    View requestBillingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Same single-use rule as the other unbinders: a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
      target.parkingPrice = null;
      target.parkingExtraPriceTextView = null;
      target.servicesPrice = null;
      target.serviceTip = null;
      target.preTotal = null;
      target.discount = null;
      target.total = null;
      target.parkingExtraPriceView = null;
      target.serviceTipView = null;
      target.pickupValetImage = null;
      target.pickupValetName = null;
      target.pickupArea = null;
      target.pickupDate = null;
      target.returnValetImage = null;
      target.returnValetName = null;
      target.returnArea = null;
      target.returnDate = null;
      // The click listener captures the activity, so detaching it stops the button view from
      // holding a reference to the activity after unbind.
      requestBillingView.setOnClickListener(null);
      target.requestBilling = null;
      target.mProgressView = null;
    }
  }
}
