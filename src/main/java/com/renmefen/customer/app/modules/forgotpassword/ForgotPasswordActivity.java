/*
 * Lets a customer recover access by phone in two steps. First the phone goes to
 * ForgotPasswordPresenter; once the presenter reports the SMS as sent, the second step takes the
 * code and a new password. Each click validates its fields locally and passes valid input to the
 * presenter, which answers through the View methods here with loading, error and success calls.
 * onCreate wires everything in a fixed order, and onDestroy detaches the presenter.
 */
package com.renmefen.customer.app.modules.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.presentation.presenters.forgotpassword.ForgotPasswordPresenter;

import javax.inject.Inject;

/**
 * Two steps: ask for the recovery SMS by phone, then set a new password with the code from it.
 * Like LoginActivity it needs no session, so it is not a BaseActivity.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordPresenter.View {

    @Inject
    ForgotPasswordPresenter mPresenter;
    @Inject
    DialogManager mDialogManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.forgot_password_phone)
    EditText mPhoneView;
    @BindView(R.id.forgot_password_code)
    EditText mCodeView;
    @BindView(R.id.forgot_password_new_password)
    EditText mNewPasswordView;
    @BindView(R.id.forgot_password_sms_step)
    View mSmsStepView;
    @BindView(R.id.forgot_password_reset_step)
    View mResetStepView;
    @BindView(R.id.forgot_password_form)
    View mFormView;
    @BindView(R.id.forgot_password_progress)
    View mProgressView;

    /**
     * Started from another activity, with no extras passed in.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("ForgotPasswordScreen");
        // Injection comes before the dialog manager and presenter are used below. Binding comes
        // after setContentView so the ids exist. The presenter starts last, once every view it may
        // touch is bound.
        injectDependencies();
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        mDialogManager.setActivity(this);
        setupToolbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter from this view before the activity goes away, pairing with
        // setView in initPresenter.
        mPresenter.detachView();
        super.onDestroy();
    }

    private void initPresenter() {
        mPresenter.setView(this);
        mPresenter.onStart();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        toolbarTitle.setText(getString(R.string.forgot_password_title));
        // Without a support action bar, the up arrow and its click handler are not set up, but the
        // custom title text is filled either way.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden so that only toolbarTitle shows.
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Up behaves like back, returning to the screen that launched this one.
                    onBackPressed();
                }
            });
        }
    }

    @OnClick(R.id.forgot_password_send_code)
    protected void onSendCodeClick() {
        // Clears an error left from an earlier attempt before checking again.
        mPhoneView.setError(null);
        String phone = mPhoneView.getText().toString();
        // Only emptiness is checked here; the phone's format is not checked on this screen.
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.screens_field_required));
            mPhoneView.requestFocus();
            return;
        }
        mPresenter.sendRecoverySms(phone);
    }

    /**
     * The phone of the first step goes with the code, so the SMS is matched to it.
     */
    @OnClick(R.id.forgot_password_save)
    protected void onSaveClick() {
        mCodeView.setError(null);
        mNewPasswordView.setError(null);
        String code = mCodeView.getText().toString();
        String password = mNewPasswordView.getText().toString();
        // Holds the field to focus. The code check runs second, so when both checks fail, focus
        // lands on the code.
        View focusView = null;
        // Same rule as sign up: at least six characters.
        if (password.length() < 6) {
            // An empty password gets the "required" message, and one of 1 to 5 characters gets the
            // "too short" one; for example "abc" shows the too-short error.
            mNewPasswordView.setError(getString(TextUtils.isEmpty(password)
                    ? R.string.screens_field_required : R.string.forgot_password_password_short));
            focusView = mNewPasswordView;
        }
        if (TextUtils.isEmpty(code)) {
            mCodeView.setError(getString(R.string.screens_field_required));
            focusView = mCodeView;
        }
        // Both errors stay visible, but only one field takes focus, and nothing is sent.
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // The phone is read again at save time, so whatever the first step's field holds now is
        // what goes with the code.
        mPresenter.resetPassword(mPhoneView.getText().toString(), code, password);
    }

    public void injectDependencies() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    public void setProgressVisible(boolean show) {
        // Swaps the form and the progress view so that exactly one is visible.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRecoverySmsSent() {
        // Hides the SMS step and shows the reset step, so the code and password fields appear only
        // after the presenter confirms the SMS.
        mSmsStepView.setVisibility(View.GONE);
        mResetStepView.setVisibility(View.VISIBLE);
        mDialogManager.showResourceDialog(R.string.forgot_password_sms_sent, R.string.screens_ok, 0);
    }

    @Override
    public void showRecoveryError() {
        mDialogManager.showResourceDialog(R.string.forgot_password_sms_error, R.string.screens_ok, 0);
    }

    /**
     * The presenter has stored the new session, so the splash screen takes the customer on to
     * main. The login screen below is closed as well.
     */
    @Override
    public void showPasswordChanged() {
        SplashScreenActivity.launch(this);
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, so back cannot return to the recovery flow.
        finishAffinity();
    }

    @Override
    public void showPasswordError() {
        mDialogManager.showResourceDialog(R.string.forgot_password_change_error, R.string.screens_ok, 0);
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }
}
