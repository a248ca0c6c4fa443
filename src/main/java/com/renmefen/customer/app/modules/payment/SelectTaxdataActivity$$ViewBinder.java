/*
 * Binds seven views from the given source onto the fields of a SelectTaxdataActivity and returns
 * an unbinder that nulls those fields again. bind looks up each view by id with findRequiredView,
 * casts it with castView and stores it on the target. The field-name strings are passed to the
 * finder for its messages. The InnerUnbinder keeps the target until unbind clears the fields and
 * drops the reference, so unbind works only once.
 */
package com.renmefen.customer.app.modules.payment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.TypefaceTextView;

import io.intercom.android.sdk.R;

public class SelectTaxdataActivity$$ViewBinder<T extends SelectTaxdataActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all seven fields
    // have been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, com.renmefen.customer.app.R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = (ImageView) finder.castView(view, com.renmefen.customer.app.R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, com.renmefen.customer.app.R.id.tvToolbarTitle, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = (TypefaceTextView) finder.castView(view, com.renmefen.customer.app.R.id.tvToolbarTitle, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, com.renmefen.customer.app.R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'");
    target.tvToolbarSubtitle = (TypefaceTextView) finder.castView(view, com.renmefen.customer.app.R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'");
    // This id comes from the R class imported at the top of the file, while the other lookups
    // spell out the app's R class in full.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The field is recyclerView while the layout id is rvEvents, so the message names the field
    // and not the id.
    view = finder.findRequiredView(source, com.renmefen.customer.app.R.id.rvEvents, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, com.renmefen.customer.app.R.id.rvEvents, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.renmefen.customer.app.R.id.vList, "field 'vList'");
    target.vList = (LinearLayout) finder.castView(view, com.renmefen.customer.app.R.id.vList, "field 'vList'");
    view = finder.findRequiredView(source, com.renmefen.customer.app.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, com.renmefen.customer.app.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectTaxdataActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After a first call the target is null, so a second call throws instead of clearing again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    /**
     * Nulls the same seven fields that bind set, so the activity holds no views after unbinding.
     */
    protected void clearViews(T target) {
      target.ivExpand = null;
      target.tvToolbarTitle = null;
      target.tvToolbarSubtitle = null;
      target.toolbar = null;
      target.recyclerView = null;
      target.vList = null;
      target.swipeRefreshLayout = null;
    }
  }
}
