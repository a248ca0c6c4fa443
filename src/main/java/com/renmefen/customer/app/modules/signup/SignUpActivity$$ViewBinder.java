/*
 * Binds the sign-up screen's five text inputs, its form and progress containers, the toolbar and
 * the toolbar title to the activity's fields. It also attaches debounced click listeners to three
 * buttons, which call the activity's login, terms and privacy handlers. Each view is a required
 * lookup by id, cast to the field's type where that type is not a plain View. The returned
 * unbinder keeps the three button views so that unbind can detach their listeners as well as null
 * every field, and it allows exactly one unbind.
 */
package com.renmefen.customer.app.modules.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import io.intercom.android.sdk.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first because the button views are stored on the unbinder as they are found, not
        // on the activity.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.etName = ((EditText) finder.castView((View) finder.findRequiredView(source, 2131296531, "field 'etName'"), 2131296531, "field 'etName'"));
        target.etLastName = ((EditText) finder.castView((View) finder.findRequiredView(source, 2131296529, "field 'etLastName'"), 2131296529, "field 'etLastName'"));
        target.etEmail = ((EditText) finder.castView((View) finder.findRequiredView(source, 2131296526, "field 'etEmail'"), 2131296526, "field 'etEmail'"));
        target.etPassword = ((EditText) finder.castView((View) finder.findRequiredView(source, 2131296535, "field 'etPassword'"), 2131296535, "field 'etPassword'"));
        target.etPhoneNumber = ((EditText) finder.castView((View) finder.findRequiredView(source, 2131296538, "field 'etPhoneNumber'"), 2131296538, "field 'etPhoneNumber'"));
        // The progress and form containers are assigned as plain View, so they need no cast step.
        target.mProgressView = ((View) finder.findRequiredView(source, 2131296907, "field 'mProgressView'"));
        target.mFormView = ((View) finder.findRequiredView(source, 2131296906, "field 'mFormView'"));
        target.toolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
        target.toolbarTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131297053, "field 'toolbarTitle'"), 2131297053, "field 'toolbarTitle'"));
        // The description string names the handler method, and the finder reports it if this
        // required view is absent.
        unbinder.loginButton = (View) finder.findRequiredView(source, 2131296346, "method 'onLoginClick'");
        // The debouncing listener keeps rapid repeated taps from each reaching the handler; the
        // anonymous class reads the target parameter directly.
        unbinder.loginButton.setOnClickListener(new DebouncingOnClickListener() {
                                                    @Override
                                                    public void doClick(View view) {
                                                        target.onLoginClick();
                                                    }
                                                }
        );
        unbinder.termsButton = (View) finder.findRequiredView(source, 2131296946, "method 'onTermsClicked'");
        unbinder.termsButton.setOnClickListener(new DebouncingOnClickListener() {
                                                    @Override
                                                    public void doClick(View view) {
                                                        target.onTermsClicked();
                                                    }
                                                }
        );
        unbinder.privacyButton = (View) finder.findRequiredView(source, 2131296349, "method 'onPrivacyClicked'");
        unbinder.privacyButton.setOnClickListener(new DebouncingOnClickListener() {
                                                      @Override
                                                      public void doClick(View view) {
                                                          target.onPrivacyClicked();
                                                      }
                                                  }
        );
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the button views because the activity has no fields for them, yet their listeners must
     * still be removed on unbind.
     */
    protected static class InnerUnbinder<T extends SignUpActivity> implements Unbinder {
        View loginButton;
        View termsButton;
        View privacyButton;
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
            // Clearing the target reference makes any later unbind throw at the null check.
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.etName = null;
            target.etLastName = null;
            target.etEmail = null;
            target.etPassword = null;
            target.etPhoneNumber = null;
            target.mProgressView = null;
            target.mFormView = null;
            target.toolbar = null;
            target.toolbarTitle = null;
            // Removing the listeners drops the anonymous listeners, each of which captures the
            // activity.
            loginButton.setOnClickListener(null);
            termsButton.setOnClickListener(null);
            privacyButton.setOnClickListener(null);
        }
    }
}
