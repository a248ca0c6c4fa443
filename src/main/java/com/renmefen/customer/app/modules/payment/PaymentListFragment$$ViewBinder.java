/*
 * Attaches the five views of the payment list screen to a PaymentListFragment, and later clears
 * them. bind looks up each required view, casts the first three to their field types and stores
 * the last two as plain Views. It returns an Unbinder that keeps the fragment. unbind sets the
 * five fields back to null and throws if it is called a second time.
 */
package com.renmefen.customer.app.modules.payment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PaymentListFragment$$ViewBinder<T extends PaymentListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296933, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131296933, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131296847, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131296847, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131296492, "field 'emptyList'");
    target.emptyList = finder.castView(view, 2131296492, "field 'emptyList'");
    // vList and vEmptyList are declared as View, so no cast is needed and any view class found
    // there fits.
    view = finder.findRequiredView(source, 2131297070, "field 'vList'");
    target.vList = view;
    view = finder.findRequiredView(source, 2131297066, "field 'vEmptyList'");
    target.vEmptyList = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentListFragment> implements Unbinder {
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
     * Clears exactly the fields bind set, so after unbind the fragment holds none of those views.
     */
    protected void clearViews(T target) {
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.emptyList = null;
      target.vList = null;
      target.vEmptyList = null;
    }
  }
}
