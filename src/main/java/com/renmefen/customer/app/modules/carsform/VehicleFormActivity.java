/*
 * Form for adding a vehicle, or for editing one passed in the intent. It fills the inputs from
 * that vehicle, checks the plate, brand and model on save, and hands the vehicle to the presenter.
 * The toolbar title depends on whether a vehicle came in. On success it sets RESULT_OK and
 * finishes, and on failure it shows an add or edit error dialog. The presenter is attached in
 * onCreate after the inputs are filled and detached in onDestroy.
 */
package com.renmefen.customer.app.modules.carsform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.presentation.presenters.carsform.VehicleFormPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Adds a vehicle, or edits the one passed in. Callers start it for result with request code 5 and
 * reload their vehicles on RESULT_OK.
 */
public class VehicleFormActivity extends BaseActivity implements VehicleFormPresenter.View {

    /**
     * All three start methods use this code, so onActivityResult sees the same value whichever
     * path launched the form.
     */
    private static final int REQUEST_CODE = 5;
    private static final String EXTRA_VEHICLE = "vehicle_extra";

    @Inject
    VehicleFormPresenter mPresenter;
    @Inject
    DialogManager mDialogManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vehicle_form_plate)
    EditText plateEditText;
    @BindView(R.id.vehicle_form_brand)
    EditText brandEditText;
    @BindView(R.id.vehicle_form_model)
    EditText modelEditText;
    @BindView(R.id.vehicle_form_color)
    EditText colorEditText;
    @BindView(R.id.vehicle_form)
    View mFormView;
    @BindView(R.id.vehicle_form_progress)
    View mProgressView;

    /**
     * The vehicle being edited, or null for a new one.
     */
    private Vehicle vehicle;

    /**
     * The result goes back to this activity's own onActivityResult.
     */
    public static void startFromActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, VehicleFormActivity.class), REQUEST_CODE);
    }

    /**
     * Started through the fragment, so the result comes back to its onActivityResult.
     */
    public static void startFromFragment(Context context, Fragment fragment) {
        fragment.startActivityForResult(new Intent(context, VehicleFormActivity.class), REQUEST_CODE);
    }

    /**
     * The vehicle is put in the intent as an extra and read back in onCreate with
     * getParcelableExtra, and the result goes to the fragment.
     */
    public static void startWithVehicle(Context context, Fragment fragment, Vehicle vehicle) {
        Intent intent = new Intent(context, VehicleFormActivity.class);
        intent.putExtra(EXTRA_VEHICLE, vehicle);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("VehicleFormScreen");
        mDialogManager.setActivity(this);
        // Read before setupToolbar and showVehicle, which both depend on whether it is null.
        vehicle = getIntent().getParcelableExtra(EXTRA_VEHICLE);
        setupToolbar();
        showVehicle();
        // The presenter is attached and started only after the toolbar and inputs are set up.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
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
        // Uses the edit title when a vehicle was passed and the new title otherwise.
        toolbarTitle.setText(getString(vehicle != null ? R.string.vehicle_form_title_edit
                : R.string.vehicle_form_title_new));
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void showVehicle() {
        // With no vehicle, the inputs keep their layout defaults.
        if (vehicle != null) {
            plateEditText.setText(vehicle.getLicensePlate());
            brandEditText.setText(vehicle.getBrand());
            modelEditText.setText(vehicle.getModel());
            colorEditText.setText(vehicle.getColor());
        }
    }

    /**
     * An edited vehicle keeps its id, the plate it was loaded with, so the presenter edits it
     * even when the plate changes. A new vehicle has no id and is added.
     */
    @OnClick(R.id.vehicle_form_save)
    protected void onSaveClick() {
        // Old errors are cleared first, so only the fields still empty after this click show one.
        // Color is optional and has no error.
        plateEditText.setError(null);
        brandEditText.setError(null);
        modelEditText.setError(null);
        // The values are trimmed, so input of only spaces counts as empty.
        String plate = plateEditText.getText().toString().trim();
        String brand = brandEditText.getText().toString().trim();
        String model = modelEditText.getText().toString().trim();
        View focusView = null;
        // Checked bottom to top, so focus ends on the topmost empty field.
        if (TextUtils.isEmpty(model)) {
            modelEditText.setError(getString(R.string.screens_field_required));
            focusView = modelEditText;
        }
        if (TextUtils.isEmpty(brand)) {
            brandEditText.setError(getString(R.string.screens_field_required));
            focusView = brandEditText;
        }
        if (TextUtils.isEmpty(plate)) {
            plateEditText.setError(getString(R.string.screens_field_required));
            focusView = plateEditText;
        }
        // Any empty required field stops the save. For example, with the plate filled and brand
        // and model empty, both get errors and focus ends on brand.
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // An edit changes the passed vehicle object in place, and otherwise a new Vehicle is
        // filled. Color is saved trimmed and may be empty.
        Vehicle saved = vehicle != null ? vehicle : new Vehicle();
        saved.setLicensePlate(plate);
        saved.setBrand(brand);
        saved.setModel(model);
        saved.setColor(colorEditText.getText().toString().trim());
        mPresenter.saveVehicle(saved);
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_form;
    }

    /**
     * The vehicle is saved; the caller reloads its own list on RESULT_OK.
     */
    @Override
    public void showVehicles(List<Vehicle> vehicles) {
        // The list passed in is not read. RESULT_OK alone tells the caller to reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFormError(String errorCode, boolean edit) {
        // edit picks the edit or the add message. errorCode is not shown.
        mDialogManager.showResourceDialog(edit ? R.string.vehicle_form_edit_error
                : R.string.vehicle_form_add_error, R.string.screens_ok, 0);
    }

    public void setProgressVisible(boolean show) {
        // The form and progress views are always opposite: true hides the form and shows only the
        // progress view.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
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
