/*
 * Binds a GoodHandsFragment's views: bind looks up each required view in the source by integer ID,
 * casts it into the matching target field, and attaches debounced click listeners that forward to
 * onConfirmClick and onCallSupportClick. The returned unbinder keeps the target and the two
 * clickable views. A single later unbind call can then null every field and detach both listeners.
 */
package com.renmefen.customer.app.modules.carparked;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.AreasLayout;
import com.renmefen.customer.app.ui.items.TypefaceButton;
import com.renmefen.customer.app.ui.items.TypefaceTextView;

public class GoodHandsFragment$$ViewBinder<T extends GoodHandsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded in it as they are
    // found; createUnbinder is the hook a subclass can override to return its own InnerUnbinder.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The required lookup and castView both take a description string, which names the field in
    // the error they raise when the view is missing or has another type.
    target.carParkedProgress = (ProgressBar) finder.castView(finder.findRequiredView(source, 2131296359, "field 'carParkedProgress'"), 2131296359, "field 'carParkedProgress'");
    view = finder.findRequiredView(source, 2131296340, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = (TypefaceButton) finder.castView(view, 2131296340, "field 'confirmButton'");
    // Kept so clearFields can remove this listener later; the local view variable is then reused
    // for the next clickable view.
    viewBinding.confirmClickView = view;
    // DebouncingOnClickListener lets only one click through in a short window, so a rapid double
    // tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.areasLayout = (AreasLayout) finder.castView(finder.findRequiredView(source, 2131296310, "field 'areasLayout'"), 2131296310, "field 'areasLayout'");
    target.viewButton = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131297087, "field 'viewButton'"), 2131297087, "field 'viewButton'");
    target.tvStepTitle = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297046, "field 'tvStepTitle'"), 2131297046, "field 'tvStepTitle'");
    target.tvStepTitle1 = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297047, "field 'tvStepTitle1'"), 2131297047, "field 'tvStepTitle1'");
    target.tvStepContent1 = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297043, "field 'tvStepContent1'"), 2131297043, "field 'tvStepContent1'");
    target.tvStepTitle2 = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297048, "field 'tvStepTitle2'"), 2131297048, "field 'tvStepTitle2'");
    target.tvStepContent2 = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297044, "field 'tvStepContent2'"), 2131297044, "field 'tvStepContent2'");
    target.tvStepTitle3 = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297049, "field 'tvStepTitle3'"), 2131297049, "field 'tvStepTitle3'");
    target.tvStepContent3 = (TypefaceTextView) finder.castView(finder.findRequiredView(source, 2131297045, "field 'tvStepContent3'"), 2131297045, "field 'tvStepContent3'");
    target.fullscreenContent = (LinearLayout) finder.castView(finder.findRequiredView(source, 2131296569, "field 'fullscreenContent'"), 2131296569, "field 'fullscreenContent'");
    view = finder.findRequiredView(source, 2131296356, "field 'callSupport' and method 'onCallSupportClick'");
    target.callSupport = (LinearLayout) finder.castView(view, 2131296356, "field 'callSupport'");
    // Recorded for the same reason as confirmClickView.
    viewBinding.callSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallSupportClick();
      }
    });
    target.olderContainer = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131296727, "field 'olderContainer'"), 2131296727, "field 'olderContainer'");
    // The caller holds this unbinder and calls unbind when the views are torn down.
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodHandsFragment> implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private T target;

    View confirmClickView;

    View callSupportView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works once only: a second call finds target null and throws IllegalStateException instead of
     * clearing the fields again.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls each bound field and removes both click listeners so the views stop calling into the
     * fragment; it goes through the stored views because target.confirmButton and
     * target.callSupport are cleared here as well.
     */
    protected void clearFields(T target) {
      target.carParkedProgress = null;
      confirmClickView.setOnClickListener(null);
      target.confirmButton = null;
      target.areasLayout = null;
      target.viewButton = null;
      target.tvStepTitle = null;
      target.tvStepTitle1 = null;
      target.tvStepContent1 = null;
      target.tvStepTitle2 = null;
      target.tvStepContent2 = null;
      target.tvStepTitle3 = null;
      target.tvStepContent3 = null;
      target.fullscreenContent = null;
      callSupportView.setOnClickListener(null);
      target.callSupport = null;
      target.olderContainer = null;
    }
  }
}
