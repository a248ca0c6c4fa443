/*
 * Binds ParkingSelectorActivity's toolbar, title, list and empty-state views. Each one is looked
 * up as a required view in source and stored in its target field. No listeners are attached, so
 * the unbinder holds only the target and just nulls the four fields. A second unbind throws
 * because target is cleared after the first.
 */
package com.renmefen.customer.app.modules.parkingselector;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.R;

public class ParkingSelectorActivity$$ViewBinder<T extends ParkingSelectorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ParkingSelectorActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The toolbar id comes from the imported R class, while the other three lookups use literal
    // numeric ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131297053, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, 2131297053, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, 2131296722, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131296722, "field 'mRecyclerView'");
    // vEmptyList is declared as a plain View, so the found view is stored directly without
    // castView.
    target.vEmptyList = finder.findRequiredView(source, 2131297066, "field 'vEmptyList'");
    return unbinder;
  }

  protected ParkingSelectorActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParkingSelectorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
      target.mRecyclerView = null;
      target.vEmptyList = null;
    }
  }
}
