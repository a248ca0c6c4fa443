/*
 * Connects the toolbar and title fields of AssistantActivity to their views for ButterKnife, and
 * returns an unbinder that later sets those fields back to null. bind looks each id up in the
 * source, casts the view and writes it straight into the activity's fields. unbind clears them and
 * can run only once.
 */
package com.renmefen.customer.app.modules.assistant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

/**
 * Binds the toolbar views of AssistantActivity by view id. Both lookups are required, so the
 * layout must hold these views.
 */
public class AssistantActivity$$ViewBinder<T extends AssistantActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView fails if the view at this id is not a Toolbar, so the view type in the layout must
    // match the field's type.
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AssistantActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
    }
  }
}
