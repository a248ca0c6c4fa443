/*
 * Binds the web view activity's WebView, Toolbar and title TextView into its fields and returns an
 * Unbinder that clears them. Each view is looked up as required and cast to the field's type, and
 * unbind may run only once.
 */
package com.renmefen.customer.app.modules.webview;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails with an exception naming its field when the id is absent,
    // so all three views must exist in the layout.
    view = finder.findRequiredView(source, 2131297091, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131297091, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131297053, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, 2131297053, "field 'toolbarTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // All three fields are nulled so the activity no longer holds its views after unbinding.
      target.mWebView = null;
      target.toolbar = null;
      target.toolbarTitle = null;
    }
  }
}
