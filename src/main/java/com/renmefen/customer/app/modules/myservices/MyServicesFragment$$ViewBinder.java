/*
 * Binds five views from MyServicesFragment's layout into its fields by numeric id and returns an
 * unbinder that later nulls those same fields. bind fetches each view through the Finder as
 * required, casts it to the field's declared type and assigns it. vList and vEmptyList are plain
 * View fields, so they are assigned uncast. The InnerUnbinder keeps the target until unbind is
 * called once.
 */
package com.renmefen.customer.app.modules.myservices;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyServicesFragment$$ViewBinder<T extends MyServicesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing id or a failed cast produces an error
    // that says which field could not be bound.
    view = finder.findRequiredView(source, 2131296933, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, 2131296933, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131296847, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, 2131296847, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131296492, "field 'emptyList'");
    target.emptyList = (TextView) finder.castView(view, 2131296492, "field 'emptyList'");
    view = finder.findRequiredView(source, 2131297070, "field 'vList'");
    target.vList = view;
    view = finder.findRequiredView(source, 2131297066, "field 'vEmptyList'");
    target.vEmptyList = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyServicesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is nulled, so a second call hits this check and throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.emptyList = null;
      target.vList = null;
      target.vEmptyList = null;
    }
  }
}
