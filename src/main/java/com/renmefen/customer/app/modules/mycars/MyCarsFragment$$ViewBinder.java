/*
 * Looks up each of the five views that MyCarsFragment declares, by resource id within the given
 * source, casts it to the field's type and stores it on the fragment. It then returns an unbinder
 * that clears those same five fields. The Finder decides how the source is searched, and the
 * quoted labels name the field in any failure message. An unbinder works once: a second unbind
 * call throws.
 */
package com.renmefen.customer.app.modules.mycars;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.R;

public class MyCarsFragment$$ViewBinder<T extends MyCarsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but at this point it only holds the target and
    // touches no views until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.emptyList = finder.castView((View) finder.findRequiredView(source, R.id.empty_list, "field 'emptyList'"), R.id.empty_list, "field 'emptyList'");
    target.vList = (View) finder.findRequiredView(source, R.id.v_list, "field 'vList'");
    target.vEmptyList = (View) finder.findRequiredView(source, R.id.v_empty_list, "field 'vEmptyList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCarsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Nulls exactly the set of fields that bind filled, so the fragment keeps no view references
     * after unbind.
     */
    protected void unbindViews(T target) {
      target.swipeRefreshLayout = null;
      target.recyclerView = null;
      target.emptyList = null;
      target.vList = null;
      target.vEmptyList = null;
    }
  }
}
