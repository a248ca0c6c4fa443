/*
 * Binds the two annotated views of a CitySelectorActivity by finding each required view in the
 * source and writing it into the matching field. It returns an unbinder that later nulls those
 * same fields. The unbinder holds the target until unbind is called, and it allows only one
 * unbind.
 */
package com.renmefen.customer.app.modules.cityselector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CitySelectorActivity$$ViewBinder<T extends CitySelectorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The recycler view is cast to its field type through the finder, while the loading view is
    // stored as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, 2131296863, "field 'citiesRecyclerView'");
    target.citiesRecyclerView = finder.castView(view, 2131296863, "field 'citiesRecyclerView'");
    view = finder.findRequiredView(source, 2131296809, "field 'loadingView'");
    target.loadingView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CitySelectorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of doing nothing, because target was already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.citiesRecyclerView = null;
      target.loadingView = null;
    }
  }
}
