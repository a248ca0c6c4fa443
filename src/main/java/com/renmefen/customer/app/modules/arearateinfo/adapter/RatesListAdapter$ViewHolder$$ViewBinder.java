/*
 * Connects a rate row's stay and price text views from a source and clears them again. bind stores
 * both views on the holder and returns an unbinder that nulls them once, and a second unbind
 * throws.
 */
package com.renmefen.customer.app.modules.arearateinfo.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RatesListAdapter$ViewHolder$$ViewBinder<T extends com.renmefen.customer.app.modules.arearateinfo.adapter.RatesListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if its id is not found, and the quoted field name identifies the failing
    // binding.
    view = finder.findRequiredView(source, 2131296827, "field 'price'");
    target.price = finder.castView(view, 2131296827, "field 'price'");
    view = finder.findRequiredView(source, 2131296928, "field 'stay'");
    target.stay = finder.castView(view, 2131296928, "field 'stay'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renmefen.customer.app.modules.arearateinfo.adapter.RatesListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping the target is what makes a repeated unbind throw.
      target = null;
    }

    protected void unbindFields(T target) {
      target.price = null;
      target.stay = null;
    }
  }
}
