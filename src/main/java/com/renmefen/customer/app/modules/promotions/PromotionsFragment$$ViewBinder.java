/*
 * Attaches the promotions screen's four views to a PromotionsFragment's fields by looking each one
 * up by id in the given source, and returns an unbinder that later sets those same fields back to
 * null. The list of fields in bind and in clearFields must stay in step, or a view would outlive
 * the screen or never be bound.
 */
package com.renmefen.customer.app.modules.promotions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PromotionsFragment$$ViewBinder<T extends PromotionsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is the required kind, so a layout that lacks one of these ids fails here instead
    // of leaving a null field.
    view = finder.findRequiredView(source, 2131297018, "field 'tvCredits'");
    target.tvCredits = finder.castView(view, 2131297018, "field 'tvCredits'");
    view = finder.findRequiredView(source, 2131296391, "field 'mProgressView'");
    // The progress and empty-list views need no cast because their fields are plain View.
    target.mProgressView = view;
    view = finder.findRequiredView(source, 2131296847, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131296847, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131296492, "field 'emptyList'");
    target.emptyList = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PromotionsFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, since target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Releases the four view references so the fragment does not hold a destroyed view tree.
     */
    protected void clearFields(T target) {
      target.tvCredits = null;
      target.mProgressView = null;
      target.mRecyclerView = null;
      target.emptyList = null;
    }
  }
}
