/*
 * Binds ForgotPasswordActivity's toolbar, three inputs and four container views by id, and wires
 * the send-code and save buttons to the activity's handlers. Each typed field is found and then
 * cast, and the quoted description names the member if either step fails. Both buttons are kept on
 * the unbinder so their listeners can be removed later. unbind nulls every field and may run only
 * once.
 */
package com.renmefen.customer.app.modules.forgotpassword;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renmefen.customer.R;

/**
 * Binds the fields and click handlers of ForgotPasswordActivity by view id. Every lookup is
 * required, so the layout must hold all of these views.
 */
public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each button can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.forgot_password_phone, "field 'mPhoneView'");
    target.mPhoneView = (EditText) finder.castView(view, R.id.forgot_password_phone, "field 'mPhoneView'");
    view = finder.findRequiredView(source, R.id.forgot_password_code, "field 'mCodeView'");
    target.mCodeView = (EditText) finder.castView(view, R.id.forgot_password_code, "field 'mCodeView'");
    view = finder.findRequiredView(source, R.id.forgot_password_new_password, "field 'mNewPasswordView'");
    target.mNewPasswordView = (EditText) finder.castView(view, R.id.forgot_password_new_password, "field 'mNewPasswordView'");
    // The step, form and progress containers stay plain Views because the activity only changes
    // their visibility.
    view = finder.findRequiredView(source, R.id.forgot_password_sms_step, "field 'mSmsStepView'");
    target.mSmsStepView = view;
    view = finder.findRequiredView(source, R.id.forgot_password_reset_step, "field 'mResetStepView'");
    target.mResetStepView = view;
    view = finder.findRequiredView(source, R.id.forgot_password_form, "field 'mFormView'");
    target.mFormView = view;
    view = finder.findRequiredView(source, R.id.forgot_password_progress, "field 'mProgressView'");
    target.mProgressView = view;
    // The description starts with "method" here, naming the handler the click reaches rather than
    // a field.
    view = finder.findRequiredView(source, R.id.forgot_password_send_code, "method 'onSendCodeClick'");
    unbinder.sendCodeButton = view;
    // Debounced like the save listener below, so a quick double tap calls onSendCodeClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.forgot_password_save, "method 'onSaveClick'");
    // Kept on the unbinder, since the activity has no field for either button.
    unbinder.saveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook: a binder for a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ForgotPasswordActivity> implements Unbinder {
    private T target;

    View sendCodeButton;

    View saveButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    protected void clearBindings(T target) {
      target.toolbar = null;
      target.toolbarTitle = null;
      target.mPhoneView = null;
      target.mCodeView = null;
      target.mNewPasswordView = null;
      target.mSmsStepView = null;
      target.mResetStepView = null;
      target.mFormView = null;
      target.mProgressView = null;
      // Dropping both listeners releases the anonymous classes that hold the activity.
      this.sendCodeButton.setOnClickListener(null);
      this.saveButton.setOnClickListener(null);
    }
  }
}
