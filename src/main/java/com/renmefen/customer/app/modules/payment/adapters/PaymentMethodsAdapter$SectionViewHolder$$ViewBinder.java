/*
 * Binds the section-title text view onto a SectionViewHolder and returns an unbinder that clears
 * it. bind finds the view by id, casts it to TextView and stores it. unbind nulls the field and
 * then drops the holder reference, so it can run only once.
 */
package com.renmefen.customer.app.modules.payment.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.R;

public class PaymentMethodsAdapter$SectionViewHolder$$ViewBinder<T extends PaymentMethodsAdapter.SectionViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvSectionName, "field 'tvSectionName'");
    target.tvSectionName = (TextView) finder.castView(view, R.id.tvSectionName, "field 'tvSectionName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentMethodsAdapter.SectionViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A cleared target means unbind already ran, so a repeat call throws rather than clearing
     * twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.tvSectionName = null;
    }
  }
}
