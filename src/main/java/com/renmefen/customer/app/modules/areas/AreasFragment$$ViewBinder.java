/*
 * Looks up each view of an AreasFragment by its id through the Finder, casts it where the field
 * type is narrower than View, and stores it in the fragment's fields. The schedule and request
 * buttons also get debouncing click listeners that call the fragment's onScheduleClick and
 * onRequestClick. bind returns an InnerUnbinder that keeps both clicked views, so that unbind can
 * detach their listeners and null every bound field. A second unbind on the same unbinder throws
 * IllegalStateException.
 */
package com.renmefen.customer.app.modules.areas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.AreaButton;
import com.renmefen.customer.app.ui.items.AreasLayout;
import com.stripe.android.R;

public class AreasFragment$$ViewBinder<T extends AreasFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes a description naming the field, which appears in the error raised when
    // the id is missing from the layout.
    target.areasLayout = finder.castView(finder.findRequiredView(source, R.id.areas_layout, "field 'areasLayout'"), R.id.areas_layout, "field 'areasLayout'");
    target.subAreasLayout = finder.castView(finder.findRequiredView(source, R.id.subareas_layout, "field 'subAreasLayout'"), R.id.subareas_layout, "field 'subAreasLayout'");
    target.areasActionsLayout = finder.findRequiredView(source, R.id.areas_actions_layout, "field 'areasActionsLayout'");
    target.areasInfoLayout = finder.findRequiredView(source, R.id.areas_info_layout, "field 'areasInfoLayout'");
    target.areasInfoText2 = finder.castView(finder.findRequiredView(source, R.id.areas_info_2, "field 'areasInfoText2'"), R.id.areas_info_2, "field 'areasInfoText2'");
    target.loadingView = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    // One lookup serves both the field and the click handler. The same view is kept in the
    // unbinder so releaseFields can clear its listener later.
    View view = finder.findRequiredView(source, R.id.schedule_area_button, "field 'scheduleAreaButton' and method 'onScheduleClick'");
    target.scheduleAreaButton = finder.castView(view, R.id.schedule_area_button, "field 'scheduleAreaButton'");
    unbinder.scheduleView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // triggers onScheduleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onScheduleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.request_area_button, "field 'requestAreaButton' and method 'onRequestClick'");
    target.requestAreaButton = finder.castView(view, R.id.request_area_button, "field 'requestAreaButton'");
    unbinder.requestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRequestClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that releases extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AreasFragment> implements Unbinder {
    private T target;

    View scheduleView;

    View requestView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first release turns a repeated unbind into this exception
      // instead of silently running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.areasLayout = null;
      target.subAreasLayout = null;
      target.areasActionsLayout = null;
      target.areasInfoLayout = null;
      target.areasInfoText2 = null;
      target.loadingView = null;

      // scheduleView and requestView are only set by bind, so releaseFields relies on bind having
      // completed first.
      scheduleView.setOnClickListener(null);
      target.scheduleAreaButton = null;

      requestView.setOnClickListener(null);
      target.requestAreaButton = null;
    }
  }
}
