/*
 * Binds each view field of a CreatePaymentActivity by looking up its resource id in the given
 * source and casting the result to the field's declared type, then returns an unbinder that later
 * sets those same fields back to null. bind and InnerUnbinder.unbindViews must name the same set
 * of fields, so adding a view field means editing both. The unbinder keeps a reference to the
 * activity until unbind runs, and unbind works only once.
 */
package com.renmefen.customer.app.modules.createpayment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.ui.items.TypefaceTextView;

import io.intercom.android.sdk.R;

/**
 * T is bounded by CreatePaymentActivity rather than fixed to it, so the same binder also accepts
 * subclasses; every field is assigned through T.
 */
public class CreatePaymentActivity$$ViewBinder<T extends CreatePaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it only reaches the caller if every lookup
    // and cast below succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id has no view in
    // source; castView fails the same way when the view has the wrong type, for example a plain
    // TextView where a TypefaceTextView is expected.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'ivExpand'");
    target.ivExpand = (ImageView) finder.castView(view, R.id.iv_expand, "field 'ivExpand'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_subtitle, "field 'tvToolbarSubtitle'");
    target.tvToolbarSubtitle = (TypefaceTextView) finder.castView(view, R.id.tv_toolbar_subtitle, "field 'tvToolbarSubtitle'");
    view = finder.findRequiredView(source, R.id.payment_form_progress, "field 'paymentFormProgress'");
    target.paymentFormProgress = (ProgressBar) finder.castView(view, R.id.payment_form_progress, "field 'paymentFormProgress'");
    view = finder.findRequiredView(source, R.id.et_card_name, "field 'etCardName'");
    target.etCardName = (EditText) finder.castView(view, R.id.et_card_name, "field 'etCardName'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = (EditText) finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_card_date, "field 'etCardDate'");
    target.etCardDate = (EditText) finder.castView(view, R.id.et_card_date, "field 'etCardDate'");
    view = finder.findRequiredView(source, R.id.et_card_cvv, "field 'etCardCvv'");
    target.etCardCvv = (EditText) finder.castView(view, R.id.et_card_cvv, "field 'etCardCvv'");
    view = finder.findRequiredView(source, R.id.et_card_label, "field 'etCardLabel'");
    target.etCardLabel = (EditText) finder.castView(view, R.id.et_card_label, "field 'etCardLabel'");
    view = finder.findRequiredView(source, R.id.sp_payment_method_type, "field 'spPaymentMethodType'");
    target.spPaymentMethodType = (AppCompatSpinner) finder.castView(view, R.id.sp_payment_method_type, "field 'spPaymentMethodType'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = (TypefaceTextView) finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.payment_form, "field 'paymentForm'");
    target.paymentForm = (ScrollView) finder.castView(view, R.id.payment_form, "field 'paymentForm'");
    view = finder.findRequiredView(source, R.id.et_business_name, "field 'etBusinessName'");
    target.etBusinessName = (TextInputEditText) finder.castView(view, R.id.et_business_name, "field 'etBusinessName'");
    view = finder.findRequiredView(source, R.id.til_business_name, "field 'tilBusinessName'");
    target.tilBusinessName = (TextInputLayout) finder.castView(view, R.id.til_business_name, "field 'tilBusinessName'");
    view = finder.findRequiredView(source, R.id.et_cif, "field 'etCif'");
    target.etCif = (TextInputEditText) finder.castView(view, R.id.et_cif, "field 'etCif'");
    view = finder.findRequiredView(source, R.id.til_cif, "field 'tilCif'");
    target.tilCif = (TextInputLayout) finder.castView(view, R.id.til_cif, "field 'tilCif'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = (TextInputEditText) finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.til_address, "field 'tilAddress'");
    target.tilAddress = (TextInputLayout) finder.castView(view, R.id.til_address, "field 'tilAddress'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = (TextInputEditText) finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.til_city, "field 'tilCity'");
    target.tilCity = (TextInputLayout) finder.castView(view, R.id.til_city, "field 'tilCity'");
    view = finder.findRequiredView(source, R.id.et_postal_code, "field 'etPostalCode'");
    target.etPostalCode = (EditText) finder.castView(view, R.id.et_postal_code, "field 'etPostalCode'");
    view = finder.findRequiredView(source, R.id.til_postal_code, "field 'tilPostalCode'");
    target.tilPostalCode = (TextInputLayout) finder.castView(view, R.id.til_postal_code, "field 'tilPostalCode'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreatePaymentActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, so it also records whether the bindings
     * are already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of running unbindViews on a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference after clearing means the unbinder no longer keeps the activity
      // alive, even if the unbinder itself is still held.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, so the activity no longer references the views; an
     * override that adds fields needs to call this one to keep these cleared.
     */
    protected void unbindViews(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
      target.ivExpand = null;
      target.tvToolbarSubtitle = null;
      target.paymentFormProgress = null;
      target.etCardName = null;
      target.etCardNumber = null;
      target.etCardDate = null;
      target.etCardCvv = null;
      target.etCardLabel = null;
      target.spPaymentMethodType = null;
      target.tvInfo = null;
      target.paymentForm = null;
      target.etBusinessName = null;
      target.tilBusinessName = null;
      target.etCif = null;
      target.tilCif = null;
      target.etAddress = null;
      target.tilAddress = null;
      target.etCity = null;
      target.tilCity = null;
      target.etPostalCode = null;
      target.tilPostalCode = null;
    }
  }
}
