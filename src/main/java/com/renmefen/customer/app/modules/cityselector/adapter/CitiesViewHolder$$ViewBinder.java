/*
 * Finds the required area button in the source and assigns it to a CitiesViewHolder's
 * cityAreaButton field, casting it to the field's type. It returns an unbinder that clears that
 * field. Unbinding twice throws, because the unbinder drops its target after the first call.
 */
package com.renmefen.customer.app.modules.cityselector.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.AreaButton;

public class CitiesViewHolder$$ViewBinder<T extends CitiesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296262, "field 'cityAreaButton'");
    target.cityAreaButton = finder.castView(view, 2131296262, "field 'cityAreaButton'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CitiesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // This clears only the button field. The holder's other fields are set in its constructor
      // and are not touched here.
      target.cityAreaButton = null;
    }
  }
}
