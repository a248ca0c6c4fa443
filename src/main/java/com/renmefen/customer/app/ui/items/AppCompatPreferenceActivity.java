/*
 * Lets a PreferenceActivity use AppCompat by routing content views, the menu inflater, title
 * changes and lifecycle events through one AppCompatDelegate. Content set through the
 * setContentView and addContentView overrides goes to the delegate rather than straight to the
 * framework window. Lifecycle hooks call super first and then the delegate, except onCreate, where
 * the delegate must come first.
 */
package com.renmefen.customer.app.ui.items;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

abstract public class AppCompatPreferenceActivity extends PreferenceActivity {

    private AppCompatDelegate delegate;

    /**
     * Created lazily with no callback, so every override, even one reached before onCreate, shares
     * the same delegate instance.
     */
    private AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // AppCompatDelegate requires installViewFactory and its own onCreate before
        // super.onCreate, so views inflated later get the AppCompat versions.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().addContentView(view, params);
    }

    @Override protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

     /**
      * Forwards title changes so the delegate's copy of the title stays in step with the
      * activity's.
      */
     @Override protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    /**
     * Goes to the delegate instead of the framework so the menu it manages is the one rebuilt.
     */
    @Override public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }
}
