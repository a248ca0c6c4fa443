/*
 * Screen for requesting a pickup in one cover area. It outlines the area on a map and lets the
 * user pick a vehicle from a pager, a payment card, a parking type, an optional return flight id
 * and expense text, then turns them into a service request. The area id from the intent goes to
 * the presenter, which calls back through the show methods to fill coverArea, vehicles and
 * paymentMethods and to preselect active items. onConfirmClick reads those selection fields in a
 * fixed order. The map loads asynchronously, so the area is drawn from both showCoverArea and
 * onMapReady, whichever comes second. A successful request sets RESULT_OK and finishes.
 */
package com.renmefen.customer.app.modules.pickup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.arearateinfo.AreaRateInfoActivity;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity;
import com.renmefen.customer.app.modules.pickup.adapter.CarsPagerAdapter;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.app.util.creditcard.CreditCardUtil;
import com.renmefen.customer.app.util.creditcard.CreditCardUtils;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.presentation.presenters.pickup.PickupPresenter;
import com.stripe.android.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickupActivity extends BaseActivity implements OnMapReadyCallback, PickupPresenter.View {

    /**
     * Camera start point at zoom 6, used in onMapReady until drawCoverArea moves to the area's
     * center.
     */
    private static final LatLng DEFAULT_CENTER = new LatLng(40.4379543, -3.6795366);

    /*** Presenter ***/

    @Inject
    PickupPresenter mPresenter;

    @Inject
    DialogManager mDialogManager;

    @Inject
    ImageLoader mImageLoader;

    /*** BindView ***/

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitleTextView;

    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitleTextView;

    @BindView(R.id.btn_flight_id)
    View flightIdView;

    @BindView(R.id.tv_flight_id)
    TextView flightIdTextView;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.iv_vehicle_icon)
    ImageView vehicleIconImageView;

    @BindView(R.id.tv_vehicle_model_plate)
    TextView vehicleModelPlateTextView;

    @BindView(R.id.empty_vehicle_selector)
    View emptyVehicleSelectorView;

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @BindView(R.id.vehicle_selector)
    View vehicleSelectorView;

    @BindView(R.id.tv_vehicle_model)
    TextView vehicleModelTextView;

    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;

    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;

    @BindView(R.id.parking_selector)
    View parkingSelectorView;

    @BindView(R.id.parking_divider)
    View parkingDividerView;

    @BindView(R.id.tv_parking_type)
    TextView parkingTypeTextView;

    @BindView(R.id.iv_parking_type_icon)
    ImageView parkingTypeIconImageView;

    @BindView(R.id.payment_method_error)
    View paymentMethodError;

    @BindView(R.id.vehicle_error)
    View vehicleError;

    @BindView(R.id.ab_expense_info)
    CardView abExpenseInfo;

    /**
     * Set in showLoading and dismissed in hideLoading.
     */
    private MaterialDialog progressDialog;

    /*** Adapter ***/

    private CarsPagerAdapter carsPagerAdapter;

    /*** Map ***/

    private GoogleMap googleMap;

    /**
     * Null until the presenter calls showVehicles, and used to map a pager position to a Vehicle.
     */
    private List<Vehicle> vehicles;
    /**
     * Null until showPaymentMethods runs, and kept in the order used by the card chooser list.
     */
    private List<PaymentMethod> paymentMethods;
    /**
     * Set only by a non-null showCoverArea call, and read by the confirm, parking and drawing
     * code.
     */
    private CoverArea coverArea;

    /**
     * The current choices that onConfirmClick turns into a service request. selectedParkingType is
     * set only from the parking selector's result.
     */
    private Vehicle selectedVehicle;
    private PaymentMethod selectedPaymentMethod;
    private ParkingType selectedParkingType;

    /**
     * Updated by the map's location listener, which is registered only when a location permission
     * is not denied.
     */
    private LatLng userLocation;

    /**
     * returnFlightId is null when the input is empty, and expenseInfo is stored trimmed and sent
     * only for cards that have tax data.
     */
    private String returnFlightId;
    private String expenseInfo;

    /**
     * Starts this screen for result with request code 2, and the caller gets RESULT_OK once a
     * service has been created.
     */
    public static void launch(Activity activity, String areaId) {
        Intent intent = new Intent(activity, PickupActivity.class);
        intent.putExtra("area_id_extra", areaId);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * setUp injects the fields, so it must run before mDialogManager and mPresenter are used
     * below, or those calls would hit null fields.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.trackScreenView("RequestScreen");

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);

        setUp();

        mDialogManager.setActivity(this);

        initViews();
        initPresenter();
    }

    /**
     * Forwards the lifecycle step to the presenter, and onPause does the same for pausing.
     */
    @Override protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    /**
     * The add-payment screens come back here as a new intent (CLEAR_TOP | SINGLE_TOP) with no
     * result, so the payment methods are loaded again.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPresenter.loadPaymentMethods();
    }

    /**
     * The area id is set before onStart() so it is in place when the presenter begins.
     */
    private void initPresenter() {
        // The view is attached first so that callbacks the presenter makes during onStart reach
        // this activity.
        mPresenter.setView(this);
        mPresenter.setAreaCode(getAreaIdExtra());
        mPresenter.onStart();
    }

    private void initViews() {
        setupToolbar();
        setupViewPager();
    }

    /**
     * The pager starts with an empty adapter so the indicator can attach now, and showVehicles
     * later swaps in an adapter holding the real list.
     */
    private void setupViewPager() {
        carsPagerAdapter = new CarsPagerAdapter(getSupportFragmentManager(), new ArrayList<Vehicle>());
        mPager.setAdapter(carsPagerAdapter);

        indicator.setViewPager(mPager);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping changes selectedVehicle, which is what confirm sends. The label shows the
            // model in plain text followed by the plate in bold grey.
            @Override public void onPageSelected(int position) {
                if (vehicles.size() >= position) {
                    selectedVehicle = vehicles.get(position);
                    vehicleModelTextView.setText(Html.fromHtml(selectedVehicle.getModel() + " <font color='#6d6d6d'>" + "<b>" + selectedVehicle.getLicensePlate() + "</b></font>"));
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // Sizes are in dp scaled to pixels, so on a density of 2.0 the dot radius is 4 × 2.0 = 8
        // px.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(4.0f * density);
        indicator.setStrokeWidth(0.0f);
        indicator.setPageColor(ContextCompat.getColor(this, R.color.inactive_grey));
        indicator.setFillColor(ContextCompat.getColor(this, R.color.primary_red));
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * The built-in title is hidden because the layout's own title and subtitle views show the area
     * name. The up button shows a close icon and acts like back, which finishes without setResult,
     * so the caller gets RESULT_CANCELED.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            Drawable close = ContextCompat.getDrawable(this, R.drawable.ic_close);
            actionBar.setHomeAsUpIndicator(close);
        }
    }

    /**
     * Inflates the area rates item and tints it with the toolbar item colour.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_area_rates, menu);
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(this, R.color.colorToolbarItem));
        return true;
    }

    /**
     * The rates item opens the rates of the area this screen asks a pickup for.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_area_rates) {
            AreaRateInfoActivity.start(this, getAreaIdExtra());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks run in a fixed order (area, then vehicle, then payment method, then parking type),
     * and the first one missing shows its own dialog instead of sending. A parking type is needed
     * only when the area lists some. For example, an area with an empty parking list and a chosen
     * vehicle and card sends right away with a null parking id.
     */
    @OnClick(R.id.btn_confirm)
    protected void onConfirmClick() {
        if (coverArea != null) {
            if (selectedVehicle != null) {
                if (selectedPaymentMethod != null) {
                    if (coverArea.getParkingTypes() == null || coverArea.getParkingTypes().isEmpty() || selectedParkingType != null) {
                        // If the map has reported no location fix, the request is sent with
                        // coordinates 0,0.
                        if (userLocation == null) {
                            userLocation = new LatLng(0.0d, 0.0d);
                        }

                        final RenmefenService service = new RenmefenService();
                        service.setReturnFlightId(returnFlightId);
                        service.setPickupAreaId(coverArea.getId());
                        service.setPickupPoint(coverArea.getCenterPoint());
                        // The vehicle is identified to the service by its license plate.
                        service.setVehicleId(selectedVehicle.getLicensePlate());
                        service.setPaymentMethodId(selectedPaymentMethod.getId());
                        service.setCoordinates(userLocation);
                        service.setParkingTypeId(selectedParkingType != null ? selectedParkingType.getId() : null);
                        // Expense text is attached only when the chosen card has tax data, which
                        // is the same rule that shows the expense row.
                        if (selectedPaymentMethod.getTaxDataId() != null) service.setExpenseInfo(expenseInfo);

                        // On success the presenter calls showService, and on failure it calls
                        // showError.
                        mPresenter.selectService(service);
                    } else {
                        final DialogManager.DialogListener dialogListener = new DialogManager.DialogListener() {
                            @Override public void onPositive(DialogFragment dialogFragment) {
                                onParkingSelectorClick();
                            }

                            @Override public void onNegative(DialogFragment dialogFragment) {
                            }
                        };
                        // Choosing Select here opens the parking selector directly.
                        mDialogManager.showRenmefenResourceDialogWithListener(R.string.parking_type_required_title, R.string.parking_type_required_message, R.drawable.ic_dialog_parking_pickup,
                                R.string.select, R.string.cancel, dialogListener);
                    }
                } else {
                    final DialogManager.DialogListener dialogListener = new DialogManager.DialogListener() {
                        @Override public void onPositive(DialogFragment dialogFragment) {
                            CreatePaymentActivity.start(PickupActivity.this, "from_pickup");
                        }

                        @Override public void onNegative(DialogFragment dialogFragment) {
                        }
                    };
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_payment_method_title, R.string.no_payment_method_message, R.drawable.ic_dialog_card,
                            R.string.add, R.string.cancel, dialogListener);
                }
            } else {
                final DialogManager.DialogListener dialogListener = new DialogManager.DialogListener() {
                    @Override public void onPositive(DialogFragment dialogFragment) {
                        VehicleFormActivity.startFromActivity(PickupActivity.this);
                    }

                    @Override public void onNegative(DialogFragment dialogFragment) {
                    }
                };
                mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_vehicle_title, R.string.no_vehicle_message, R.drawable.ic_dialog_vehicle,
                        R.string.add, R.string.cancel, dialogListener);
            }

        } else {
            // Reached when no cover area has arrived, for example after a failed load.
            mDialogManager.showResourceDialog(R.string.something_went_wrong, R.string.ok, R.string.close);
        }
    }

    /**
     * Card labels are built in the same order as paymentMethods, so the position picked in the
     * list indexes that list directly. With no cards loaded, the add card screen opens instead of
     * the chooser.
     */
    @OnClick({R.id.payment_method_selector, R.id.payment_method_error})
    protected void onPaymentMethodClick() {
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            List<String> cards = new ArrayList<>();
            for (PaymentMethod pm : paymentMethods) {
                cards.add(CreditCardUtil.getMaskedNumber(pm));
            }

            final String[] cardsString = cards.toArray(new String[cards.size()]);

            new MaterialDialog.Builder(this).title(getString(R.string.payment_methods_title))
                    .items(cardsString).negativeText(R.string.cancel).neutralText(R.string.add).itemsCallback(new MaterialDialog.ListCallback() {
                        @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // A position of -1 means no item was picked, so the current choice
                            // stays as it is.
                            if (position != -1) {
                                selectedPaymentMethod = paymentMethods.get(position);
                                if (selectedPaymentMethod != null) {
                                    final String cardNumber = CreditCardUtil.getMaskedNumber(selectedPaymentMethod);
                                    tvCardNumber.setText(cardNumber);
                                    ivCardIcon.setImageDrawable(CreditCardUtils.getBrandIcon(PickupActivity.this, selectedPaymentMethod));
                                    // The expense row is shown only for cards with tax data.
                                    abExpenseInfo.setVisibility(selectedPaymentMethod.getTaxDataId() == null ? View.GONE : View.VISIBLE);
                                }
                            }
                        }
                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                        // The neutral Add button opens the add card screen, which reports back
                        // through onNewIntent.
                        @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                            CreatePaymentActivity.start(PickupActivity.this, "from_pickup");
                        }
                    }).show();
        } else {
            CreatePaymentActivity.start(this, "from_pickup");
        }
    }

    /**
     * The empty vehicle row, the add car button and the vehicle error row all open the vehicle
     * form, and a RESULT_OK with request code 5 reloads the list.
     */
    @OnClick({R.id.empty_vehicle_selector, R.id.btn_add_car, R.id.vehicle_error})
    protected void onAddCarClick() {
        VehicleFormActivity.startFromActivity(this);
    }

    @OnClick(R.id.btn_flight_id)
    protected void onAddReturnFlightIdClick() {
        // The dialog is prefilled with the current id. An empty entry clears it to null and puts
        // the hint text back.
        mDialogManager.showStringInputDialog(getString(R.string.return_flight_title), returnFlightId, new DialogManager.StringCallback() {
            @Override public void onStringEntered(String inputText) {
                if (!TextUtils.isEmpty(inputText)) {
                    returnFlightId = inputText;
                    flightIdTextView.setText(inputText);
                } else {
                    returnFlightId = null;
                    flightIdTextView.setText(R.string.return_flight_hint);
                }
            }
        });
    }

    @OnClick(R.id.parking_selector)
    protected void onParkingSelectorClick() {
        ArrayList<ParkingType> parkingTypes = (ArrayList<ParkingType>) coverArea.getParkingTypes();
        // The current parking id is passed, or an empty string when none is chosen, and the choice
        // comes back in onActivityResult with request code 7.
        ParkingSelectorActivity.start(this, parkingTypes, selectedParkingType != null ? selectedParkingType.getId() : "");
    }

    /**
     * The location permission is checked on every start, but checkLocationPermission shows its
     * dialog only while the app flag is false.
     */
    @Override protected void onStart() {
        super.onStart();
        checkLocationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * A null area shows the retry dialog instead. The flight row appears only for airport areas.
     * The parking rows are shown only when the area has parking types, which is the same test
     * onConfirmClick uses to require one.
     */
    @Override public void showCoverArea(CoverArea coverArea) {
        if (coverArea != null) {
            this.coverArea = coverArea;
            toolbarTitleTextView.setText(coverArea.getName());
            if (!TextUtils.isEmpty(coverArea.getParent())) {
                toolbarSubtitleTextView.setVisibility(View.VISIBLE);
                toolbarSubtitleTextView.setText(coverArea.getParent());
            } else {
                toolbarSubtitleTextView.setVisibility(View.VISIBLE);
            }
            flightIdView.setVisibility(coverArea.isAirport() ? View.VISIBLE : View.GONE);
            if (this.coverArea.getParkingTypes() != null && !this.coverArea.getParkingTypes().isEmpty()) {
                parkingSelectorView.setVisibility(View.VISIBLE);
                parkingDividerView.setVisibility(View.VISIBLE);
            } else {
                parkingSelectorView.setVisibility(View.GONE);
                parkingDividerView.setVisibility(View.GONE);
            }
            // This draws now only if the map is already ready, and otherwise onMapReady draws it.
            drawCoverArea();
        } else {
            showCoverAreaError();
        }
    }

    /**
     * Does nothing until both the area and the map exist. clear removes earlier shapes, so
     * repeated calls do not stack polygons or markers.
     */
    private void drawCoverArea() {
        if (coverArea != null && googleMap != null) {

            googleMap.clear();

            if (coverArea.getLimits() != null && !coverArea.getLimits().isEmpty()) {
                // The polygon is drawn only for a non-empty limits list, and is built from a copy
                // of that list.
                googleMap.addPolygon(new PolygonOptions().addAll(Utils.copyLatLngs(coverArea.getLimits())).strokeWidth(5.0f)
                        .strokeColor(0x7EF01652).fillColor(0x32F01652));
            }
            // The camera moves only when the area has a center point, and it goes to that point at
            // zoom 15.5 with a 25 degree tilt.
            if (coverArea.getCenterPoint() != null) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.map_flag);
                googleMap.addMarker(new MarkerOptions().position(coverArea.getCenterPoint())
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

                final CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(coverArea.getCenterPoint())
                        .zoom(15.5f)
                        .bearing(0.0f)
                        .tilt(25.0f)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    @Override public void showPaymentMethodsError() {
        // Retry asks the presenter to load the payment methods again.
        mDialogManager.showResourceDialogWithListener(R.string.payment_methods_load_error, R.string.retry,
                R.string.close, new DialogManager.DialogListener() {
                    @Override public void onPositive(DialogFragment dialogFragment) {
                        mPresenter.loadPaymentMethods();
                    }

                    @Override public void onNegative(DialogFragment dialogFragment) {

                    }
                });
    }

    /**
     * Replaces the pager adapter with the new list. The page indicator is shown only for more than
     * one vehicle. The active vehicle is preselected, or the first one if none is active. For
     * example, with three vehicles where the third is active, the pager moves to index 2.
     */
    @Override public void showVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
        if (!vehicles.isEmpty()) {
            carsPagerAdapter = new CarsPagerAdapter(getSupportFragmentManager(), vehicles);
            mPager.setAdapter(carsPagerAdapter);

            if (vehicles.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.GONE);
            }

            vehicleError.setVisibility(View.GONE);

            emptyVehicleSelectorView.setVisibility(View.GONE);
            vehicleSelectorView.setVisibility(View.VISIBLE);

            selectedVehicle = Vehicle.findActiveVehicle(vehicles);

            if (selectedVehicle != null) {
                mPager.setCurrentItem(this.vehicles.indexOf(selectedVehicle));
            } else {
                selectedVehicle = vehicles.get(0);
            }

            // Sets the label here, because the pager's page listener is not relied on for the
            // initial selection.
            vehicleModelTextView.setText(Html.fromHtml(selectedVehicle.getModel() + " <font color='#6d6d6d'>" + "<b>" + selectedVehicle.getLicensePlate() + "</b></font>"));
        } else {
            // With an empty list the selector is hidden and the add vehicle rows are shown.
            vehicleError.setVisibility(View.VISIBLE);
            emptyVehicleSelectorView.setVisibility(View.VISIBLE);
            vehicleSelectorView.setVisibility(View.GONE);
        }
    }

    @Override public void showVehiclesError() {
        mDialogManager.showResourceDialogWithListener(R.string.vehicles_load_error, R.string.retry,
                R.string.close, new DialogManager.DialogListener() {
                    @Override public void onPositive(DialogFragment dialogFragment) {
                        // Retry reloads the vehicles, passing true.
                        mPresenter.loadVehicles(true);
                    }

                    @Override public void onNegative(DialogFragment dialogFragment) {

                    }
                });
    }

    /**
     * The created service is not returned, and the caller only receives RESULT_OK with an empty
     * intent.
     */
    @Override public void showService(RenmefenService service) {
        LogUtils.info(getClass(), "Service Request response");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Maps server error codes to dialogs. An empty code and unknown codes show a generic message,
     * and for unknown codes the message depends on whether a network is available.
     * ALREADY_HAS_REQUEST leaves this screen for the splash screen.
     */
    @Override public void showError(String errorCode) {
        LogUtils.error(getClass(), "Error: " + errorCode);

        if (TextUtils.isEmpty(errorCode)) {
            mDialogManager.showRenmefenDialog(getString(R.string.something_went_wrong), "", R.drawable.ic_error,
                    R.string.ok, R.string.close);
        } else {
            switch (errorCode) {
                case "AREA_CLOSED":
                    mDialogManager.showRenmefenDialog(getString(R.string.area_closed_error),
                            "", R.drawable.ic_error, R.string.ok, R.string.close);
                    break;
                case "no_payment_method":
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_payment_method_title, R.string.no_payment_method_message, R.drawable.ic_dialog_card,
                            R.string.add, R.string.cancel, new DialogManager.DialogListener() {
                                @Override public void onPositive(DialogFragment dialogFragment) {
                                    CreatePaymentActivity.start(PickupActivity.this, "from_pickup");
                                }

                                @Override public void onNegative(DialogFragment dialogFragment) {
                                }
                            });
                    break;
                // This code is answered with the same add vehicle dialog that onConfirmClick shows
                // when no vehicle is chosen.
                case "expected_field_not_found":
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_vehicle_title, R.string.no_vehicle_message, R.drawable.ic_dialog_vehicle,
                            R.string.add, R.string.cancel, new DialogManager.DialogListener() {
                                @Override public void onPositive(DialogFragment dialogFragment) {
                                    VehicleFormActivity.startFromActivity(PickupActivity.this);
                                }

                                @Override public void onNegative(DialogFragment dialogFragment) {
                                }
                            });
                    break;
                case "ALREADY_HAS_REQUEST":
                    SplashScreenActivity.launch(this);
                    finish();
                    break;
                default:
                    if (Utils.isNetworkAvailable(this)) {
                        mDialogManager.showRenmefenDialog(getString(R.string.something_went_wrong), "", R.drawable.ic_error,
                                R.string.ok, R.string.close);
                    } else {
                        mDialogManager.showRenmefenDialog(getString(R.string.connection_error), "", R.drawable.ic_error,
                                R.string.ok, R.string.close);
                    }
                    break;
            }
        }
    }

    @Override public void showCoverAreaError() {
        // Retry asks the presenter to load the cover area again.
        mDialogManager.showResourceDialogWithListener(R.string.something_went_wrong, R.string.retry,
                R.string.close, new DialogManager.DialogListener() {
                    @Override public void onPositive(DialogFragment dialogFragment) {
                        mPresenter.loadCoverArea();
                    }

                    @Override public void onNegative(DialogFragment dialogFragment) {

                    }
                });
    }

    /**
     * Shows the title, message and error string in the app's dialog with an error icon.
     */
    @Override public void showInfoDialog(String title, String errorMessage, String error) {
        mDialogManager.showRenmefenDialogWithSubtitle(title, errorMessage, R.drawable.ic_error, error);
    }

    /**
     * The active card is preselected. If none is active, selectedPaymentMethod becomes null, so
     * confirm asks the user to add a payment method. With an empty or null list, the error row is
     * shown and the card label prompts the user to select a card.
     */
    @Override public void showPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            paymentMethodError.setVisibility(View.GONE);

            selectedPaymentMethod = PaymentMethod.findActivePaymentMethod(this.paymentMethods);
            if (selectedPaymentMethod != null) {
                final String cardNumber = CreditCardUtil.getMaskedNumber(selectedPaymentMethod);
                tvCardNumber.setText(cardNumber);
                ivCardIcon.setImageDrawable(CreditCardUtils.getBrandIcon(PickupActivity.this, selectedPaymentMethod));
                abExpenseInfo.setVisibility(selectedPaymentMethod.getTaxDataId() == null ? View.GONE : View.VISIBLE);
            }
        } else {
            paymentMethodError.setVisibility(View.VISIBLE);
            tvCardNumber.setText(getString(R.string.select_card));
        }
    }

    /**
     * Turns off the built-in map controls and sets the default camera. It then draws the area in
     * case showCoverArea ran before the map was ready.
     */
    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        UiSettings settings = this.googleMap.getUiSettings();
        settings.setMapToolbarEnabled(false);
        settings.setCompassEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);

        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override public void onMapClick(LatLng latLng) {
                LogUtils.debug(getClass(), "click!");
            }
        });

        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 6.0f));

        drawCoverArea();

        // Returns only when both fine and coarse location are denied, and otherwise turns on the
        // location layer.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            return;
        }

        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override public void onMyLocationChange(Location location) {
                // Each location fix overwrites userLocation, which onConfirmClick sends.
                PickupActivity.this.userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Only RESULT_OK results are handled. Request code 5 reloads the vehicles, 6 reloads the
     * payment methods, and 7 carries the chosen parking type.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    mPresenter.loadVehicles(true);
                    break;
                case 6:
                    mPresenter.loadPaymentMethods();
                    break;
                case 7:
                    final ParkingType parkingType = data.getParcelableExtra("selected_parking_type_extra");
                    selectedParkingType = parkingType;

                    if (!TextUtils.isEmpty(parkingType.getIcon())) {
                        mImageLoader.loadUrl(parkingType.getIcon(), parkingTypeIconImageView);
                    }

                    // A cost of 0 shows only the title, and any other cost uses the formatted
                    // string with both title and cost.
                    parkingTypeTextView.setText(parkingType.getCost().floatValue() != 0.0f ? getString(R.string.parking_type_with_cost,
                            parkingType.getTitle(), parkingType.getCost()) : parkingType.getTitle());

                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.ab_expense_info)
    protected void onExpenseInfoClicked() {
        // The dialog is prefilled with the current text, and the entry is stored trimmed.
        mDialogManager.showPrefilledInputDialog(getString(R.string.expense_info_title), getString(R.string.expense_info_hint), expenseInfo,
                new DialogManager.StringCallback() {
                    @Override
                    public void onStringEntered(String inputText) {
                        expenseInfo = inputText.trim();
                    }
                });
    }

    /**
     * Shows the explanation dialog only when fine location is not granted and the application flag
     * is false. The flag is then set to true, so later calls skip the dialog while it stays true.
     */
    public void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && !((RenmefenApplication) getApplication()).isDebugEnabled()) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.location_permission_title, R.string.location_permission_message, R.drawable.ic_dialog_location,
                    R.string.ok, R.string.cancel, new DialogManager.DialogListener() {
                        @Override public void onPositive(DialogFragment dialogFragment) {
                            // Request code 19 matches the case handled in
                            // onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(PickupActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 19);
                            AnalyticsManager.trackModalLocationAccepted();
                        }

                        @Override public void onNegative(DialogFragment dialogFragment) {
                            AnalyticsManager.trackModalLocationDenied();
                        }
                    });
            ((RenmefenApplication) getApplication()).setDebugEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The result is only tracked for analytics. The map's location layer is turned on only in
        // onMapReady, not here.
        switch (requestCode) {
            case 19: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AnalyticsManager.trackPermissionLocationAccepted();
                } else {
                    AnalyticsManager.trackPermissionLocationDenied();
                }
                return;
            }
        }
    }

    /**
     * Builds an indeterminate progress dialog and stores it so hideLoading can dismiss it.
     */
    @Override public void showLoading() {
        progressDialog = new MaterialDialog.Builder(this).content(getString(R.string.loading)).progress(true, 0)
                .show();
    }

    /**
     * Dismisses only a dialog that is showing. Any exception from dismiss is logged and not
     * rethrown.
     */
    @Override public void hideLoading() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug(getClass().getSimpleName(), e.getMessage());
        }
    }

    /**
     * Builds an intent with no extras, whereas launch adds the area id.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, PickupActivity.class);
    }

    /**
     * Read by initPresenter and by the area rates menu item.
     */
    private String getAreaIdExtra() {
        return getIntent().getExtras().getString("area_id_extra");
    }

    /**
     * Layout that BaseActivity inflates for this screen.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_pickup;
    }
}
