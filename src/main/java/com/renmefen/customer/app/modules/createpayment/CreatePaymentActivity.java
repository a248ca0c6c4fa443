/*
 * Collects new payment card details, validates them, and hands a PaymentMethod to
 * CreatePaymentPresenter, which reports back through the View methods implemented here. onCreate
 * injects dependencies, builds the toolbar and form, and only then attaches the presenter, so the
 * presenter's first callbacks find the dialog manager and views ready. Saving comes from the menu
 * action or the label field's editor action, both ending in submitForm, which checks required
 * fields and parses the expiry date before calling the presenter. showLoading and hideLoading swap
 * the form and the progress bar, and the form's visibility decides whether another save is
 * accepted. On success the next screen depends on the source string passed at start.
 */
package com.renmefen.customer.app.modules.createpayment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.payment.SelectTaxdataActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.items.TypefaceTextView;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.creditcard.CreditCardUtil;
import com.renmefen.customer.app.util.creditcard.CreditCardWatcher;
import com.renmefen.customer.app.util.creditcard.ExpDataWatcher;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.presentation.presenters.paymentform.CreatePaymentPresenter;

import io.intercom.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves both the presenter, through CreatePaymentPresenter.View, and the card number and expiry
 * watchers, which receive this activity as their delegate in setupForm.
 */
public class CreatePaymentActivity extends BaseActivity implements CreditCardUtil.CreditCardFieldDelegate, CreatePaymentPresenter.View {
    @Inject
    CreatePaymentPresenter presenter;

    @Inject
    DialogManager dialogManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.tv_toolbar_subtitle)
    TypefaceTextView tvToolbarSubtitle;

    @BindView(R.id.payment_form_progress)
    ProgressBar paymentFormProgress;

    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_card_date)
    EditText etCardDate;
    @BindView(R.id.et_card_cvv)
    EditText etCardCvv;
    @BindView(R.id.et_card_label)
    EditText etCardLabel;
    @BindView(R.id.sp_payment_method_type)
    AppCompatSpinner spPaymentMethodType;

    @BindView(R.id.tv_info)
    TypefaceTextView tvInfo;

    @BindView(R.id.payment_form)
    ScrollView paymentForm;

    @BindView(R.id.et_business_name)
    TextInputEditText etBusinessName;
    @BindView(R.id.til_business_name)
    TextInputLayout tilBusinessName;
    @BindView(R.id.et_cif)
    TextInputEditText etCif;
    @BindView(R.id.til_cif)
    TextInputLayout tilCif;
    @BindView(R.id.et_address)
    TextInputEditText etAddress;
    @BindView(R.id.til_address)
    TextInputLayout tilAddress;
    @BindView(R.id.et_city)
    TextInputEditText etCity;
    @BindView(R.id.til_city)
    TextInputLayout tilCity;
    @BindView(R.id.et_postal_code)
    EditText etPostalCode;
    @BindView(R.id.til_postal_code)
    TextInputLayout tilPostalCode;
    /**
     * Set by the spinner listener: true for position 0, false for any other position; submitForm
     * reads it to choose the "personal" or "business" method type. It stays false until the
     * spinner reports a selection.
     */
    private boolean isPersonalCard;

    /**
     * Value of the "extra_form" extra; null when the activity was started through createIntent,
     * which adds no extra. It decides where showSuccess goes and is passed on to
     * SelectTaxdataActivity.
     */
    private String formSource;

    /**
     * Builds an intent without the "extra_form" extra, so formSource stays null and showSuccess
     * falls back to MainActivity.
     */
    public static Intent createIntent(Context packageContext) {
        return new Intent(packageContext, CreatePaymentActivity.class);
    }

    /**
     * Starts for a result with request code 6; the caller sees RESULT_CANCELED when the user
     * leaves through onBackPressed.
     */
    public static void start(Activity activity, String formSource) {
        Intent intent = new Intent(activity, CreatePaymentActivity.class);
        intent.putExtra("extra_form", formSource);
        activity.startActivityForResult(intent, 6);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupForm and attachPresenter, so formSource is already set when any
        // presenter callback routes on it.
        formSource = getIntent().getStringExtra("extra_form");
        AnalyticsManager.trackScreenView("PaymentScreen");

        // Injection has to come first: setupForm calls dialogManager.setActivity and
        // attachPresenter uses presenter, and both fields are null until setUp runs.
        setUp();
        setupToolbar();
        setupForm();
        attachPresenter();
    }

    /**
     * Wires the card number and expiry watchers with this activity as their delegate, fills the
     * spinner with the personal and business entries, and hooks form submission to the label
     * field's editor action.
     */
    private void setupForm() {
        CreditCardWatcher creditCardWatcher = new CreditCardWatcher(etCardNumber);
        ExpDataWatcher expDataWatcher = new ExpDataWatcher(etCardDate);
        creditCardWatcher.setDelegate(this);
        expDataWatcher.setDelegate(this);

        spPaymentMethodType.setPrompt(getString(R.string.payment_type_prompt));
        spPaymentMethodType.setAdapter(new ArrayAdapter<>(this,
                R.layout.item_payment_type_spinner,
                new String[] {getString(R.string.payment_type_personal),getString(R.string.payment_type_business)})
        );
        // Position 0 is the personal entry and 1 the business entry, following the adapter's array
        // order; choosing business hides the label field and makes it non-focusable, so it cannot
        // take focus while hidden.
        spPaymentMethodType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(i == 0){
                    isPersonalCard = true;
                } else {
                    isPersonalCard = false;
                }
                etCardLabel.setVisibility(isPersonalCard ? View.VISIBLE : View.GONE);
                etCardLabel.setFocusable(isPersonalCard);
                etCardLabel.setFocusableInTouchMode(isPersonalCard);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        etCardNumber.addTextChangedListener(creditCardWatcher);
        etCardDate.addTextChangedListener(expDataWatcher);
        // Submitting from the label field's IME action (or the enter key) saves the form
        etCardLabel.setOnEditorActionListener((v, id, e) -> {
            // Returning true consumes the action even while the form is hidden during loading, so
            // the key press then does nothing at all.
            if (id == R.id.amt_payment_method || id == EditorInfo.IME_NULL) {
                if (paymentForm.getVisibility() == View.VISIBLE) {
                    submitForm();
                }
                return true;
            }
            return false;
        });
        // Ties the dialog manager to this activity before the presenter is attached and can ask
        // for a dialog.
        dialogManager.setActivity(this);
    }

    /**
     * setView comes before onStart, so the presenter already has its view when it starts.
     */
    private void attachPresenter() {
        presenter.setView(this);
        presenter.onStart();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            toolbarTitle.setText(getString(R.string.create_payment_title));
            // The navigation icon, replaced below with a close drawable, takes the same cancel
            // path as the back key.
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
            Drawable icon = ContextCompat.getDrawable(this, R.drawable.ic_close);
            supportActionBar.setHomeAsUpIndicator(icon);
        }
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save, menu);
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(this, R.color.colorToolbarItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The visibility check ignores repeated saves while showProgress(true) has hidden the form
        // for a request in flight; the item is reported as handled either way.
        if (id == R.id.action_save) {
            if (paymentForm.getVisibility() == View.VISIBLE) {
                 submitForm();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears old errors, hides the keyboard, then requires number, date and CVV to be non-empty,
     * while name and label may be blank. Only when nothing is missing does it build a
     * PaymentMethod and pass it to presenter.createPaymentMethod.
     */
    public void submitForm() {
        List<EditText> errorList = new ArrayList<>();
        etCardName.setError(null);
        etCardNumber.setError(null);
        etCardDate.setError(null);
        etCardCvv.setError(null);
        etCardLabel.setError(null);
        String cardName = etCardName.getText().toString();
        String cardNumber = etCardNumber.getText().toString();
        String cardDate = etCardDate.getText().toString();
        String cardCvv = etCardCvv.getText().toString();
        String cardLabel = etCardLabel.getText().toString();
        // Every view in a window shares its window token, so passing etCardName's token hides the
        // keyboard whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCardName.getWindowToken(), 0);
        if (TextUtils.isEmpty(cardNumber)) {
            errorList.add(etCardNumber);
        }
        if (TextUtils.isEmpty(cardDate)) {
            errorList.add(etCardDate);
        }
        if (TextUtils.isEmpty(cardCvv)) {
            errorList.add(etCardCvv);
        }

        // Focus goes to the first missing field in the order number, date, CVV, and every missing
        // field gets the same required error; for example, an empty date and CVV put focus on the
        // date field.
        if (errorList.size() > 0) {
            errorList.get(0).requestFocus();
            for (EditText editText : errorList) {
                editText.setError(getString(R.string.error_field_required));
            }
        } else {
            try {

                PaymentMethod paymentMethod = new PaymentMethod();
                paymentMethod.setName(cardName);
                paymentMethod.setCardNumber(cardNumber);
                // The date is split on "/": "08/27" gives month 8 and year 27, stored as typed.
                // Text with no slash, such as "0827", makes dateData[1] throw
                // ArrayIndexOutOfBoundsException, and "ab/27" makes parseInt throw
                // NumberFormatException; both end in the card date dialog below.
                String[] dateData = cardDate.split("/");
                paymentMethod.setExpMonth(Integer.parseInt(dateData[0]));
                paymentMethod.setExpYear(Integer.parseInt(dateData[1]));
                paymentMethod.setCvv(cardCvv);
                paymentMethod.setLabel(cardLabel);
                // The label is read and stored for business cards too, where the field is hidden,
                // so it carries any text typed before switching type.
                paymentMethod.setMethodType(isPersonalCard ? "personal" : "business");

                presenter.createPaymentMethod(paymentMethod);
            } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                dialogManager.showResourceDialog(R.string.error_card_date, R.string.ok, R.string.close);
            }
        }
    }

    /**
     * When show is true the progress bar appears and the form is hidden, and the reverse happens
     * when show is false. Visibility is set at once, so a hidden form stops accepting saves
     * immediately, and it is set again in onAnimationEnd so the final state holds once the fade
     * ends.
     */
    public void showProgress(final boolean show) {

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        paymentForm.setVisibility(show ? View.GONE : View.VISIBLE);
        paymentForm.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                paymentForm.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        paymentFormProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        paymentFormProgress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                paymentFormProgress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Restores the form before finishing and returns RESULT_CANCELED with an empty intent to a
        // caller that used start.
        showProgress(false);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showInfoDialog() {
        // Confirming the dialog tells the presenter, through markDialogShown, that the info dialog
        // has been shown.
        dialogManager.showActionDialog(getString(R.string.create_payment_info_title) , getString(R.string.create_payment_info_message),
                getString(R.string.ok), "",  new DialogManager.Callback() {
                    @Override
                    public void onAction() {
                        presenter.markDialogShown();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Detaching runs before super.onDestroy and pairs with the setView call in
        // attachPresenter.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showSuccess() {
        // Skipped when the activity is already finishing, for example after the user backed out
        // while a request was in flight, so no further screen is launched.
        if (!isFinishing()) {
            // "from_booking" leads to BookingActivity, "from_pickup" to PickupActivity, and any
            // other value, including null from createIntent, to MainActivity; calling equals on
            // the literal keeps a null formSource safe.
            Intent nextSearch = "from_booking".equals(formSource) ? BookingActivity.createIntent(this, null) :
                "from_pickup".equals(formSource) ? PickupActivity.createIntent(this) :
                MainActivity.createIntent(this);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target in the
            // task and drops the activities above it, instead of stacking a new copy.
            nextSearch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(nextSearch);
            finish();
        }
    }

    @Override
    public void showError(String errorCode) {
        LogUtils.error(getClass(), "Error: " + errorCode);
        // TextUtils.isEmpty treats null as empty, so the equals call below never receives a null
        // code.
        if(TextUtils.isEmpty(errorCode)){
            dialogManager.showResourceDialog(R.string.generic_error, R.string.ok, R.string.close);
        } else if (errorCode.equals("CARD_DECLINED")) {
            dialogManager.showResourceDialog(R.string.dialog_card_error_declined, R.string.ok, R.string.close);
        }else {
            // Any code other than the declined one is shown to the user as the dialog text itself.
            dialogManager.showMessageDialog(errorCode, R.string.ok, R.string.close);
        }
    }

    @Override
    public void focusCardDate() {
        focusField(etCardDate);
    }

    @Override
    public void focusCardCvv() {
        focusField(etCardCvv);
    }

    /**
     * Turns the text red, then resets it to black after 1000 ms through a Handler on the current
     * thread's looper; the reset always sets black, whatever the field's color was before.
     */
    @Override
    public void flashErrorColor(EditText editText) {
        editText.setTextColor(Color.RED);
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        editText.setTextColor(Color.BLACK);
                    }
                },
                1000);
    }

    /**
     * Focus is requested only for focusable fields, so a field made non-focusable, as the label is
     * for business cards, keeps no focus.
     */
    public void focusField(EditText field) {
        if(field.isFocusable()){
            field.requestFocus();
        }
    }

    @Override
    public void showPaymentMethod(PaymentMethod paymentMethod) {
        // Opens the tax data screen with the created method and the same formSource, while this
        // activity stays in the back stack.
        Intent intent = SelectTaxdataActivity.createIntent(this, paymentMethod, formSource);
        startActivity(intent);
    }

    @Override
    public void showLoginRequired() {
        // finish is called before the splash screen is launched, so this form is removed instead
        // of being left beneath it.
        finish();
        SplashScreenActivity.launch(this);
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }
}
