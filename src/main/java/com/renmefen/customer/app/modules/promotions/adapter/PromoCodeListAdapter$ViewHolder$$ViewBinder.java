/*
 * Binds the four text views of one promo-code row to a ViewHolder's fields and returns an unbinder
 * that sets them back to null. Two of the ids are resolved through other libraries' R classes and
 * two are numeric, and all four must exist in the row layout because each lookup is required.
 */
package com.renmefen.customer.app.modules.promotions.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.stripe.android.R;

public class PromoCodeListAdapter$ViewHolder$$ViewBinder<T extends PromoCodeListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The title id comes from com.stripe.android.R, so the row layout's title view must carry that
    // same id value.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, 2131296837, "field 'promo_code'");
    target.promo_code = finder.castView(view, 2131296837, "field 'promo_code'");
    // The description id comes from the io.intercom R class, in the same way.
    view = finder.findRequiredView(source, io.intercom.android.sdk.fcm.R.id.description, "field 'description'");
    target.description = finder.castView(view, io.intercom.android.sdk.fcm.R.id.description, "field 'description'");
    view = finder.findRequiredView(source, 2131296550, "field 'expiration_date'");
    target.expiration_date = finder.castView(view, 2131296550, "field 'expiration_date'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PromoCodeListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again after clearing throws instead of failing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls all four row fields so the holder drops its view references.
     */
    protected void clearFields(T target) {
      target.title = null;
      target.promo_code = null;
      target.description = null;
      target.expiration_date = null;
    }
  }
}
