/*
 * Looks up each of the twelve views EditPaymentActivity needs in a source object through a
 * Butterknife Finder, casts each to its field's type and stores it on the activity. It then
 * returns an unbinder that later nulls those same twelve fields. bind must run before the activity
 * touches any of these fields, and unbind may run only once, since a second call throws.
 */
package com.renmefen.customer.app.modules.createpayment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.R;

public class EditPaymentActivity$$ViewBinder<T extends EditPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return its own unbinder
    // that also clears fields it adds.
    EditPaymentActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand'");
    // castView casts to the type of the field being assigned; a view of the wrong type fails with
    // the same field description.
    target.ivExpand = finder.castView(view, R.id.iv_expand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_subtitle, "field 'tvToolbarSubtitle'");
    target.tvToolbarSubtitle = finder.castView(view, R.id.tv_toolbar_subtitle, "field 'tvToolbarSubtitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.payment_form_progress, "field 'paymentFormProgress'");
    target.paymentFormProgress = finder.castView(view, R.id.payment_form_progress, "field 'paymentFormProgress'");
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
    target.etCardName = finder.castView(view, R.id.et_card_name, "field 'etCardName'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_card_date, "field 'etCardDate'");
    target.etCardDate = finder.castView(view, R.id.et_card_date, "field 'etCardDate'");
    view = finder.findRequiredView(source, R.id.et_card_cvv, "field 'etCardCvv'");
    target.etCardCvv = finder.castView(view, R.id.et_card_cvv, "field 'etCardCvv'");
    view = finder.findRequiredView(source, R.id.payment_form, "field 'paymentForm'");
    target.paymentForm = finder.castView(view, R.id.payment_form, "field 'paymentForm'");
    view = finder.findRequiredView(source, R.id.et_payment_label, "field 'etPaymentLabel'");
    target.etPaymentLabel = finder.castView(view, R.id.et_payment_label, "field 'etPaymentLabel'");
    view = finder.findRequiredView(source, R.id.cl_credit_card_form, "field 'cardForm'");
    target.cardForm = finder.castView(view, R.id.cl_credit_card_form, "field 'cardForm'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the returned unbinder must clear every field that bind assigned.
   */
  protected EditPaymentActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new EditPaymentActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditPaymentActivity> implements Unbinder {
    /**
     * Holds the activity until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing makes any second unbind hit the guard above instead
      // of clearing again.
      this.target = null;
    }

    /**
     * Must list exactly the fields bind assigns, so that none keeps a view reference after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.ivExpand = null;
      target.tvToolbarTitle = null;
      target.tvToolbarSubtitle = null;
      target.toolbar = null;
      target.paymentFormProgress = null;
      target.etCardName = null;
      target.etCardNumber = null;
      target.etCardDate = null;
      target.etCardCvv = null;
      target.paymentForm = null;
      target.etPaymentLabel = null;
      target.cardForm = null;
    }
  }
}
