/*
 * Connects the progress view, refresh layout, title and list of AssistantFragment to their views,
 * and wires the chat button to onChatClick. The chat button is not a field of the fragment, so the
 * unbinder keeps it in chatButton so it can remove its listener later. clearBindings sets the
 * fragment's fields to null and detaches that listener. bind must run before unbind, and unbind
 * may run only once.
 */
package com.renmefen.customer.app.modules.assistant;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

/**
 * Binds the fields and the chat click of AssistantFragment by view id. Every lookup is required,
 * so the layout must hold all of these views.
 */
public class AssistantFragment$$ViewBinder<T extends AssistantFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.assistant_progress, "field 'progressView'");
    // There is no cast because progressView is a plain View, so any view type fits this id.
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.assistant_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.assistant_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.assistant_title, "field 'titleTextView'");
    target.titleTextView = (TextView) finder.castView(view, R.id.assistant_title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.assistant_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.assistant_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.assistant_chat, "method 'onChatClick'");
    unbinder.chatButton = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onChatClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AssistantFragment> implements Unbinder {
    private T target;

    View chatButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.progressView = null;
      target.swipeRefreshLayout = null;
      target.titleTextView = null;
      target.recyclerView = null;
      // Removing the listener drops the anonymous class's captured target, so the button no longer
      // refers to the fragment.
      this.chatButton.setOnClickListener(null);
    }
  }
}
