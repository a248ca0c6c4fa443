/*
 * Binds the four views of one service row into a ServiceViewHolder's fields and returns an
 * unbinder that nulls them. bind looks up each view by numeric id through the Finder as a required
 * view, then casts it to ImageView or TextView to match the field. The InnerUnbinder holds the
 * holder until unbind is called once; clearFields releases exactly the fields bind set.
 */
package com.renmefen.customer.app.modules.myservices.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ServiceViewHolder$$ViewBinder<T extends ServiceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a missing id or wrong view type yields an error
    // naming iconImageView.
    view = finder.findRequiredView(source, 2131296686, "field 'iconImageView'");
    target.iconImageView = (ImageView) finder.castView(view, 2131296686, "field 'iconImageView'");
    view = finder.findRequiredView(source, 2131297041, "field 'dateTextView'");
    target.dateTextView = (TextView) finder.castView(view, 2131297041, "field 'dateTextView'");
    view = finder.findRequiredView(source, 2131297040, "field 'areaTextView'");
    target.areaTextView = (TextView) finder.castView(view, 2131297040, "field 'areaTextView'");
    view = finder.findRequiredView(source, 2131297042, "field 'priceTextView'");
    target.priceTextView = (TextView) finder.castView(view, 2131297042, "field 'priceTextView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ServiceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling it again throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.iconImageView = null;
      target.dateTextView = null;
      target.areaTextView = null;
      target.priceTextView = null;
    }
  }
}
