/*
 * Wires the four views of a tax-data row onto its holder. bind finds each required view in the
 * source and casts the icon and name views to their widget types, while the two marker views stay
 * plain Views. The unbinder it returns clears all four fields.
 */
package com.renmefen.customer.app.modules.payment.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TaxDataAdapter$TaxDataViewHolder$$ViewBinder<T extends TaxDataAdapter.TaxDataViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.iconImageView = finder.castView(finder.findRequiredView(source, 2131296686, "field 'iconImageView'"), 2131296686, "field 'iconImageView'");
    target.cardNameTextView = finder.castView(finder.findRequiredView(source, 2131297013, "field 'cardNameTextView'"), 2131297013, "field 'cardNameTextView'");
    // These two fields are stored without a cast, so any View subclass satisfies them.
    target.activeView = finder.findRequiredView(source, 2131297064, "field 'activeView'");
    target.navigableIcon = finder.findRequiredView(source, 2131296687, "field 'navigableIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TaxDataAdapter.TaxDataViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind again fails here, since the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.iconImageView = null;
      target.cardNameTextView = null;
      target.activeView = null;
      target.navigableIcon = null;
    }
  }
}
