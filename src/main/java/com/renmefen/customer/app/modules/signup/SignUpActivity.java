/*
 * Runs the sign-up screen. It collects name, last name, email, password and phone number, checks
 * them locally, and when they pass hands a new customer to the injected presenter. The presenter
 * reports back through the view methods here, which toggle a progress indicator, show an error
 * dialog chosen by error key, or on success log an analytics event and move to the splash screen.
 * Injection, layout inflation and view binding all happen in onCreate before the views and
 * presenter are used, and the presenter is detached when the activity is destroyed.
 */
package com.renmefen.customer.app.modules.signup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.modules.webview.WebViewActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.EmailValidator;
import com.renmefen.customer.app.util.PhoneValidator;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.presentation.presenters.signup.SignUpPresenter;

import io.intercom.android.sdk.R;

import javax.inject.Inject;

public class SignUpActivity extends AppCompatActivity implements SignUpPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.signup_form)
    View mFormView;
    @BindView(R.id.signup_progress)
    View mProgressView;
    /**
     * Given this activity in onCreate so its dialogs can be shown over it.
     */
    @Inject
    DialogManager mDialogManager;
    /**
     * Receives the collected customer; it is attached to this view in initPresenter and detached
     * in onDestroy.
     */
    @Inject
    SignUpPresenter mPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SignUpActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Analytics is initialised first because tracking is the very next call.
        AnalyticsManager.init(getApplicationContext());
        AnalyticsManager.trackScreenView("SignupScreen");
        // The dialog manager and presenter used further down stay null until this call.
        inject();
        setContentView(R.layout.activity_sign_up);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call just inflated.
        ButterKnife.bind(this);
        this.mDialogManager.setActivity(this);
        setupViews();
        // Runs last so the presenter starts with bound views and a dialog manager that already has
        // its activity.
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy cuts the presenter's link to this view as the activity
        // goes away.
        this.mPresenter.detachView();
        super.onDestroy();
    }

    public void inject() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    private void initPresenter() {
        // The view is attached before onStart, so it is in place by the time the presenter starts.
        this.mPresenter.setView(this);
        this.mPresenter.onStart();
    }

    private void setupViews() {
        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is written even when there is no action bar; only the up-button setup depends
        // on one.
        this.toolbarTitle.setText(getString(R.string.signup_title));
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Up navigation goes through onBackPressed, so the toolbar arrow also leads to
                    // the tutorial screen.
                    SignUpActivity.this.onBackPressed();
                }
            });
        }
        this.etPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Submits when the action id equals the sign-up resource id or is zero; returning
                // true consumes the event so the keyboard action does nothing else.
                if ((actionId == R.id.signup) || (actionId == 0)) {
                    SignUpActivity.this.attemptSignUp();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_login})
    protected void onLoginClick() {
        // Taps are ignored while showProgress has hidden the form, so a second sign-up cannot
        // start during a request.
        if (mFormView.getVisibility() == View.VISIBLE) {
            attemptSignUp();
        }
    }

    public void attemptSignUp() {
        // Old error markers are cleared first so that only the current attempt's problems show.
        this.etName.setError(null);
        this.etLastName.setError(null);
        this.etEmail.setError(null);
        this.etPassword.setError(null);
        this.etPhoneNumber.setError(null);
        String firstName = this.etName.getText().toString();
        String lastName = this.etLastName.getText().toString();
        String email = this.etEmail.getText().toString();
        String password = this.etPassword.getText().toString();
        String phoneNumber = this.etPhoneNumber.getText().toString();
        // Each failing check overwrites focusView, so among the failing checks the last one run
        // wins. Checks go from the bottom field up, which leaves focus on the topmost invalid
        // field; for example, a bad email and an empty first name focus the first-name field.
        boolean hasError = false;
        View focusView = null;
        if (TextUtils.isEmpty(phoneNumber)) {
            this.etPhoneNumber.setError(getString(R.string.error_field_required));
            focusView = this.etPhoneNumber;
            hasError = true;
        } else if (!PhoneValidator.isValid(phoneNumber)) {
            this.etPhoneNumber.setError(getString(R.string.error_invalid_phone));
            focusView = this.etPhoneNumber;
            hasError = true;
        }
        // A password shorter than six characters gets the too-short message here.
        if ((TextUtils.isEmpty(password)) || (!isValidPassword(password))) {
            this.etPassword.setError(getString(R.string.password_too_short));
            focusView = this.etPassword;
            hasError = true;
        }
        if (TextUtils.isEmpty(email)) {
            this.etEmail.setError(getString(R.string.error_field_required));
            focusView = this.etEmail;
            hasError = true;
        } else if (!isValidEmail(email)) {
            this.etEmail.setError(getString(R.string.error_invalid_email));
            focusView = this.etEmail;
            hasError = true;
        }
        // For an empty password, this replaces the too-short message set above, so an empty field
        // reads as required.
        if (TextUtils.isEmpty(password)) {
            this.etPassword.setError(getString(R.string.error_field_required));
            focusView = this.etPassword;
            hasError = true;
        }
        if (TextUtils.isEmpty(lastName)) {
            this.etLastName.setError(getString(R.string.error_field_required));
            focusView = this.etLastName;
            hasError = true;
        }
        if (TextUtils.isEmpty(firstName)) {
            this.etName.setError(getString(R.string.error_field_required));
            focusView = this.etName;
            hasError = true;
        }
        if (hasError) {
            // focusView is non-null here because every branch that sets hasError also sets it.
            focusView.requestFocus();
            return;
        }
        // Reached only when every field passed; the password travels to the presenter inside the
        // customer object.
        Customer customer = new Customer();
        customer.setFirstName(firstName);
        customer.setLastName(lastName);
        customer.setEmail(email);
        customer.setPhoneNumber(phoneNumber);
        customer.setPassword(password);
        this.mPresenter.signUp(customer);
    }

    private boolean isValidEmail(String email) {
        return EmailValidator.isValid(email);
    }

    private boolean isValidPassword(String password) {
        // A password needs at least six characters: "abcde" (5) fails and "abcdef" (6) passes, and
        // no other rule applies.
        return password.length() > 5;
    }

    public void showProgress(final boolean show) {
        // The animation duration comes from an integer resource looked up by a fixed id.
        int shortAnimTime = getResources().getInteger(17694720);
        // Visibility is set both before the fade and in the end callback, so the views end up in
        // the requested state once the animation finishes.
        this.mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        this.mFormView.animate().setDuration(shortAnimTime).alpha(show ? 0.0F : 1.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                SignUpActivity.this.mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        this.mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The progress view mirrors the form: visible with alpha 1 while loading, gone with alpha
        // 0 otherwise.
        this.mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1.0F : 0.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                SignUpActivity.this.mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.btn_terms})
    protected void onTermsClicked() {
        WebViewActivity.launch(this, getString(R.string.terms_title), "http://www.company.example/terminos-app.html");
    }

    @OnClick({R.id.btn_privacy})
    protected void onPrivacyClicked() {
        WebViewActivity.launch(this, getString(R.string.privacy_policy_title), "http://www.company.example/privacidad-app.html");
    }

    @Override
    public void showError(String error) {
        int errorCode = -1;
        // Dispatches on the string's hash and confirms with equals, so an unmatched key, including
        // one whose hash collides, keeps code -1 and falls through to the generic message. The
        // error must not be null, since hashCode is called on it.
        switch (error.hashCode()) {
            case -1103043361:
                if (error.equals("REGISTRATION_EMAIL_ERROR")) {
                    errorCode = 0;
                }
                break;
            case 259895601:
                if (error.equals("REGISTRATION_PHONE_ERROR")) {
                    errorCode = 1;
                }
                break;
        }
        switch (errorCode) {
            case 0:
                // Every dialog uses the same OK and close labels from resources; only the message
                // differs by error key.
                this.mDialogManager.showResourceDialog(R.string.signup_email_error, R.string.ok, R.string.close);
                break;
            case 1:
                this.mDialogManager.showResourceDialog(R.string.signup_phone_error, R.string.ok, R.string.close);
                break;
            default:
                this.mDialogManager.showResourceDialog(R.string.signup_error, R.string.ok, R.string.close);
        }
    }

    @Override
    public void onSignUpSuccess() {
        // Records a successful default-method sign-up before leaving the screen.
        Answers.getInstance().logSignUp(new SignUpEvent().putMethod("Default").putSuccess(true));
        SplashScreenActivity.launch(this);
        // Finishing removes the sign-up screen, so going back from the splash screen does not
        // return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: the tutorial screen opens and this one finishes.
        TutorialActivity.launch(this);
        finish();
    }

    @Override
    public void showLoading() {
        // Both presenter loading callbacks route through showProgress.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }
}
