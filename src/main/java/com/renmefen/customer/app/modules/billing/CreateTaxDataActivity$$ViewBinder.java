/*
 * Looks up the eight views of the tax data screen in its layout and stores them in the activity's
 * fields, and pairs that with an unbinder that resets the same fields to null. bind and
 * clearFields work on the same field set, so a field added to one must be added to the other. Each
 * lookup is required: findRequiredView fails if the id is absent and castView fails if the view
 * has another class, and the quoted field name identifies the field in the error.
 */
package com.renmefen.customer.app.modules.billing;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.TypefaceTextView;

import io.intercom.android.sdk.fcm.R;

public class CreateTaxDataActivity$$ViewBinder<T extends CreateTaxDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable hook, so a subclass binder can return its own
    // unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = (FrameLayout) finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.layoutMain, "field 'layoutMain'");
    target.layoutMain = (FrameLayout) finder.castView(view, R.id.layoutMain, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.ivExpand, "field 'ivExpand'");
    target.ivExpand = (ImageView) finder.castView(view, R.id.ivExpand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = (TypefaceTextView) finder.castView(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'");
    target.tvToolbarSubtitle = (TypefaceTextView) finder.castView(view, R.id.tvToolbarSubtitle, "field 'tvToolbarSubtitle'");
    view = finder.findRequiredView(source, io.intercom.android.sdk.R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, io.intercom.android.sdk.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the activity only between bind and unbind.
   */
  protected static class InnerUnbinder<T extends CreateTaxDataActivity> implements Unbinder {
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

    /**
     * Every view set in bind is nulled here, so after unbind the activity's fields no longer hold
     * any view of the old layout.
     */
    protected void clearFields(T target) {
      target.progressBar = null;
      target.contentFrame = null;
      target.layoutMain = null;
      target.ivExpand = null;
      target.tvToolbarTitle = null;
      target.tvToolbarSubtitle = null;
      target.toolbar = null;
      target.drawerLayout = null;
    }
  }
}
