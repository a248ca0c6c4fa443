/*
 * Connects the fields of ServiceStepsActivity to their views: toolbar, progress and content views,
 * step title, the three title and content pairs, and the chat button. It also wires the chat and
 * close buttons to onChatClick and onCloseClick. The returned unbinder keeps both clicked views so
 * it can later remove their listeners, and clearBindings sets every field it wrote back to null.
 * bind must come before unbind, and unbind may run only once.
 */
package com.renmefen.customer.app.modules.assistant;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

/**
 * Binds the fields and click handlers of ServiceStepsActivity by view id. Every lookup is
 * required, so the layout must hold all of these views.
 */
public class ServiceStepsActivity$$ViewBinder<T extends ServiceStepsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // mProgressView and mContentView are plain Views, so there is no cast and any view type fits
    // these ids.
    view = finder.findRequiredView(source, R.id.service_steps_progress, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.service_steps_content, "field 'mContentView'");
    target.mContentView = view;
    view = finder.findRequiredView(source, R.id.service_steps_title, "field 'tvStepTitle'");
    target.tvStepTitle = (TextView) finder.castView(view, R.id.service_steps_title, "field 'tvStepTitle'");
    view = finder.findRequiredView(source, R.id.service_steps_title_1, "field 'tvStepTitle1'");
    target.tvStepTitle1 = (TextView) finder.castView(view, R.id.service_steps_title_1, "field 'tvStepTitle1'");
    view = finder.findRequiredView(source, R.id.service_steps_content_1, "field 'tvStepContent1'");
    target.tvStepContent1 = (TextView) finder.castView(view, R.id.service_steps_content_1, "field 'tvStepContent1'");
    view = finder.findRequiredView(source, R.id.service_steps_title_2, "field 'tvStepTitle2'");
    target.tvStepTitle2 = (TextView) finder.castView(view, R.id.service_steps_title_2, "field 'tvStepTitle2'");
    view = finder.findRequiredView(source, R.id.service_steps_content_2, "field 'tvStepContent2'");
    target.tvStepContent2 = (TextView) finder.castView(view, R.id.service_steps_content_2, "field 'tvStepContent2'");
    view = finder.findRequiredView(source, R.id.service_steps_title_3, "field 'tvStepTitle3'");
    target.tvStepTitle3 = (TextView) finder.castView(view, R.id.service_steps_title_3, "field 'tvStepTitle3'");
    view = finder.findRequiredView(source, R.id.service_steps_content_3, "field 'tvStepContent3'");
    target.tvStepContent3 = (TextView) finder.castView(view, R.id.service_steps_content_3, "field 'tvStepContent3'");
    // One lookup serves both the chatButton field and the click. The description names both uses,
    // so a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.service_steps_chat, "field 'chatButton' and method 'onChatClick'");
    target.chatButton = (Button) finder.castView(view, R.id.service_steps_chat, "field 'chatButton'");
    // The same view is also kept as chatClickView in the unbinder, apart from target.chatButton,
    // so its listener can be removed without reading the activity's field.
    unbinder.chatClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open the assistant twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatClick();
      }
    });
    // Close has a click only and no field on the activity, so closeButton in the unbinder is the
    // only place it is kept here.
    view = finder.findRequiredView(source, R.id.service_steps_close, "method 'onCloseClick'");
    unbinder.closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ServiceStepsActivity> implements Unbinder {
    private T target;

    View chatClickView;

    View closeButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
      target.mProgressView = null;
      target.mContentView = null;
      target.tvStepTitle = null;
      target.tvStepTitle1 = null;
      target.tvStepContent1 = null;
      target.tvStepTitle2 = null;
      target.tvStepContent2 = null;
      target.tvStepTitle3 = null;
      target.tvStepContent3 = null;
      // Removing the listeners drops the target they captured, so these views no longer refer to
      // the activity.
      this.chatClickView.setOnClickListener(null);
      target.chatButton = null;
      this.closeButton.setOnClickListener(null);
    }
  }
}
