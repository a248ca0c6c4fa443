/*
 * Collects a business's tax details (name, CIF, address, city and postal code), checks that none
 * is empty, and hands them to a presenter to save. onCreate injects the presenter and dialog
 * manager and reads the payment method and origin from the arguments; onViewCreated gives both to
 * the presenter and starts it, and onDetach detaches it. The done menu item triggers validation
 * and submission. The presenter answers through the View methods, which show loading, error
 * dialogs or the splash screen, or on success open a screen chosen by the origin string.
 */
package com.renmefen.customer.app.modules.billing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.BindView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.presentation.presenters.billing.CreateTaxDataPresenter;

import javax.inject.Inject;

public class CreateTaxDataFragment extends BaseFragment implements CreateTaxDataPresenter.View {

  @Inject CreateTaxDataPresenter presenter;

  @BindView(R.id.progressBarBillingForm) ProgressBar billingFormProgress;
  @BindView(R.id.etBusinessName) TextInputEditText etBusinessName;
  @BindView(R.id.tilBusinessName) TextInputLayout tilBusinessName;
  @BindView(R.id.etCIF) TextInputEditText etCif;
  @BindView(R.id.tilCIF) TextInputLayout tilCif;
  @BindView(R.id.etAddress) TextInputEditText etAddress;
  @BindView(R.id.tilAddress) TextInputLayout tilAddress;
  @BindView(R.id.etCity) TextInputEditText etCity;
  @BindView(R.id.tilCity) TextInputLayout tilCity;
  @BindView(R.id.etPostalCode) EditText etPostalCode;
  @BindView(R.id.tilPostalCode) TextInputLayout tilPostalCode;
  @BindView(R.id.billingForm) ScrollView billingForm;

  @Inject DialogManager dialogManager;

  private PaymentMethod paymentMethod;
  /**
   * Origin marker: "from_booking" and "from_pickup" pick the screen opened after saving, and any
   * other value, null included, leads to the main screen.
   */
  private String extraForm;

  /**
   * The values go into the arguments bundle, which survives the fragment being recreated, rather
   * than into fields.
   */
  public static CreateTaxDataFragment newInstance(PaymentMethod paymentMethod, String extraForm) {
    CreateTaxDataFragment fragment = new CreateTaxDataFragment();
    Bundle args = new Bundle();
    args.putParcelable("payment_extra", paymentMethod);
    args.putString("extra_form", extraForm);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, or dialogManager is still null on the next line.
    injectDependencies();
    setHasOptionsMenu(true);
    dialogManager.setActivity(getActivity());

    // Assumes the fragment was built by newInstance; without arguments getArguments returns null
    // and this throws.
    extraForm = getArguments().getString("extra_form");
    paymentMethod = getArguments().getParcelable("payment_extra");
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onResume();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AnalyticsManager.trackScreenView("BillingScreen");
    initPresenter();
    setupViews();
  }

  private void initPresenter() {
    // The payment method and the view are set before onStart, so the presenter starts with both in
    // place.
    presenter.setSelectedPaymentMethod(paymentMethod);
    presenter.setView(this);
    presenter.onStart();
  }

  @Override public void onDetach() {
    presenter.detachView();
    super.onDetach();
  }

  public void injectDependencies() {
    ((RenmefenApplication) getActivity().getApplication()).getAppComponent().inject(this);
  }

  @Override public void showTaxDataError() {
    dialogManager.showResourceDialog(R.string.something_went_wrong, R.string.dialog_header_error, 0);
  }

  private void setupViews() {

  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_create_tax_data;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_create_tax_data, menu);
    // Icons are tinted right after inflation, so the items from this menu file take the toolbar
    // item color.
    MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), R.color.colorToolbarItem));
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_billing_done:
        validateAndSubmit();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  public void validateAndSubmit() {
    // Reset errors.
    etBusinessName.setError(null);
    etCity.setError(null);
    etAddress.setError(null);
    etCif.setError(null);
    etPostalCode.setError(null);

    // Store values at the time of the submit attempt.
    String businessName = etBusinessName.getText().toString();
    String cif = etCif.getText().toString();
    String address = etAddress.getText().toString();
    String city = etCity.getText().toString();
    String postalCode = etPostalCode.getText().toString();

    // Checks run in the order name, CIF, address, city, postal code, and each failing one
    // overwrites focusView: with CIF and city empty, both get an error but focus lands on city.
    boolean cancel = false;
    View focusView = null;
    // The keyboard is hidden on every attempt, pass or fail, through whichever view has focus;
    // with nothing focused it is left as is.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Check for a business name.
    if (TextUtils.isEmpty(businessName)) {
      etBusinessName.setError(getString(R.string.error_field_required));
      focusView = etBusinessName;
      cancel = true;
    }

    // Check for a CIF.
    if (TextUtils.isEmpty(cif)) {
      etCif.setError(getString(R.string.error_field_required));
      focusView = etCif;
      cancel = true;
    }

    if (TextUtils.isEmpty(address)) {
      etAddress.setError(getString(R.string.error_field_required));
      focusView = etAddress;
      cancel = true;
    }

    if (TextUtils.isEmpty(city)) {
      etCity.setError(getString(R.string.error_field_required));
      focusView = etCity;
      cancel = true;
    }

    if (TextUtils.isEmpty(postalCode)) {
      etPostalCode.setError(getString(R.string.error_field_required));
      focusView = etPostalCode;
      cancel = true;
    }

    // Focus the last field with an error, otherwise submit
    if (cancel) {
      // focusView is non-null here because cancel only becomes true together with setting
      // focusView.
      focusView.requestFocus();
    } else {
      // The form values fill the constructor in the order CIF, postal code, city, address,
      // business name; the remaining arguments are constants.
      TaxData taxData = new TaxData(null, "", cif, postalCode, city, address, businessName, null, null);
      presenter.saveTaxData(taxData);
    }
  }

  @Override public void showLoading() {
    setLoading(true);
  }

  @Override public void hideLoading() {
    setLoading(false);
  }

  public void setLoading(final boolean loading) {
    int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    // For loading true the bar becomes visible and then fades to full opacity; the end listener
    // applies the same visibility again when the fade finishes.
    billingFormProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
    // animate returns the view's single property animator, so each call replaces the previous
    // call's listener.
    billingFormProgress.animate()
        .setDuration(shortAnimTime)
        .alpha(loading ? 1 : 0)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            billingFormProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
          }
        });
  }

  @Override public void showError(String errorCode) {
    LogUtils.error(getClass(), "Error: " + errorCode);

    // isEmpty also covers null, which keeps the string switch below from throwing on a null code.
    if (TextUtils.isEmpty(errorCode)) {
      dialogManager.showResourceDialog(R.string.dialog_generic_error_msg, R.string.dialog_header_error, 0);
    } else {
      // CARD_DECLINED and TAXDATA_IN_USE map to translated messages; any other code is shown to
      // the user verbatim.
      switch (errorCode) {
        case "CARD_DECLINED":
          dialogManager.showResourceDialog(R.string.dialog_card_error_declined, R.string.dialog_header_error, 0);
          break;
        case "TAXDATA_IN_USE":
          dialogManager.showResourceDialog(R.string.dialog_tax_data_error_in_use, R.string.dialog_header_error, 0);
          break;
        default:
          dialogManager.showMessageDialog(errorCode, R.string.dialog_header_error, 0);
          break;
      }
    }
  }

  @Override public void showPaymentAdded() {
    // isAdded guards the getActivity calls, which return null if the callback arrives after the
    // fragment is detached.
    if (isAdded()) {
      Intent intent;
      if ("from_booking".equals(extraForm)) {
        intent = BookingActivity.createIntent(getActivity(), null);
      } else if("from_pickup".equals(extraForm)) {
        intent = PickupActivity.createIntent(getActivity());
      }
      else {
        intent = MainActivity.createIntent(getActivity());
      }
      // CLEAR_TOP with SINGLE_TOP reuses an instance of the target already in the task, removing
      // the activities above it, instead of stacking a new copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
      getActivity().finish();
    }
  }

  @Override public void showSessionExpired() {
    // finish only schedules destruction, so getActivity still works as the context for launching
    // the splash screen.
    if (isAdded()) {
      getActivity().finish();
      SplashScreenActivity.launch(getActivity());
    }
  }
}
