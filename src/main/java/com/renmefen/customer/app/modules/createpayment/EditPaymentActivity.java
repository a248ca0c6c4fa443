/*
 * Lets the user edit a saved payment method passed in the launching intent. It shows either a
 * single label field or a card form, depending on whether the method has a tax data id, then
 * validates the input and hands a new PaymentMethod to the presenter to save. onCreate injects
 * dependencies and reads the method, finishing at once if it is absent; otherwise it sets up the
 * toolbar, starts the presenter and wires the card field watchers. Saving starts from the toolbar
 * save item or the CVV keyboard action, and the presenter answers through showLoading,
 * hideLoading, showError and showSuccess, the last of which closes the screen.
 */
package com.renmefen.customer.app.modules.createpayment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.items.TypefaceTextView;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.creditcard.CreditCardUtil;
import com.renmefen.customer.app.util.creditcard.CreditCardWatcher;
import com.renmefen.customer.app.util.creditcard.ExpDataWatcher;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.presentation.presenters.paymentform.EditPaymentPresenter;

import io.intercom.android.sdk.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EditPaymentActivity extends BaseActivity implements CreditCardUtil.CreditCardFieldDelegate, EditPaymentPresenter.View {
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.et_payment_label) EditText etPaymentLabel;
  @BindView(R.id.et_card_name) EditText etCardName;
  @BindView(R.id.et_card_number) EditText etCardNumber;
  @BindView(R.id.et_card_date) EditText etCardDate;
  @BindView(R.id.et_card_cvv) EditText etCardCvv;
  @BindView(R.id.tv_toolbar_title) TypefaceTextView tvToolbarTitle;
  @BindView(R.id.tv_toolbar_subtitle) TypefaceTextView tvToolbarSubtitle;
  @BindView(R.id.cl_credit_card_form) ViewGroup cardForm;
  @BindView(R.id.payment_form) ScrollView paymentForm;
  @BindView(R.id.iv_expand) ImageView ivExpand;
  @BindView(R.id.payment_form_progress) ProgressBar paymentFormProgress;

  @Inject EditPaymentPresenter presenter;
  @Inject DialogManager dialogManager;

  /**
   * The method being edited, read from the "extra_payment" extra; whether its tax data id is null
   * decides which form is shown and which fields are sent on save.
   */
  private PaymentMethod paymentMethod;

  @Override public int getLayoutResId() {
    return R.layout.activity_edit_payment;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsManager.trackScreenView("EditPaymentScreen");
    // Injection must happen here, before the presenter and dialog manager are used by the setup
    // calls below.
    setUp();

    if (getIntent() != null) {
      paymentMethod = getIntent().getParcelableExtra("extra_payment");
    }
    // Without a payment method the screen closes instead, because every later setup step reads
    // paymentMethod.
    if (paymentMethod == null) {
      finish();
    } else {
      setupToolbar();
      initPresenter();
      setupCardFields();
    }
  }

  private void initPresenter(){
    // The view is set before onStart, so the presenter already has its view when it starts.
    presenter.setView(this);
    presenter.onStart();
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setDisplayShowTitleEnabled(false);
      // A tax data id marks a business card, which gets its own title.
      if (paymentMethod.getTaxDataId() != null) {
        tvToolbarTitle.setText(R.string.edit_business_card_title);
      } else {
        tvToolbarTitle.setText(R.string.edit_card_title);
      }
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onBackPressed();
        }
      });
      // Replaces the default Up arrow with a close icon; tapping it goes through onBackPressed via
      // the listener above.
      ab.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
    }
  }

  private void setupCardFields() {
    final CreditCardWatcher creditCardWatcher = new CreditCardWatcher(etCardNumber);
    final ExpDataWatcher expDataWatcher = new ExpDataWatcher(etCardDate);
    // The watchers call back into this activity through the delegate, which uses focusCardDate,
    // focusCardCvv and flashErrorColor below.
    creditCardWatcher.setDelegate(this);
    expDataWatcher.setDelegate(this);
    etPaymentLabel.setText(paymentMethod.getLabel());
    // These two visibilities are opposites, so exactly one form shows: with a null tax data id
    // only the label field is visible, otherwise only the card form.
    etPaymentLabel.setVisibility(paymentMethod.getTaxDataId() == null ? View.VISIBLE : View.GONE);
    cardForm.setVisibility(paymentMethod.getTaxDataId()==null?View.GONE:View.VISIBLE);
    etCardNumber.addTextChangedListener(creditCardWatcher);
    etCardDate.addTextChangedListener(expDataWatcher);

    etCardCvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Handles both the custom payment_button action and IME_NULL, the plain Enter key. It
        // submits only while the form is visible, not during loading, and consumes the event
        // either way.
        if ((id == R.id.payment_button || id == EditorInfo.IME_NULL)) {
          if (paymentForm.getVisibility() == View.VISIBLE) {
            submitPayment();
          }
          return true;
        }
        return false;
      }
    });

    // The dialog manager needs this activity before submitPayment or showError can show a dialog
    // through it.
    dialogManager.setActivity(this);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_save, menu);
    MenuTintUtils.tintMenu(menu, ContextCompat.getColor(this, R.color.colorToolbarItem));
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.action_save:
        submitPayment();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public void submitPayment() {

    // Collects empty fields in form order, so that the first entry is the topmost empty field.
    List<EditText> errorFields = new ArrayList<>();
    final PaymentMethod newPaymentMethod = new PaymentMethod();
    // Without a tax data id only the label is editable, so the new method carries just the
    // original id and the label text as its name.
    if (paymentMethod.getTaxDataId() == null) {
      etPaymentLabel.setError(null);
      String bankAccountNo = etPaymentLabel.getText().toString();

      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      // The keyboard is hidden before validation so that error messages and dialogs are not
      // covered.
      imm.hideSoftInputFromWindow(etPaymentLabel.getWindowToken(), 0);

      if (TextUtils.isEmpty(bankAccountNo)) {
        errorFields.add(etPaymentLabel);
      }
      newPaymentMethod.setId(paymentMethod.getId());
      newPaymentMethod.setName(bankAccountNo);
      if (errorFields.isEmpty()) {
        presenter.updatePaymentMethod(newPaymentMethod);
      } else {
        etPaymentLabel.setError(getString(R.string.error_field_required));
      }

    } else {
      // Errors from an earlier attempt are cleared first, so only fields still empty get marked
      // again.
      etCardName.setError(null);
      etCardNumber.setError(null);
      etCardDate.setError(null);
      etCardCvv.setError(null);

      String cardName = etCardName.getText().toString();
      String cardNumber = etCardNumber.getText().toString();
      String cardDate = etCardDate.getText().toString();
      String cardCvv = etCardCvv.getText().toString();

      InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(etCardCvv.getWindowToken(), 0);

      if (TextUtils.isEmpty(cardName)) {
        errorFields.add(etCardName);
      }

      if (TextUtils.isEmpty(cardNumber)) {
        errorFields.add(etCardNumber);
      }

      if (TextUtils.isEmpty(cardDate)) {
        errorFields.add(etCardDate);
      }

      if (TextUtils.isEmpty(cardCvv)) {
        errorFields.add(etCardCvv);
      }

      if (errorFields.size() > 0) {
        // Focus goes to the topmost empty field, then errors are set in reverse order. For
        // example, if number and CVV are empty, number gets focus and errors are set on CVV first,
        // then on number.
        errorFields.get(0).requestFocus();
        Collections.reverse(errorFields);
        for (EditText errorField : errorFields) {
          errorField.setError(getString(R.string.error_field_required));
        }
      } else {
        try {
          newPaymentMethod.setId(paymentMethod.getId());
          newPaymentMethod.setName(cardName);
          newPaymentMethod.setCardNumber(cardNumber);
          // Splits the date on "/": "08/27" gives month 8 and year 27, and the year is stored as
          // typed.
          String[] parts = cardDate.split("/");
          newPaymentMethod.setExpMonth(Integer.parseInt(parts[0]));
          newPaymentMethod.setExpYear(Integer.parseInt(parts[1]));
          newPaymentMethod.setCvv(cardCvv);
          // Tax data id and method type are copied unchanged from the original, so only the typed
          // card fields differ.
          newPaymentMethod.setTaxDataId(paymentMethod.getTaxDataId());
          newPaymentMethod.setMethodType(paymentMethod.getMethodType());

          presenter.updatePaymentMethod(newPaymentMethod);
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException ex) {
          // Expiry date has no "/" separator, or a part that is not a number
          dialogManager.showResourceDialog(R.string.error_card_date, R.string.ok, R.string.close);
        }
      }
    }
  }

  @Override public void focusCardDate() {
    focusView(etCardDate);
  }

  @Override public void focusCardCvv() {
    focusView(etCardCvv);
  }

  @Override
  public void flashErrorColor(final EditText editText) {
    // Show the text in red for a second, then back to black
    editText.setTextColor(Color.RED);
    // A Handler made on the UI thread posts the reset back to that thread; each call schedules its
    // own reset.
    final Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        if (editText != null) {
          editText.setTextColor(Color.BLACK);
        }
      }
    }, 1000);
  }

  public void focusView(EditText view) {
    view.requestFocus();
  }

  @Override public void setUp() {
    ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
  }

  @Override public void showError() {
    dialogManager.showResourceDialog(R.string.payment_edit_error, R.string.ok, R.string.close);
  }

  /**
   * Shows the progress UI and hides the payment form.
   */
  public void showProgress(final boolean show) {
    // The visibility is set right away so the change shows at once, and set again when the fade
    // ends. Because setListener replaces the listener on the same animator, the latest call
    // decides the final state.
    int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    paymentForm.setVisibility(show ? View.GONE : View.VISIBLE);
    paymentForm.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        paymentForm.setVisibility(show ? View.GONE : View.VISIBLE);
      }
    });
    paymentFormProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    paymentFormProgress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        paymentFormProgress.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    });
  }

  /**
   * The extra key must match the one onCreate reads, or the new activity finishes immediately.
   */
  public static Intent createIntent(Context activity, PaymentMethod paymentMethod) {
    Intent intent = new Intent(activity, EditPaymentActivity.class);
    intent.putExtra("extra_payment", paymentMethod);
    return intent;
  }

  /**
   * A successful update closes the screen without showing any message.
   */
  @Override public void showSuccess() {
    finish();
  }

  @Override public void showLoading() {
    showProgress(true);
  }

  @Override public void hideLoading() {
    showProgress(false);
  }
}
