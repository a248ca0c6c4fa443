/*
 * Butter Knife binder for TutorialFragment. bind finds the image, title and text views in the
 * given source, casts them and assigns them to the fragment's fields. The returned unbinder nulls
 * those fields again. bind needs the fragment's view to exist, and unbind may run only once.
 */
package com.renmefen.customer.app.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.stripe.android.R;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296596, "field 'mImageView'");
    target.mImageView = finder.castView(view, 2131296596, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TutorialFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulling the fields drops the fragment's references to views that belong to a destroyed view
     * hierarchy.
     */
    protected void clearFields(T target) {
      target.mImageView = null;
      target.title = null;
      target.text = null;
    }
  }
}
