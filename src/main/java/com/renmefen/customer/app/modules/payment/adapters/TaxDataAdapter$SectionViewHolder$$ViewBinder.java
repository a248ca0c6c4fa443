/*
 * Binds and unbinds the title view of the sticky-list section header holder. bind finds the
 * required view in the source, casts it to a TextView and stores it on the holder, and the
 * unbinder it returns later sets that field back to null.
 */
package com.renmefen.customer.app.modules.payment.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaxDataAdapter$SectionViewHolder$$ViewBinder<T extends TaxDataAdapter.SectionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvSectionName = finder.castView(finder.findRequiredView(source, 2131297038, "field 'tvSectionName'"), 2131297038, "field 'tvSectionName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaxDataAdapter.SectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvSectionName = null;
    }
  }
}
