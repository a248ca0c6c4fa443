/*
 * Binds the settings activity's toolbar and its title text view, using Butter Knife's finder to
 * look up each required view by id and cast it to the field's type. bind returns an unbinder that
 * nulls both fields again on its single unbind call; a second unbind throws.
 */
package com.renmefen.customer.app.modules.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups so it already holds the target; a missing
        // required view makes the finder throw before later fields are assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
        target.toolbarTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131297053, "field 'toolbarTitle'"), 2131297053, "field 'toolbarTitle'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SettingsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(target);
            // Dropping the target here is what makes a repeat unbind hit the null check above and
            // throw.
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.toolbar = null;
            target.toolbarTitle = null;
        }
    }
}
