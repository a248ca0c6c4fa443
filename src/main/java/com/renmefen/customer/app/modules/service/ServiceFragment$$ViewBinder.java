/*
 * Binds the nine view fields of a ServiceFragment to views found in a source, and returns an
 * Unbinder that clears them later. bind creates the InnerUnbinder first and keeps hold of the
 * target. It then looks up each view by id through the Finder. Where a field is narrower than
 * View, the view is passed through castView. Later, unbind nulls the same nine fields exactly
 * once.
 */
package com.renmefen.customer.app.modules.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ViewBinder<T> {
  /**
   * Each lookup passes a field description, which the Finder can use to name the field when a view
   * cannot be found. The three layout fields are plain View, so they are assigned directly without
   * castView.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296732, "field 'llValet'");
    target.llValet = view;
    view = finder.findRequiredView(source, 2131296728, "field 'llNoValet'");
    target.llNoValet = view;
    view = finder.findRequiredView(source, 2131296726, "field 'llExtraServices'");
    target.llExtraServices = view;
    view = finder.findRequiredView(source, 2131296864, "field 'extraServicesRecyclerView'");
    target.extraServicesRecyclerView = finder.castView(view, 2131296864, "field 'extraServicesRecyclerView'");
    view = finder.findRequiredView(source, 2131297023, "field 'extraServicesCountTextView'");
    target.extraServicesCountTextView = finder.castView(view, 2131297023, "field 'extraServicesCountTextView'");
    view = finder.findRequiredView(source, 2131297054, "field 'tvValetName'");
    target.tvValetName = finder.castView(view, 2131297054, "field 'tvValetName'");
    view = finder.findRequiredView(source, 2131297037, "field 'tvSecCode'");
    target.tvSecCode = finder.castView(view, 2131297037, "field 'tvSecCode'");
    view = finder.findRequiredView(source, 2131296814, "field 'pickupPoint'");
    target.pickupPoint = finder.castView(view, 2131296814, "field 'pickupPoint'");
    view = finder.findRequiredView(source, 2131296694, "field 'ivValet'");
    target.ivValet = finder.castView(view, 2131296694, "field 'ivValet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call lands here because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the fragment keeps no reference to its views after
     * unbinding. Any field added to bind must also be added here.
     */
    protected void releaseFields(T target) {
      target.llValet = null;
      target.llNoValet = null;
      target.llExtraServices = null;
      target.extraServicesRecyclerView = null;
      target.extraServicesCountTextView = null;
      target.tvValetName = null;
      target.tvSecCode = null;
      target.pickupPoint = null;
      target.ivValet = null;
    }
  }
}
