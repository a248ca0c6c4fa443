/*
 * Binds the twelve views of the billing form, the progress bar, five inputs with their five
 * wrapping layouts, and the scroll container, to the fragment's fields, and returns an unbinder
 * that sets the same twelve fields back to null. Every view is required, so a layout lacking one
 * of the ids, or holding a view of another class under it, fails inside bind with the quoted field
 * name in the message.
 */
package com.renmefen.customer.app.modules.billing;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

public class CreateTaxDataFragment$$ViewBinder<T extends CreateTaxDataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Creating the unbinder through an overridable method lets a subclass supply one that also
    // clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBarBillingForm, "field 'billingFormProgress'");
    target.billingFormProgress = (ProgressBar) finder.castView(view, R.id.progressBarBillingForm, "field 'billingFormProgress'");
    view = finder.findRequiredView(source, R.id.etBusinessName, "field 'etBusinessName'");
    target.etBusinessName = (TextInputEditText) finder.castView(view, R.id.etBusinessName, "field 'etBusinessName'");
    view = finder.findRequiredView(source, R.id.tilBusinessName, "field 'tilBusinessName'");
    target.tilBusinessName = (TextInputLayout) finder.castView(view, R.id.tilBusinessName, "field 'tilBusinessName'");
    // The resource ids are etCIF and tilCIF while the fields are etCif and tilCif; the quoted
    // names follow the fields.
    view = finder.findRequiredView(source, R.id.etCIF, "field 'etCif'");
    target.etCif = (TextInputEditText) finder.castView(view, R.id.etCIF, "field 'etCif'");
    view = finder.findRequiredView(source, R.id.tilCIF, "field 'tilCif'");
    target.tilCif = (TextInputLayout) finder.castView(view, R.id.tilCIF, "field 'tilCif'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = (TextInputEditText) finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.tilAddress, "field 'tilAddress'");
    target.tilAddress = (TextInputLayout) finder.castView(view, R.id.tilAddress, "field 'tilAddress'");
    view = finder.findRequiredView(source, R.id.etCity, "field 'etCity'");
    target.etCity = (TextInputEditText) finder.castView(view, R.id.etCity, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.tilCity, "field 'tilCity'");
    target.tilCity = (TextInputLayout) finder.castView(view, R.id.tilCity, "field 'tilCity'");
    view = finder.findRequiredView(source, R.id.etPostalCode, "field 'etPostalCode'");
    // The postal code input is cast to a plain EditText, matching its declared field type, unlike
    // the other four inputs.
    target.etPostalCode = (EditText) finder.castView(view, R.id.etPostalCode, "field 'etPostalCode'");
    view = finder.findRequiredView(source, R.id.tilPostalCode, "field 'tilPostalCode'");
    target.tilPostalCode = (TextInputLayout) finder.castView(view, R.id.tilPostalCode, "field 'tilPostalCode'");
    view = finder.findRequiredView(source, R.id.billingForm, "field 'billingForm'");
    target.billingForm = (ScrollView) finder.castView(view, R.id.billingForm, "field 'billingForm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends CreateTaxDataFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, since the target reference is dropped after
      // the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list exactly the fields bind sets; a field left out here keeps pointing at the old view
     * after unbind.
     */
    protected void clearFields(T target) {
      target.billingFormProgress = null;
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
      target.billingForm = null;
    }
  }
}
