/*
 * Connects the fields of VehicleFormActivity to their views: toolbar, title, the four input
 * fields, the form container and the progress view. It also wires the save button to onSaveClick.
 * The unbinder keeps the save button, which has no field on the activity, so clearBindings can
 * remove its listener after setting the activity's fields to null. bind must come before unbind,
 * and unbind may run only once.
 */
package com.renmefen.customer.app.modules.carsform;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

/**
 * Binds the fields and the save click of VehicleFormActivity by view id. Every lookup is
 * required, so the layout must hold all of these views.
 */
public class VehicleFormActivity$$ViewBinder<T extends VehicleFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.vehicle_form_plate, "field 'plateEditText'");
    // castView fails if the view at this id is not an EditText, so each input id must be an
    // EditText in the layout.
    target.plateEditText = (EditText) finder.castView(view, R.id.vehicle_form_plate, "field 'plateEditText'");
    view = finder.findRequiredView(source, R.id.vehicle_form_brand, "field 'brandEditText'");
    target.brandEditText = (EditText) finder.castView(view, R.id.vehicle_form_brand, "field 'brandEditText'");
    view = finder.findRequiredView(source, R.id.vehicle_form_model, "field 'modelEditText'");
    target.modelEditText = (EditText) finder.castView(view, R.id.vehicle_form_model, "field 'modelEditText'");
    view = finder.findRequiredView(source, R.id.vehicle_form_color, "field 'colorEditText'");
    target.colorEditText = (EditText) finder.castView(view, R.id.vehicle_form_color, "field 'colorEditText'");
    // mFormView and mProgressView are plain Views with no cast. setProgressVisible switches
    // between them.
    view = finder.findRequiredView(source, R.id.vehicle_form, "field 'mFormView'");
    target.mFormView = view;
    view = finder.findRequiredView(source, R.id.vehicle_form_progress, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.vehicle_form_save, "method 'onSaveClick'");
    unbinder.saveButton = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a burst of taps sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VehicleFormActivity> implements Unbinder {
    private T target;

    View saveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
      target.plateEditText = null;
      target.brandEditText = null;
      target.modelEditText = null;
      target.colorEditText = null;
      target.mFormView = null;
      target.mProgressView = null;
      // Removing the listener drops its captured target, so the save button no longer refers to
      // the activity.
      this.saveButton.setOnClickListener(null);
    }
  }
}
