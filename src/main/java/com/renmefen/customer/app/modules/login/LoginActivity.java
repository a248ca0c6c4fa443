/*
 * Runs the login screen. onCreate injects the presenter and dialog manager, binds the views, wires
 * the keyboard action and toolbar, then registers this activity as the presenter's view.
 * attemptLogin checks the email and password locally and, only if both pass, shows the spinner and
 * passes them to the presenter, which answers through showLoading, hideLoading, showError or
 * showLoggedIn. setProgressVisible swaps the form and spinner with a fade. Success and back
 * navigation each launch another screen and finish this one.
 */
package com.renmefen.customer.app.modules.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.forgotpassword.ForgotPasswordActivity;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.EmailValidator;
import com.renmefen.customer.presentation.presenters.login.LoginPresenter;

import io.intercom.android.sdk.R;

import javax.inject.Inject;

public class LoginActivity extends AppCompatActivity implements LoginPresenter.View{

    @Inject
    LoginPresenter mPresenter;
    @BindView(R.id.email) AutoCompleteTextView mEmailView;
    @BindView(R.id.password) EditText mPasswordView;
    @BindView(R.id.login_progress) View mProgressView;
    @BindView(R.id.login_form) View mFormView;
    @Inject
    DialogManager mDialogManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        AnalyticsManager.init(getApplicationContext());
        AnalyticsManager.trackScreenView("LoginScreen");
        // Injection must come before mDialogManager.setActivity and initPresenter below, which
        // read injected fields that would otherwise still be null.
        injectDependencies();
        setContentView(R.layout.activity_login);
        // Binding needs the layout from setContentView, and it must run before mPasswordView and
        // toolbar are used below.
        ButterKnife.bind(this);
        // The keyboard's action key on the password field submits the form. Returning true
        // consumes the event, while false leaves it to default handling.
        mPasswordView.setOnEditorActionListener((textView,id, keyEvent )-> {
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                attemptLogin();
                return true;
            }
            return false;
        });
        mDialogManager.setActivity(this);
        setupToolbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // This pairs with setView in initPresenter and ends the presenter's link to this view
        // before the activity is destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }

    private void initPresenter() {
        mPresenter.setView(this);
        // setView runs first so the presenter already has a view when onStart runs.
        mPresenter.onStart();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is shown in the custom toolbarTitle view, which is why the action bar's own
        // title is turned off below.
        toolbarTitle.setText(getString(R.string.login_title));
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The navigation button acts like back, so it also leads to the tutorial through
            // onBackPressed.
            toolbar.setNavigationOnClickListener(v -> onNavigateUp(v));
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.ic_close));
        }
    }

    private void onNavigateUp(View v) {
        onBackPressed();
    }

    @OnClick(R.id.btn_forgot_password) protected void onForgotPassClick(){
        ForgotPasswordActivity.launch(this);
    }

    @OnClick(R.id.btn_login)
    protected void onLoginClick(){
        attemptLogin();
    }

    /**
     * The password is checked before the email, and each failure overwrites focusView. When both
     * fail, for example with an empty email and an empty password, both fields show errors but
     * focus lands on the email field.
     */
    public void attemptLogin() {
        // Reset errors.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        View focusView = null;
        boolean cancel = false;

        // Validate the fields, marking each one that fails
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_password));
            focusView = mPasswordView;
            cancel = true;
        }

        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }


        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner and hand the credentials to the presenter.
            setProgressVisible(true);
            // The spinner stays up until the presenter calls hideLoading, showLoggedIn or
            // showError.
            mPresenter.login(email,password);
        }
    }

    private boolean isEmailValid(String email) {
        return EmailValidator.isValid(email);
    }

    /**
     * Switches between the progress UI and the login form.
     */
    public void setProgressVisible(final boolean show) {
        // Both fades use the platform's short animation duration.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set now and set again to the same value in onAnimationEnd. The two fades
        // run in opposite directions, so the form ends hidden and the spinner shown when show is
        // true, and the reverse when it is false.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Dependency injection
     */
    public void injectDependencies(){
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void showError() {
        // Any failure the presenter reports is shown as a dialog built from the password error
        // text with two buttons.
        mDialogManager.showResourceDialog(R.string.error_password,R.string.ok,R.string.close);

    }

    @Override
    public void showLoggedIn() {
        //This event logs a user sign in.
        Answers.getInstance().logLogin(new LoginEvent()
                .putMethod("Default")
                .putSuccess(true));
        // The app moves on to the splash screen and this activity finishes, so back does not
        // return to login.
        SplashScreenActivity.launch(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the tutorial and finishes this screen, instead of returning to
        // whatever came before.
        TutorialActivity.launch(this);
        finish();
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    /**
     * Static entry point that lets other screens open login with a plain explicit intent.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,LoginActivity.class));
    }
}
