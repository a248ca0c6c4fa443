/*
 * Fills the title and description text views of one assistant list row from its item view, and
 * returns an unbinder that later sets both fields back to null. Both views are required: bind
 * looks each one up in the source by id and casts it to a text view, so a missing or mistyped view
 * fails at bind time, and the quoted field name appears in that error.
 */
package com.renmefen.customer.app.modules.assistant.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.TypefaceTextView;
import com.stripe.android.R;

public class AssistantAdapter$AssistantViewHolder$$ViewBinder<T extends AssistantAdapter.AssistantViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TypefaceTextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, io.intercom.android.sdk.fcm.R.id.description, "field 'description'");
    target.description = (TypefaceTextView) finder.castView(view, io.intercom.android.sdk.fcm.R.id.description, "field 'description'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the row only until unbind; dropping the stored target makes a second unbind throw
   * instead of silently clearing nothing.
   */
  protected static class InnerUnbinder<T extends AssistantAdapter.AssistantViewHolder> implements Unbinder {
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

    protected void clearFields(T target) {
      target.title = null;
      target.description = null;
    }
  }
}
