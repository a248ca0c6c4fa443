/*
 * Links the bookings fragment's five view fields to views found in a source, and returns an object
 * that clears them again. bind looks up each view by numeric id through the Finder. Three of them
 * are cast to their widget types and two are kept as plain View. The returned InnerUnbinder holds
 * the target, and its unbind later sets the same five fields to null.
 */
package com.renmefen.customer.app.modules.mybookings;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyBookingsFragment$$ViewBinder<T extends MyBookingsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so an overriding createUnbinder can supply a
        // subclass. It is returned only after all five fields are assigned.
        MyBookingsFragment$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView rejects a missing view and castView rejects one of the wrong type. The
        // quoted field name is the text used in those failures.
        target.swipeRefreshLayout = (SwipeRefreshLayout)((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131296933, "field 'swipeRefreshLayout'"), 2131296933, "field 'swipeRefreshLayout'"));
        target.recyclerView = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, 2131296847, "field 'recyclerView'"), 2131296847, "field 'recyclerView'"));
        target.emptyList = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, 2131296492, "field 'emptyList'"), 2131296492, "field 'emptyList'"));
        target.vList = (View)finder.findRequiredView(source, 2131297070, "field 'vList'");
        target.vEmptyList = (View)finder.findRequiredView(source, 2131297066, "field 'vEmptyList'");
        return unbinder;
    }

    protected MyBookingsFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MyBookingsFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MyBookingsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once per bind. The target is nulled afterwards, so a second call throws instead of
         * clearing again.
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
            target.swipeRefreshLayout = null;
            target.recyclerView = null;
            target.emptyList = null;
            target.vList = null;
            target.vEmptyList = null;
        }
    }
}
