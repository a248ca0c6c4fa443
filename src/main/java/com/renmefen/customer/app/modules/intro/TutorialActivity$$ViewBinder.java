/*
 * Binds TutorialActivity's pager and page indicator by id, and routes the login and sign-up
 * buttons to the activity's handlers. A lookup fails with the quoted description when an id is
 * missing or belongs to a view of another class. The two buttons live on the unbinder so their
 * listeners can be cleared. unbind nulls the fields and may be called only once.
 */
package com.renmefen.customer.app.modules.intro;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the fields and click handlers of TutorialActivity by view id. Every lookup is required, so
 * the layout must hold all of these views.
 */
public class TutorialActivity$$ViewBinder<T extends TutorialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tutorial_pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.tutorial_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tutorial_indicator, "field 'indicator'");
    target.indicator = (CirclePageIndicator) finder.castView(view, R.id.tutorial_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.tutorial_login, "method 'onLoginClick'");
    unbinder.loginButton = view;
    // Debounced, so a quick double tap calls onLoginClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tutorial_sign_up, "method 'onSignUpClick'");
    unbinder.signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TutorialActivity> implements Unbinder {
    private T target;

    View loginButton;

    View signUpButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.pager = null;
      target.indicator = null;
      // Removing the listeners drops the anonymous classes that reference the activity.
      this.loginButton.setOnClickListener(null);
      this.signUpButton.setOnClickListener(null);
    }
  }
}
