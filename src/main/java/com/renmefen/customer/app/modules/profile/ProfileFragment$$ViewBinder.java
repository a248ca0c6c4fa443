/*
 * Connects the profile fragment's layout to its fields and click handlers, and returns an object
 * that undoes this. bind finds each view by id in source, casts it where the field has a specific
 * type, and writes it into the target. For the three clickable views it attaches a debouncing
 * listener that forwards to the fragment's handler, and it keeps each of those views on the
 * unbinder. The unbinder must be released once: unbind clears the listeners and fields and drops
 * the target, and a second call throws.
 */
package com.renmefen.customer.app.modules.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own InnerUnbinder
    // subtype without repeating bind.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // This view is both a field and a click target, so it is looked up once and reused for both.
    // The description string names the field and method that need it.
    view = finder.findRequiredView(source, R.id.ivUserProfile, "field 'ivUserProfile' and method 'onImageClick'");
    target.ivUserProfile = finder.castView(view, R.id.ivUserProfile, "field 'ivUserProfile'");
    // The view is kept here because the fragment's field is nulled on unbind, and unbindViews
    // still needs the view to remove its click listener.
    unbinder.imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.nameEditText = finder.castView(finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'"), R.id.nameEditText, "field 'nameEditText'");
    target.lastNameEditText = finder.castView(finder.findRequiredView(source, R.id.lastNameEditText, "field 'lastNameEditText'"), R.id.lastNameEditText, "field 'lastNameEditText'");
    target.emailEditText = finder.castView(finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'"), R.id.emailEditText, "field 'emailEditText'");
    target.phoneEditText = finder.castView(finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'"), R.id.phoneEditText, "field 'phoneEditText'");
    // The progress and form views are stored as plain View, so no cast is needed.
    target.mProgressView = finder.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.form = finder.findRequiredView(source, R.id.form, "field 'form'");
    // This view is only a click target and has no field on the fragment, so the unbinder holds the
    // only reference to it.
    view = finder.findRequiredView(source, R.id.confirmPasswordView, "method 'showConfirmPassword'");
    unbinder.confirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.logoutView, "method 'onLogoutClick'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfileFragment> implements Unbinder {
    View imageClickView;
    View confirmPasswordView;
    View logoutView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
    /**
     * The method is final so the null guard and the clearing of target cannot be skipped by an
     * override. Because target is set to null after unbindViews, a second unbind throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Subclasses can extend this method. Listeners are removed from the views this unbinder kept,
     * because the fragment no longer holds fields for them.
     */
    protected void unbindViews(T target) {
      imageClickView.setOnClickListener(null);
      target.ivUserProfile = null;
      target.nameEditText = null;
      target.lastNameEditText = null;
      target.emailEditText = null;
      target.phoneEditText = null;
      target.mProgressView = null;
      target.form = null;
      confirmPasswordView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
    }
  }
}
