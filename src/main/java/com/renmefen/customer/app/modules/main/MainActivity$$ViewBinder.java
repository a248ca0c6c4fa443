/*
 * Copies views from a source into the fields of a MainActivity and clears those fields again. bind
 * looks up each required view by resource id, casts it when the field has a narrower type than
 * View, and stores it on the target. It then returns an InnerUnbinder holding that target, whose
 * unbind sets the same seven fields back to null.
 */
package com.renmefen.customer.app.modules.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.fcm.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup but is only returned once every lookup has passed.
    // In ButterKnife, findRequiredView fails rather than returning null, so a missing view aborts
    // the whole bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296480, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, 2131296480, "field 'drawerLayout'");
    view = finder.findRequiredView(source, 2131296770, "field 'navigationView'");
    target.navigationView = finder.castView(view, 2131296770, "field 'navigationView'");
    // expandView and mProgressBar are declared as plain View, so they are stored without castView.
    view = finder.findRequiredView(source, 2131296685, "field 'expandView'");
    target.expandView = view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = view;
    view = finder.findRequiredView(source, io.intercom.android.sdk.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, io.intercom.android.sdk.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131297053, "field 'toolbarTitleTextView'");
    target.toolbarTitleTextView = finder.castView(view, 2131297053, "field 'toolbarTitleTextView'");
    view = finder.findRequiredView(source, 2131297052, "field 'toolbarSubtitleTextView'");
    target.toolbarSubtitleTextView = finder.castView(view, 2131297052, "field 'toolbarSubtitleTextView'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder, for example one that clears extra
   * fields in unbindViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears target at its end, so any second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Must null every field that bind assigns; a view added to bind needs a matching line here, or
     * the activity keeps a reference to it after unbind.
     */
    protected void unbindViews(T target) {
      target.drawerLayout = null;
      target.navigationView = null;
      target.expandView = null;
      target.mProgressBar = null;
      target.toolbar = null;
      target.toolbarTitleTextView = null;
      target.toolbarSubtitleTextView = null;
    }
  }
}
