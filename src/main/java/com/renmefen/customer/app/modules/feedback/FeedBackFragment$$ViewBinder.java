/*
 * Binds FeedBackFragment's views by id, wires its send button, and returns an unbinder that later
 * undoes all of it. bind finds each view in source through the Finder, casts the typed ones, and
 * writes them into the fragment's package-visible fields. The send button is kept on the unbinder,
 * not on the fragment, so its click listener can be removed later. The unbinder holds the fragment
 * until unbind, which nulls every field and refuses a second call.
 */
package com.renmefen.customer.app.modules.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;
import com.renmefen.customer.app.ui.items.TipsView;

/**
 * Binds the fields and the send click of FeedBackFragment by view id. Every lookup is required,
 * so the layout must hold all of these views.
 */
public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the send button can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // progressView and contentView stay plain Views, so they need no cast. The quoted description
    // names the member in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.feedback_progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.feedback_pickup_valet_image, "field 'pickupValetImage'");
    // castView checks the type, so a view of another class under this id fails here with the
    // description in the message.
    target.pickupValetImage = (ImageView) finder.castView(view, R.id.feedback_pickup_valet_image, "field 'pickupValetImage'");
    view = finder.findRequiredView(source, R.id.feedback_pickup_valet_name, "field 'pickupValetName'");
    target.pickupValetName = (TextView) finder.castView(view, R.id.feedback_pickup_valet_name, "field 'pickupValetName'");
    view = finder.findRequiredView(source, R.id.feedback_pickup_rating, "field 'pickupRating'");
    target.pickupRating = (RatingBar) finder.castView(view, R.id.feedback_pickup_rating, "field 'pickupRating'");
    view = finder.findRequiredView(source, R.id.feedback_return_valet_image, "field 'returnValetImage'");
    target.returnValetImage = (ImageView) finder.castView(view, R.id.feedback_return_valet_image, "field 'returnValetImage'");
    view = finder.findRequiredView(source, R.id.feedback_return_valet_name, "field 'returnValetName'");
    target.returnValetName = (TextView) finder.castView(view, R.id.feedback_return_valet_name, "field 'returnValetName'");
    view = finder.findRequiredView(source, R.id.feedback_return_rating, "field 'returnRating'");
    target.returnRating = (RatingBar) finder.castView(view, R.id.feedback_return_rating, "field 'returnRating'");
    view = finder.findRequiredView(source, R.id.feedback_comments, "field 'commentsEditText'");
    target.commentsEditText = (EditText) finder.castView(view, R.id.feedback_comments, "field 'commentsEditText'");
    view = finder.findRequiredView(source, R.id.feedback_tips, "field 'tipsView'");
    target.tipsView = (TipsView) finder.castView(view, R.id.feedback_tips, "field 'tipsView'");
    view = finder.findRequiredView(source, R.id.feedback_send, "method 'onSendClick'");
    unbinder.sendButton = view;
    // The debouncing listener ignores a repeat tap that arrives right after the first, so a quick
    // double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the fragment can return its own unbinder that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackFragment> implements Unbinder {
    private T target;

    View sendButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Read into a local so the null check and the clearing work on one value.
      T target = this.target;
      // target is nulled after the first unbind, so a second call fails loudly here instead of
      // clearing a fragment it no longer holds.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.progressView = null;
      target.contentView = null;
      target.pickupValetImage = null;
      target.pickupValetName = null;
      target.pickupRating = null;
      target.returnValetImage = null;
      target.returnValetName = null;
      target.returnRating = null;
      target.commentsEditText = null;
      target.tipsView = null;
      // Removing the listener drops the anonymous class that captured the fragment, so the button
      // no longer keeps the fragment reachable.
      this.sendButton.setOnClickListener(null);
    }
  }
}
