/*
 * Links a booking row holder's four view fields, one image and three text views, to views looked
 * up by numeric id in a source and type-checked through the Finder. bind returns an InnerUnbinder
 * that keeps the holder until unbind nulls those same four fields.
 */
package com.renmefen.customer.app.modules.mybookings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class BookingViewHolder$$ViewBinder<T extends BookingViewHolder> implements ViewBinder<T> {
    public BookingViewHolder$$ViewBinder() {
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder wraps the target before the lookups. It is returned only if every required
        // view is found and has the expected type.
        BookingViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        target.iconImageView = (ImageView)((ImageView)finder.castView((View)finder.findRequiredView(source, 2131296686, "field 'iconImageView'"), 2131296686, "field 'iconImageView'"));
        target.dateTextView = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131297009, "field 'dateTextView'"), 2131297009, "field 'dateTextView'"));
        target.areaTextView = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131297008, "field 'areaTextView'"), 2131297008, "field 'areaTextView'"));
        target.hourTextView = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131297010, "field 'hourTextView'"), 2131297010, "field 'hourTextView'"));
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own unbinder.
     */
    protected BookingViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new BookingViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BookingViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once: the stored target is cleared after unbinding, so a repeat call throws
         * IllegalStateException rather than touching the holder again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.iconImageView = null;
            target.dateTextView = null;
            target.areaTextView = null;
            target.hourTextView = null;
        }
    }
}
