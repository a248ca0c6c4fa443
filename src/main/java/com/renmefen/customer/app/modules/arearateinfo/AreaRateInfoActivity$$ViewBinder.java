/*
 * Connects AreaRateInfoActivity's view fields to views found in a source and clears them again.
 * bind looks up each view by id, casts it where the field has a narrower type than View, and
 * stores it on the target. It returns an InnerUnbinder that holds the target; unbind nulls the
 * same seven fields and then drops the target, so a second unbind throws.
 */
package com.renmefen.customer.app.modules.arearateinfo;

import android.view.View;

import io.intercom.android.sdk.R;

public class AreaRateInfoActivity$$ViewBinder<T extends com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when an id is not found, and the quoted field name identifies which
    // binding failed.
    View view;
    view = finder.findRequiredView(source, 2131296305, "field 'ivAreaIcon'");
    target.ivAreaIcon = finder.castView(view, 2131296305, "field 'ivAreaIcon'");
    view = finder.findRequiredView(source, 2131296839, "field 'mProgressView'");
    // The progress and form fields are plain Views, so they are stored without a cast.
    target.mProgressView = view;
    view = finder.findRequiredView(source, 2131297075, "field 'mFormView'");
    target.mFormView = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131297053, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, 2131297053, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, 2131296722, "field 'list'");
    target.list = finder.castView(view, 2131296722, "field 'list'");
    view = finder.findRequiredView(source, 2131296306, "field 'areaSchedule'");
    target.areaSchedule = finder.castView(view, 2131296306, "field 'areaSchedule'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass can supply its own unbinder.
   */
  protected com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity> implements butterknife.Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the fields were already cleared, so a repeated unbind fails instead of
      // passing quietly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    /**
     * Must null exactly the fields that bind set, so that no view reference is left on the
     * activity after unbind.
     */
    protected void unbindFields(T target) {
      target.ivAreaIcon = null;
      target.mProgressView = null;
      target.mFormView = null;
      target.toolbar = null;
      target.toolbarTitle = null;
      target.list = null;
      target.areaSchedule = null;
    }
  }
}
