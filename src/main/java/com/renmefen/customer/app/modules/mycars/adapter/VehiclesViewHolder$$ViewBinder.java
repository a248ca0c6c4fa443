/*
 * Finds the four row views of a VehiclesViewHolder by id within the given source, casts three of
 * them to TextView or ImageView as their fields require, and assigns all four to the holder. The
 * returned unbinder clears the same four fields. Calling unbind a second time throws, because the
 * unbinder's target is already null by then.
 */
package com.renmefen.customer.app.modules.mycars.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.app.R;

public class VehiclesViewHolder$$ViewBinder<T extends VehiclesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // At this point the unbinder only keeps the target; the fields are cleared later, in
    // unbindViews.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.brandModelTextView = finder.castView((View) finder.findRequiredView(source, R.id.brand_model_text_view, "field 'brandModelTextView'"), R.id.brand_model_text_view, "field 'brandModelTextView'");
    target.plateTextView = finder.castView((View) finder.findRequiredView(source, R.id.plate_text_view, "field 'plateTextView'"), R.id.plate_text_view, "field 'plateTextView'");
    target.iconImageView = finder.castView((View) finder.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'"), R.id.icon_image_view, "field 'iconImageView'");
    target.activeView = (View) finder.findRequiredView(source, R.id.active_view, "field 'activeView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VehiclesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already finished, so a repeat call fails instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.brandModelTextView = null;
      target.plateTextView = null;
      target.iconImageView = null;
      target.activeView = null;
    }
  }
}
