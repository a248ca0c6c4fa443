/*
 * Binds the four views of a payment-method row onto a PaymentViewHolder and returns an unbinder
 * that nulls them again. Three views are looked up and cast to their field types. The active
 * marker is stored as a plain View, so it needs no cast. The InnerUnbinder keeps the holder until
 * unbind clears the fields and drops the reference, so a second unbind throws
 * IllegalStateException.
 */
package com.renmefen.customer.app.modules.payment.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.R;

public class PaymentMethodsAdapter$PaymentViewHolder$$ViewBinder<T extends PaymentMethodsAdapter.PaymentViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivCreditCard, "field 'iconImageView'");
    target.iconImageView = (ImageView) finder.castView(view, R.id.ivCreditCard, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.tvCreditCardName, "field 'cardNameTextView'");
    target.cardNameTextView = (TextView) finder.castView(view, R.id.tvCreditCardName, "field 'cardNameTextView'");
    view = finder.findRequiredView(source, R.id.tvCardLast4Numbers, "field 'cardNumberTextView'");
    target.cardNumberTextView = (TextView) finder.castView(view, R.id.tvCardLast4Numbers, "field 'cardNumberTextView'");
    // No castView here, because activeView is declared as a plain View.
    view = finder.findRequiredView(source, R.id.active, "field 'activeView'");
    target.activeView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentMethodsAdapter.PaymentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    /**
     * Clears exactly the four fields that bind set.
     */
    protected void clearViews(T target) {
      target.iconImageView = null;
      target.cardNameTextView = null;
      target.cardNumberTextView = null;
      target.activeView = null;
    }
  }
}
