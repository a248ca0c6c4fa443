/*
 * Binds the car-type icon of a CardDetailFragment. bind finds the required car_type_icon view in
 * the source, casts it to an ImageView and stores it in mImageView. The unbinder it returns sets
 * that field back to null.
 */
package com.renmefen.customer.app.modules.pickup.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

public class CardDetailFragment$$ViewBinder<T extends CardDetailFragment> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.mImageView = finder.castView(finder.findRequiredView(source, R.id.car_type_icon, "field 'mImageView'"), R.id.car_type_icon, "field 'mImageView'");
		return unbinder;
	}

	/**
	 * Being protected, this lets a subclass return its own unbinder that clears extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends CardDetailFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A repeated unbind throws, since the first call cleared target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			target = null;
		}

		protected void clearFields(T target) {
			target.mImageView = null;
		}
	}
}
