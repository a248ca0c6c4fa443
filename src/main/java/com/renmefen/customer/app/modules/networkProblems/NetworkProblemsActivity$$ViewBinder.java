/*
 * Connects the network-problems screen's views to the activity's fields and click handlers. bind
 * looks up each required view by numeric id in source, casts it into the matching target field,
 * and wires the two buttons to onRetryClick and onContactSupportClicked through debouncing
 * listeners. The returned unbinder keeps the two clickable views so it can remove their listeners
 * later. unbind works once: it clears target, so a second call throws.
 */
package com.renmefen.customer.app.modules.networkProblems;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.AreaButton;

public class NetworkProblemsActivity$$ViewBinder<T extends NetworkProblemsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    NetworkProblemsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296351, "field 'retry' and method 'onRetryClick'");
    target.retry = finder.castView(view, 2131296351, "field 'retry'");
    // Kept on the unbinder so clearFields can still remove this listener after the target field
    // has been nulled.
    unbinder.retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
    view = finder.findRequiredView(source, 2131296341, "field 'btnContactSupport' and method 'onContactSupportClicked'");
    target.btnContactSupport = finder.castView(view, 2131296341, "field 'btnContactSupport'");
    unbinder.contactSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactSupportClicked();
      }
    });
    // The progress bar gets only a field and no listener, so the unbinder stores no view for it.
    view = finder.findRequiredView(source, 2131296809, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, 2131296809, "field 'pbLoading'");
    return unbinder;
  }

  protected NetworkProblemsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetworkProblemsActivity> implements Unbinder {
    private T target;

    View retryView;

    View contactSupportView;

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
      retryView.setOnClickListener(null);
      target.retry = null;
      contactSupportView.setOnClickListener(null);
      target.btnContactSupport = null;
      target.pbLoading = null;
    }
  }
}
