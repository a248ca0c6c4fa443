/*
 * Binds the splash activity's loading ProgressBar into its pbLoading field and returns an Unbinder
 * that later clears it. bind looks the view up by id and casts it, and the returned InnerUnbinder
 * holds the activity until unbind, which may run only once.
 */
package com.renmefen.customer.app.modules.splash;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when no view with this id exists,
    // so a missing view shows up here rather than later.
    view = finder.findRequiredView(source, 2131296809, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, 2131296809, "field 'pbLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashScreenActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.pbLoading = null;
    }
  }
}
