/*
 * Wires an ExtraServicesViewHolder to its cell layout. bind finds six required views by id, casts
 * each into the holder's matching field, and returns an unbinder that later nulls those fields.
 * The description strings passed to the finder name the target field in the error raised when a
 * view is missing or has the wrong type. The unbinder clears only once, and a second unbind
 * throws.
 */
package com.renmefen.customer.app.modules.service.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

public class ExtraServicesViewHolder$$ViewBinder<T extends ExtraServicesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply a different unbinder here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView locates the view in source, and castView converts it to the field's
    // declared type. The same id goes to both calls so any error names the right id.
    view = finder.findRequiredView(source, R.id.icon_service_rv, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, R.id.icon_service_rv, "field 'iconImageView'");
    view = finder.findRequiredView(source, R.id.service_available, "field 'availableTextView'");
    target.availableTextView = finder.castView(view, R.id.service_available, "field 'availableTextView'");
    view = finder.findRequiredView(source, R.id.service_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.service_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.service_price, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.service_price, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.service_description, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.service_description, "field 'descriptionTextView'");
    // The card is stored as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.service_cell, "field 'cardView'");
    target.cardView = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExtraServicesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice is treated as an error instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target marks this unbinder as used and releases its reference to the holder.
      target = null;
    }

    protected void unbindViews(T target) {
      target.iconImageView = null;
      target.availableTextView = null;
      target.nameTextView = null;
      target.priceTextView = null;
      target.descriptionTextView = null;
      target.cardView = null;
    }
  }
}
