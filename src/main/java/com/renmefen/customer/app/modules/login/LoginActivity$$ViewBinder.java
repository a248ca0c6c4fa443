/*
 * Connects a LoginActivity to its layout. bind looks up each required view by id, casts it where
 * the field needs a narrower type, stores it in the activity's fields, and attaches debounced
 * click listeners that call the activity's forgot-password and login handlers. The returned
 * InnerUnbinder keeps the target and both clickable views, so unbind can null the fields and
 * detach the listeners. unbind can be called only once.
 */
package com.renmefen.customer.app.modules.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, rather than returning null, when the source has no view with this
    // id. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, 2131296488, "field 'mEmailView'");
    target.mEmailView = (AutoCompleteTextView) finder.castView(view, 2131296488, "field 'mEmailView'");
    view = finder.findRequiredView(source, 2131296797, "field 'mPasswordView'");
    target.mPasswordView = (EditText) finder.castView(view, 2131296797, "field 'mPasswordView'");
    view = finder.findRequiredView(source, 2131296737, "field 'mProgressView'");
    // The progress and form fields are plain View, so no cast is needed.
    target.mProgressView = view;
    view = finder.findRequiredView(source, 2131296736, "field 'mFormView'");
    target.mFormView = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131297053, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, 2131297053, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, 2131296345, "method 'onForgotPassClick'");
    // The view is kept on the unbinder so clearBindings can remove its listener later.
    unbinder.forgotPassButton = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassClick();
      }
    });
    view = finder.findRequiredView(source, 2131296346, "method 'onLoginClick'");
    unbinder.loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View forgotPassButton;

    View loginButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.mEmailView = null;
      target.mPasswordView = null;
      target.mProgressView = null;
      target.mFormView = null;
      target.toolbar = null;
      target.toolbarTitle = null;
      // Removing the listeners detaches the anonymous listeners, which capture target, from the
      // views.
      this.forgotPassButton.setOnClickListener(null);
      this.loginButton.setOnClickListener(null);
    }
  }
}
