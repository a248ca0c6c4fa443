/*
 * Connects a ParkingTypeViewHolder to the five views of its row, and later cuts those links. bind
 * looks up each view through the ButterKnife Finder, casts it and stores it in the holder's
 * package-visible field. It then returns an Unbinder that keeps the holder. Calling unbind sets
 * the same five fields back to null and drops the holder, so it can succeed only once.
 */
package com.renmefen.customer.app.modules.parkingselector.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ParkingTypeViewHolder$$ViewBinder<T extends ParkingTypeViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the view is absent, and the quoted
    // field name is used in its error. A row layout missing any of these five views therefore
    // stops binding at that point.
    view = finder.findRequiredView(source, 2131296686, "field 'iconImageView'");
    target.iconImageView = finder.castView(view, 2131296686, "field 'iconImageView'");
    view = finder.findRequiredView(source, 2131297051, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131297051, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131297019, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, 2131297019, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, 2131297034, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, 2131297034, "field 'priceTextView'");
    view = finder.findRequiredView(source, 2131297039, "field 'selectedTextView'");
    target.selectedTextView = finder.castView(view, 2131297039, "field 'selectedTextView'");
    return unbinder;
  }

  /**
   * Protected and separate from bind, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ParkingTypeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind set, so after unbind the holder keeps none of the views.
     */
    protected void clearViews(T target) {
      target.iconImageView = null;
      target.titleTextView = null;
      target.descriptionTextView = null;
      target.priceTextView = null;
      target.selectedTextView = null;
    }
  }
}
