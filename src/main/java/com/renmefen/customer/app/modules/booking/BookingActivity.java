/*
 * Creates or edits a booking in a cover area. It reads a Booking from the launch intent and lets
 * the user choose pickup and return date-times, a vehicle, a payment method, an optional parking
 * type, extra services and a return flight id. On confirm it validates those choices, writes them
 * into that Booking and hands it to BookingPresenter, which creates it when it has no id and edits
 * it otherwise. The presenter drives the screen through the BookingPresenter.View callbacks,
 * filling in the cover area, vehicles, payment methods, extra services and cost estimates, while
 * the activity keeps the current choices in its own fields. After a date, parking or service
 * change it asks for a new estimate. The map shows the area outline once both the map and the area
 * have arrived, in either order.
 */
package com.renmefen.customer.app.modules.booking;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.renmefen.customer.app.modules.assistant.ServiceStepsActivity;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.parkingselector.ParkingSelectorActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.modules.pickup.adapter.CarsPagerAdapter;
import com.renmefen.customer.app.modules.service.adapter.ExtraServicesAdapter;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.app.util.creditcard.CreditCardUtil;
import com.renmefen.customer.app.util.creditcard.CreditCardUtils;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.presentation.presenters.booking.BookingPresenter;
import com.stripe.android.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The date and time listener interfaces make the pickers call back into this activity, and the
 * selectingPickupDate field decides which Calendar each callback writes.
 */
public class BookingActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, OnMapReadyCallback,
        ExtraServicesAdapter.OnClickListener, BookingPresenter.View {

    /**
     * Starting camera target, shown at zoom 6 in onMapReady until drawAreaOnMap moves the camera
     * to the area's centre point.
     */
    private static final LatLng DEFAULT_LOCATION = new LatLng(40.4379543, -3.6795366);
    /**
     * Intent key for the Booking: createIntent writes it and getBookingExtra reads it back with
     * getParcelableExtra.
     */
    private static final String BOOKING_EXTRA = "booking_extra";

    @Inject
    BookingPresenter mPresenter;
    @BindView(R.id.empty_vehicle_selector)
    View emptyVehicleSelectorView;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.iv_vehicle_icon)
    ImageView vehicleIconImageView;
    @BindView(R.id.tv_vehicle_model_plate)
    TextView vehicleModelPlateTextView;
    @BindView(R.id.vehicle_selector)
    View vehicleSelectorView;
    @BindView(R.id.tv_vehicle_model)
    TextView vehicleModelTextView;
    @BindView(R.id.tv_pickup_booking_date)
    TextView pickupBookingDateTextView;
    @BindView(R.id.tv_return_booking_date)
    TextView returnBookingDateTextView;
    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.parking_divider)
    View parkingDividerView;
    @BindView(R.id.parking_selector)
    View parkingSelectorView;
    @BindView(R.id.tv_parking_type)
    TextView parkingTypeTextView;
    @BindView(R.id.iv_parking_type_icon)
    ImageView parkingTypeIconImageView;
    @BindView(R.id.payment_method_error)
    View paymentMethodError;
    @BindView(R.id.vehicle_error)
    View vehicleError;
    @BindView(R.id.estimated_cost_view)
    View estimatedCostView;
    @BindView(R.id.tv_estimated_cost)
    TextView estimatedCostTextView;
    @BindView(R.id.estimated_cost_progress)
    ProgressBar estimatedCostProgressBar;
    @BindView(R.id.ll_extra_services)
    View llExtraServices;
    @BindView(R.id.btn_extra_services)
    View extraServicesView;
    @BindView(R.id.extra_services)
    RecyclerView extraServicesRecyclerView;
    @BindView(R.id.expand_view)
    ImageView expandImageView;
    @BindView(R.id.extra_services_count)
    TextView extraServicesCountTextView;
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
    @BindView(R.id.btn_confirm)
    Button confirmButton;
    @BindView(R.id.ab_expense_info)
    CardView abExpenseInfo;
    @Inject
    DialogManager mDialogManager;
    @Inject
    ImageLoader mImageLoader;
    private CarsPagerAdapter carsPagerAdapter;
    /**
     * Set true only after showExtraServices receives a non-empty list; until then
     * onExtraServicesClick does nothing.
     */
    private boolean hasExtraServices = false;
    /**
     * Stays null until showCoverArea receives a non-null area. While it is null, onConfirmClick
     * refuses to continue and drawAreaOnMap draws nothing.
     */
    private CoverArea coverArea;
    /**
     * Indexed by Calendar.MONTH in updateDateTexts, which is zero-based, so the resource array
     * needs its months in January-first order with at least twelve entries.
     */
    private String[] monthNames;
    private GoogleMap map;
    private Booking booking;
    /**
     * pickupDate and returnDate stay null until the user picks them or restoreBookingDates copies
     * them from the booking. onBackPressed, onConfirmClick and requestEstimate all branch on that
     * null state.
     */
    private Calendar pickupDate;
    private Calendar returnDate;
    /**
     * Decides whether picker results go into pickupDate or returnDate, and which text
     * updateDateTexts refreshes. The click handlers set it before opening a picker.
     */
    private boolean selectingPickupDate = true;
    private ParkingType selectedParkingType;
    /**
     * Kept in the order received, because the card dialog in onPaymentMethodClick builds its items
     * from this list and maps the chosen index straight back into it.
     */
    private List<PaymentMethod> paymentMethods;
    private List<Vehicle> vehicles;
    private PaymentMethod selectedPaymentMethod;
    private Vehicle selectedVehicle;
    private ExtraServicesAdapter extraServicesAdapter;
    private MaterialDialog progressDialog;
    /**
     * Null when no flight id has been entered. onConfirmClick copies it into the booking as is.
     */
    private String returnFlightId;
    /**
     * In onExtraServicesClick, false means the next click grows the panel from zero to full height
     * and true means the next click shrinks it. showExtraServices sets it to false right after
     * setting the panel height to 0.
     */
    private boolean extraServicesCollapsed = true;

    /**
     * The Booking travels inside the intent. onCreate reads it back and uses its area id, so
     * callers must pass a non-null booking.
     */
    public static Intent createIntent(Activity activity, Booking booking) {
        Intent intent = new Intent(activity, BookingActivity.class);
        intent.putExtra(BOOKING_EXTRA, booking);
        return intent;
    }


    /**
     * Order matters here. setUp injects the presenter and helpers before anything uses them.
     * monthNames is loaded before restoreBookingDates formats dates. setupViews creates the
     * adapters before loadData lets presenter callbacks fill them. Finally the saved dates are
     * copied from the booking.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp();
        monthNames = getResources().getStringArray(R.array.month_names);
        // loadData calls getAreaId on this without a null check, so the activity has to be started
        // through createIntent with a booking.
        booking = getBookingExtra();
        pickupDate = null;
        returnDate = null;
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; until then map is null and drawAreaOnMap skips
        // drawing.
        mapFragment.getMapAsync(this);
        // Points the dialog helper at this activity so the many dialogs below are shown here.
        mDialogManager.setActivity(this);
        setupViews();
        loadData();
        restoreBookingDates(booking);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's resume hook runs after the platform has resumed the activity.
        mPresenter.onResume();
    }

    private void loadData() {
        // The view is attached before the location id is set and onStart runs, so presenter
        // callbacks have a target.
        mPresenter.setView(this);
        mPresenter.setLocationId(booking.getAreaId());
        mPresenter.onStart();
    }

    private void setupViews() {
        setupToolbar();
        setupExtraServices();
        setupVehiclePager();

    }

    /**
     * Starts with an empty adapter so the pager and indicator are wired before any data exists;
     * showVehicles swaps in a filled adapter later.
     */
    private void setupVehiclePager() {
        carsPagerAdapter = new CarsPagerAdapter(getSupportFragmentManager(), new ArrayList<Vehicle>());
        mPager.setAdapter(carsPagerAdapter);
        indicator.setViewPager(mPager);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps selectedVehicle in step with the page the user swiped to, and rewrites the
            // model line to match.
            @Override
            public void onPageSelected(int i) {
                if (BookingActivity.this.vehicles.size() >= i) {
                    selectedVehicle = vehicles.get(i);
                    // Html.fromHtml renders the model in the default style followed by the licence
                    // plate in grey bold.
                    vehicleModelTextView.setText(Html.fromHtml(selectedVehicle.getModel() + " <font color='#6d6d6d'><b>" + selectedVehicle.getLicensePlate() + "</b></font>"));
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The indicator radius is 4 dp converted to pixels; for example, a density of 2.0 gives 8
        // px.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(4 * density);
        indicator.setStrokeWidth(0);
        indicator.setPageColor(ContextCompat.getColor(this, R.color.inactive_grey));
        indicator.setFillColor(ContextCompat.getColor(this, R.color.primary_red));

    }

    /**
     * Shows extra services as a horizontal list. LinearSnapHelper settles the list on an item
     * after a fling, and the adapter gets this activity as its click listener, so taps arrive in
     * onServiceClick.
     */
    private void setupExtraServices() {
        extraServicesAdapter = new ExtraServicesAdapter(mImageLoader, this);
        RecyclerView.LayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        extraServicesRecyclerView.setLayoutManager(layoutManager);
        extraServicesRecyclerView.setHasFixedSize(true);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(extraServicesRecyclerView);
        extraServicesRecyclerView.setAdapter(extraServicesAdapter);
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the platform's own pause runs, the reverse of the order
        // in onResume.
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity is destroyed; it pairs with
        // setView in loadData.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * The built-in title is hidden because toolbarTitleTextView and toolbarSubtitleTextView show
     * the area instead. The close icon runs onBackPressed, so it gets the same leave confirmation
     * as the back key.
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

            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
        }
    }


    @Override
    public void onBackPressed() {
        // Once both dates are chosen, leaving needs confirmation
        if (pickupDate != null && returnDate != null) {
            // The positive button carries the stay label and its listener does nothing. Only the
            // negative leave button calls the superclass, which bypasses this check.
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.booking_leave_title,
                    R.string.booking_leave_message, 0, R.string.booking_stay, R.string.booking_leave, new DialogManager.DialogListener() {

                        @Override
                        public void onPositive(DialogFragment dialog) {

                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {
                            BookingActivity.super.onBackPressed();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; whether the dialog actually appears depends on the checks in
        // requestLocationPermission.
        requestLocationPermission();
    }

    /**
     * Nothing is inflated here; the menu is only tinted, and returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(this, R.color.colorToolbarItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Finishing here leaves without the confirmation that onBackPressed asks for once both
        // dates are set.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_booking;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its dialog and returns: area
     * loaded, pickup date set, pickup far enough ahead, return not before pickup, vehicle chosen,
     * payment method chosen, and a parking type if the area offers any. Only when all pass is the
     * booking filled and sent.
     */
    @OnClick(R.id.btn_confirm)
    protected void onConfirmClick() {
        if (coverArea == null) {
            mDialogManager.showResourceDialog(R.string.something_went_wrong, R.string.ok, R.string.close);
            return;
        }
        // The earliest allowed pickup is now plus the area's advance minutes. For example, with 60
        // minutes at 10:00, a pickup at 10:30 is before 11:00 and counts as too soon.
        Calendar minPickupDate = Calendar.getInstance();
        minPickupDate.add(Calendar.MINUTE, coverArea.getAdvanceBookingMinutes());
        if (pickupDate == null) {
            mDialogManager.showRenmefenResourceDialog(R.string.booking_pickup_date_title, R.string.booking_pickup_date_missing, R.drawable.ic_dialog_calendar,
                    R.string.ok, R.string.close);
            return;
        } else if (pickupDate.before(minPickupDate)) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.booking_dates_title,
                    R.string.booking_pickup_too_soon,
                    R.drawable.ic_dialog_calendar, R.string.request_pickup_now, R.string.cancel, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            // The booking screen closes and PickupActivity opens for the same area
                            // instead.
                            finish();
                            PickupActivity.launch(BookingActivity.this, coverArea.getId());
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {

                        }

                    });
            return;
        } else if (returnDate != null && returnDate.before(pickupDate)) {
            mDialogManager.showRenmefenResourceDialog(R.string.booking_dates_title, R.string.booking_return_before_pickup,
                    R.drawable.ic_dialog_calendar,
                    R.string.ok, R.string.close);
            return;
        }
        if (selectedVehicle == null) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_vehicle_title, R.string.no_vehicle_message,
                    R.drawable.ic_dialog_vehicle, R.string.add, R.string.cancel,
                    new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            VehicleFormActivity.startFromActivity(BookingActivity.this);
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {

                        }
                    });
            return;
        } else if (selectedPaymentMethod == null) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_payment_method_title,
                    R.string.no_payment_method_message,
                    R.drawable.ic_dialog_card,
                    R.string.add, R.string.cancel,
                    new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            CreatePaymentActivity.start(BookingActivity.this, "from_booking");
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {

                        }
                    });
            return;
        }
        // A parking type is required only when the area lists at least one; areas with none skip
        // this check.
        if (coverArea.getParkingTypes() != null && !coverArea.getParkingTypes().isEmpty() && selectedParkingType == null) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.parking_type_required_title, R.string.parking_type_required_message,
                    R.drawable.ic_dialog_parking,
                    R.string.select, R.string.cancel,
                    new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            onParkingSelectorClick();
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {

                        }
                    });
            return;
        }
        // The user's choices are written into the booking received from the intent. The vehicle is
        // identified by its licence plate, and a missing parking type or return date becomes null.
        booking.setReturnFlightId(returnFlightId);
        booking.setVehicleId(selectedVehicle.getLicensePlate());
        booking.setPaymentMethodId(selectedPaymentMethod.getId());
        booking.setParkingTypeId(selectedParkingType != null ? selectedParkingType.getId() : null);
        booking.setPickupBookingDate(pickupDate.getTime());
        booking.setReturnBookingDate(returnDate != null ? returnDate.getTime() : null);
        // Cards without a tax data id drop any expense text, matching abExpenseInfo being hidden
        // for such cards.
        if (selectedPaymentMethod.getTaxDataId() == null) {
            booking.setExpenseInfo(null);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a booking with either is
        // created and one with a real id is edited.
        if (TextUtils.isEmpty(booking.getId())) {
            mPresenter.createBooking(booking);
        } else {
            mPresenter.editBooking(booking);
        }
    }

    @OnClick(R.id.btn_select_pickup_date)
    protected void onSelectPickupDateClick() {
        // The flag must be set before the picker opens, because onDateSet and onTimeSet read it to
        // choose the Calendar to change.
        selectingPickupDate = true;
        showDatePicker();
    }

    @OnClick(R.id.btn_select_return_date)
    protected void onSelectReturnDateClick() {
        selectingPickupDate = false;
        showDatePicker();
    }

    @OnClick(R.id.ab_expense_info)
    protected void onExpenseInfoClicked() {
        // Pre-filled with the booking's current expense text; what the user enters is trimmed
        // before it is stored back.
        mDialogManager.showPrefilledInputDialog(getString(R.string.expense_info_title),
                getString(R.string.expense_info_hint),
                booking.getExpenseInfo(), new DialogManager.StringCallback() {
                    @Override
                    public void onStringEntered(String stringEntered) {
                        booking.setExpenseInfo(stringEntered.trim());
                    }
                });
    }

    @OnClick(R.id.btn_extra_services)
    protected void onExtraServicesClick() {
        // The full panel height comes from a dimension resource, and the panel's layout height is
        // animated between 0 and that value over 400 ms.
        int idealHeight = (int) getResources().getDimension(R.dimen.extra_services_panel_height);
        if (hasExtraServices) {
            // Growing the panel hides both error views at once. They come back only when the
            // shrink animation ends, and only for lists that are still empty.
            if (!extraServicesCollapsed) {
                ValueAnimator va = ValueAnimator.ofInt(0, idealHeight);
                va.setDuration(400);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        // The new height goes into the layout params, and requestLayout makes it
                        // take effect on each animation frame.
                        llExtraServices.getLayoutParams().height = value.intValue();
                        llExtraServices.requestLayout();
                    }
                });
                va.start();
                extraServicesCollapsed = true;
                expandImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_expand_less));
                paymentMethodError.setVisibility(View.GONE);
                vehicleError.setVisibility(View.GONE);
            } else {
                ValueAnimator va = ValueAnimator.ofInt(idealHeight, 0);
                va.setDuration(400);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        llExtraServices.getLayoutParams().height = value.intValue();
                        llExtraServices.requestLayout();
                    }
                });
                va.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Runs after the panel has fully shrunk. Each error view reappears when
                        // its list is null or empty, and invalidate forces it to redraw.
                        if (paymentMethods != null && !paymentMethods.isEmpty()) {
                            paymentMethodError.setVisibility(View.GONE);
                        } else {
                            paymentMethodError.setVisibility(View.VISIBLE);
                            paymentMethodError.invalidate();
                        }
                        if (vehicles != null && !vehicles.isEmpty()) {
                            vehicleError.setVisibility(View.GONE);
                        } else {
                            vehicleError.setVisibility(View.VISIBLE);
                            vehicleError.invalidate();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                va.start();
                extraServicesCollapsed = false;
                expandImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_expand_more));
            }
        }
    }


    /**
     * With no cards loaded this goes straight to CreatePaymentActivity. Otherwise it lists masked
     * numbers in the same order as paymentMethods, so the chosen index maps directly to a
     * PaymentMethod.
     */
    @OnClick({R.id.payment_method_selector, R.id.payment_method_error})
    protected void onPaymentMethodClick() {
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            List<String> cards = new ArrayList<>();
            for (PaymentMethod paymentMethod : paymentMethods) {
                cards.add(CreditCardUtil.getMaskedNumber(paymentMethod));
            }
            String[] cardArray = cards.toArray(new String[cards.size()]);
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.payment_methods_title))
                    .items(cardArray)
                    .negativeText(R.string.cancel)
                    .neutralText(R.string.add)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // An index of -1 means nothing was chosen, so the current selection
                            // and its display stay as they were.
                            if (which != -1) {
                                selectedPaymentMethod = BookingActivity.this.paymentMethods.get(which);
                                if (selectedPaymentMethod != null) {
                                    tvCardNumber.setText(CreditCardUtil.getMaskedNumber(selectedPaymentMethod));
                                    ivCardIcon.setImageDrawable(CreditCardUtils.getBrandIcon(BookingActivity.this, selectedPaymentMethod));
                                    // The expense info card is shown only for payment methods that
                                    // have a tax data id, the same rule onConfirmClick uses.
                                    boolean showExpenseInfo = selectedPaymentMethod.getTaxDataId() != null;
                                    abExpenseInfo.setVisibility(showExpenseInfo ? View.VISIBLE : View.GONE);
                                }
                            }
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            CreatePaymentActivity.start(BookingActivity.this, "from_booking");
                        }
                    })
                    .show();
        } else {
            CreatePaymentActivity.start(this, "from_booking");
        }
    }

    @OnClick({R.id.empty_vehicle_selector, R.id.btn_add_car, R.id.vehicle_error})
    protected void onAddCarClick() {
        // Shared by the empty selector, the add-car button and the vehicle error view.
        VehicleFormActivity.startFromActivity(this);
    }

    @OnClick(R.id.btn_flight_id)
    protected void onAddReturnFlightIdClick() {
        // The dialog is pre-filled with the current flight id. An empty answer resets the id to
        // null and the text to its hint.
        mDialogManager.showStringInputDialog(getString(R.string.return_flight_title), returnFlightId, new DialogManager.StringCallback() {
            @Override
            public void onStringEntered(String stringEntered) {
                if (!TextUtils.isEmpty(stringEntered)) {
                    returnFlightId = stringEntered;
                    flightIdTextView.setText(stringEntered);
                } else {
                    returnFlightId = null;
                    flightIdTextView.setText(R.string.return_flight_hint);
                }
            }
        });
    }

    @OnClick(R.id.parking_selector)
    protected void onParkingSelectorClick() {
        // The cast requires the area's parking types to be an ArrayList, and coverArea must
        // already be loaded. The selector is shown only after showCoverArea, and the confirm path
        // checks coverArea first. An empty string is passed as the current id when nothing is
        // selected; onActivityResult handles a parking type result under request code 7.
        ArrayList<ParkingType> parkingTypes = (ArrayList<ParkingType>) coverArea.getParkingTypes();
        ParkingSelectorActivity.start(this, parkingTypes, selectedParkingType != null ? selectedParkingType.getId() : "");
    }

    @Override
    public void showCoverArea(CoverArea coverArea) {
        if (coverArea != null) {
            this.coverArea = coverArea;
            toolbarTitleTextView.setText(coverArea.getName());
            if (!TextUtils.isEmpty(coverArea.getParent())) {
                toolbarSubtitleTextView.setVisibility(View.VISIBLE);
                toolbarSubtitleTextView.setText(coverArea.getParent());
            } else {
                toolbarSubtitleTextView.setVisibility(View.VISIBLE);
            }
            flightIdView.setVisibility(this.coverArea.isAirport() ? View.VISIBLE : View.GONE);
            if (this.coverArea.getParkingTypes() != null && !this.coverArea.getParkingTypes().isEmpty()) {
                parkingSelectorView.setVisibility(View.VISIBLE);
                parkingDividerView.setVisibility(View.VISIBLE);
            } else {
                parkingSelectorView.setVisibility(View.GONE);
                parkingDividerView.setVisibility(View.GONE);
            }
            if (booking != null && !TextUtils.isEmpty(booking.getParkingTypeId())) {
                selectedParkingType = ParkingType.findSelectedParkingType(coverArea.getParkingTypes(), booking.getParkingTypeId());
                if (selectedParkingType != null) {
                    // A cost of zero shows the title alone; any other cost uses the formatted
                    // string with both title and cost.
                    parkingTypeTextView.setText(
                            selectedParkingType.getCost().floatValue() != 0f ? getString(R.string.parking_type_with_cost, selectedParkingType.getTitle(), selectedParkingType.getCost()) : selectedParkingType.getTitle());
                }
            }
            // If the map is not ready yet nothing is drawn here; onMapReady calls drawAreaOnMap
            // again once it is.
            drawAreaOnMap();
        } else {
            showCoverAreaError();
        }
    }

    /**
     * Called from both showCoverArea and onMapReady and acts only when both the area and the map
     * exist, so whichever arrives last draws. clear removes earlier shapes and markers so a second
     * call does not stack them.
     */
    private void drawAreaOnMap() {
        if (coverArea != null && map != null) {
            map.clear();
            if (coverArea.getLimits() != null && !coverArea.getLimits().isEmpty()) {
                PolygonOptions polygon = new PolygonOptions()
                        .addAll(Utils.copyLatLngs(coverArea.getLimits()))
                        .strokeWidth(5.0F)
                        .strokeColor(0x7EF01652)
                        .fillColor(0x32F01652);
                map.addPolygon(polygon);
            }

            if (coverArea.getCenterPoint() != null) {
                // The flag marker goes on the centre point, and the camera jumps there at zoom
                // 15.5 without animation.
                Bitmap bigFlag = BitmapFactory.decodeResource(BookingActivity.this.getResources(), R.drawable.map_flag);
                map.addMarker(new MarkerOptions()
                        .position(coverArea.getCenterPoint())
                        .icon(BitmapDescriptorFactory.fromBitmap(bigFlag)));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(coverArea.getCenterPoint())
                        .zoom(15.5f)
                        .build();
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }


    /**
     * Copies a stored flight id and dates into the screen, so an existing booking opens with its
     * values already shown.
     */
    private void restoreBookingDates(Booking booking) {
        if (booking == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.booking.getReturnFlightId())) {
            returnFlightId = this.booking.getReturnFlightId();
            flightIdTextView.setText(this.booking.getReturnFlightId());
        }
        if (booking.getPickupBookingDate() != null) {
            if (pickupDate == null) {
                pickupDate = Calendar.getInstance();
            }
            pickupDate.setTime(booking.getPickupBookingDate());
            // updateDateTexts picks its target from the flag, so the flag is set to each side just
            // before the matching call. It ends false when a return date exists.
            selectingPickupDate = true;
            updateDateTexts();
        }
        if (booking.getReturnBookingDate() != null) {
            if (returnDate == null) {
                returnDate = Calendar.getInstance();
            }
            returnDate.setTime(booking.getReturnBookingDate());
            selectingPickupDate = false;
            updateDateTexts();
        }
    }


    @Override
    public void showPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        if (this.paymentMethods != null && !this.paymentMethods.isEmpty()) {
            paymentMethodError.setVisibility(View.GONE);
            selectedPaymentMethod = PaymentMethod.findActivePaymentMethod(this.paymentMethods);
            if (selectedPaymentMethod != null) {

                final String cardNumber = CreditCardUtil.getMaskedNumber(selectedPaymentMethod);
                tvCardNumber.setText(cardNumber);
                ivCardIcon.setImageDrawable(CreditCardUtils.getBrandIcon(BookingActivity.this, selectedPaymentMethod));
                boolean showExpenseInfo = selectedPaymentMethod.getTaxDataId() != null;
                abExpenseInfo.setVisibility(showExpenseInfo ? View.VISIBLE : View.GONE);
            }
        } else {
            paymentMethodError.setVisibility(View.VISIBLE);
            tvCardNumber.setText(getString(R.string.select_card));
        }
    }

    @Override
    public void showPaymentMethodsError() {
        // Retry asks the presenter to load payment methods again; close does nothing.
        mDialogManager.showResourceDialogWithListener(R.string.payment_methods_load_error, R.string.retry, R.string.close, new DialogManager.DialogListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                mPresenter.loadPaymentMethods();
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
    }

    @Override
    public void showVehicles(List<Vehicle> vehicles) {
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
            vehicleModelTextView.setText(Html.fromHtml(selectedVehicle.getModel() + " <font color='#6d6d6d'><b>" + selectedVehicle.getLicensePlate() + "</b></font>"));
        } else {
            vehicleError.setVisibility(View.VISIBLE);
            emptyVehicleSelectorView.setVisibility(View.VISIBLE);
            vehicleSelectorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVehiclesError() {
        mDialogManager.showResourceDialogWithListener(R.string.vehicles_load_error, R.string.retry, R.string.close, new DialogManager.DialogListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // The retry reloads vehicles with true as the argument, the same call
                // onActivityResult makes.
                mPresenter.loadVehicles(true);
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
    }

    @Override
    public void showBooking(Booking booking) {
        // The result is set and the activity finished before the next screen starts, so the caller
        // sees RESULT_OK.
        setResult(RESULT_OK);
        finish();
        // The area id is upper-cased in the default locale, and a non-empty area group is appended
        // after a comma. For example, an id of "abc" with group "north" gives "ABC,north".
        String group = booking.getAreaId().toUpperCase(Locale.getDefault());
        if (!TextUtils.isEmpty(booking.getAreaGroup())) {
            group += ("," + booking.getAreaGroup());
        }
        startActivity(ServiceStepsActivity.createIntent(this, group));
    }

    @Override
    public void showError(String code) {
        if (!isFinishing()) {
            LogUtils.error(getClass(), "Error: " + code);
            if (code != null) {
                switch (code) {
                    case "no_payment_method":
                        mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_payment_method_title,
                                R.string.no_payment_method_message,
                                R.drawable.ic_dialog_card, R.string.add, R.string.cancel, new DialogManager.DialogListener() {
                                    @Override
                                    public void onPositive(DialogFragment dialog) {
                                        CreatePaymentActivity.start(BookingActivity.this, "from_booking");
                                    }

                                    @Override
                                    public void onNegative(DialogFragment dialog) {

                                    }
                                });
                        break;
                    case "expected_field_not_found":
                        mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_vehicle_title, R.string.no_vehicle_message, R.drawable.ic_dialog_vehicle, R.string.add, R.string.cancel, new DialogManager.DialogListener() {
                            @Override
                            public void onPositive(DialogFragment dialog) {
                                VehicleFormActivity.startFromActivity(BookingActivity.this);
                            }

                            @Override
                            public void onNegative(DialogFragment dialog) {

                            }
                        });
                        break;
                    case "AREA_CLOSED":
                        mDialogManager.showRenmefenDialog(getString(R.string.area_closed_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
                        break;
                    default:
                        if (Utils.isNetworkAvailable(this)) {
                            mDialogManager.showRenmefenDialog(getString(R.string.booking_create_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
                        } else {
                            mDialogManager.showRenmefenDialog(getString(R.string.connection_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
                        }
                        break;
                }

            } else {
                mDialogManager.showRenmefenDialog(getString(R.string.booking_create_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
            }
        }
    }

    @Override
    public void showEditError(String code) {
        LogUtils.error(getClass(), "Error: " + code);
        if (code != null) {
            switch (code) {
                case "no_payment_method":
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_payment_method_title, R.string.no_payment_method_message,
                            R.drawable.ic_dialog_card,
                            R.string.add, R.string.cancel, new DialogManager.DialogListener() {
                                @Override
                                public void onPositive(DialogFragment dialog) {
                                    CreatePaymentActivity.start(BookingActivity.this, "from_booking");
                                }

                                @Override
                                public void onNegative(DialogFragment dialog) {

                                }
                            });
                    break;
                case "expected_field_not_found":
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.no_vehicle_title, R.string.no_vehicle_message, R.drawable.ic_dialog_vehicle, R.string.add, R.string.cancel, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            VehicleFormActivity.startFromActivity(BookingActivity.this);
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {

                        }
                    });
                    break;
                case "AREA_CLOSED":
                    mDialogManager.showRenmefenDialog(getString(R.string.area_closed_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
                    break;
                default:
                    if (Utils.isNetworkAvailable(this)) {
                        mDialogManager.showRenmefenDialog(getString(R.string.booking_edit_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
                    } else {
                        mDialogManager.showRenmefenDialog(getString(R.string.connection_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
                    }
                    break;
            }

        } else {
            mDialogManager.showRenmefenDialog(getString(R.string.booking_edit_error), "", R.drawable.ic_error, R.string.ok, R.string.close);
        }
    }

    @Override
    public void showCoverAreaError() {
        // Retry asks the presenter to load the cover area again; close leaves the screen without
        // an area, so confirm keeps refusing.
        mDialogManager.showResourceDialogWithListener(R.string.something_went_wrong, R.string.retry, R.string.close,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        mPresenter.loadCoverArea();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {

                    }
                });
    }

    @Override
    public void showExtraServices(List<ExtraService> extraServices) {
        if (extraServices != null && !extraServices.isEmpty()) {
            llExtraServices.setVisibility(View.VISIBLE);
            extraServicesView.setVisibility(View.VISIBLE);
            llExtraServices.getLayoutParams().height = 0;
            llExtraServices.requestLayout();
            if (extraServicesAdapter != null) {
                extraServicesAdapter.replaceServices(extraServices);
                extraServicesAdapter.updateActiveServices(booking.getExtraServices());
            }
            hasExtraServices = true;
            String requests = booking.getExtraServices().size() != 0
                    ? "(" + booking.getExtraServices().size() + ")" : "";
            extraServicesCountTextView.setText(requests);
            hasExtraServices = true;
            extraServicesCollapsed = false;
            expandImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_expand_more));
        } else {
            hasExtraServices = false;
            llExtraServices.setVisibility(View.GONE);
            extraServicesView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showExtraServicesError() {
        mDialogManager.showResourceDialog(R.string.something_went_wrong, R.string.ok, R.string.close);
    }

    @Override
    public void showInfo(String title, String info, final String buttonText) {
        // The icon is always the error drawable, whatever the title says.
        mDialogManager.showRenmefenDialogWithSubtitle(title, info, R.drawable.ic_error, buttonText);
    }

    @Override
    public void showEstimatedCost(float cost) {
        // The cost is placed into the price_format string resource as a float.
        estimatedCostTextView.setText(getString(R.string.price_format, cost));
    }

    @Override
    public void showEstimateError() {
        // The stale estimate is hidden first; retry runs requestEstimate again with whatever dates
        // are current when it is pressed.
        hideEstimatedCost();
        mDialogManager.showResourceDialogWithListener(R.string.something_went_wrong, R.string.retry, R.string.close,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        requestEstimate();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {

                    }
                });
    }

    @Override
    public void showEstimateLoading() {
        // Both loading states first make sure the estimate area is visible, then switch between
        // the progress bar and the cost text.
        showEstimatedCostView();
        estimatedCostProgressBar.setVisibility(View.VISIBLE);
        estimatedCostTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideEstimateLoading() {
        showEstimatedCostView();
        estimatedCostProgressBar.setVisibility(View.GONE);
        estimatedCostTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Only acts while the activity is not finishing. CLEAR_TOP with SINGLE_TOP brings back an
     * existing MainActivity in the task, closing the screens above it, instead of stacking a new
     * one.
     */
    @Override
    public void onNotificationReceived() {
        if (!isFinishing()) {
            Intent intent = MainActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Animates only when the view goes from GONE to VISIBLE, scaling from 0 to full size around
     * its centre over 300 ms. Calls made while it is already visible change nothing.
     */
    private void showEstimatedCostView() {
        if (estimatedCostView.getVisibility() == View.GONE) {
            estimatedCostView.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setInterpolator(new AccelerateInterpolator());
            estimatedCostView.startAnimation(scaleAnimation);
        }
    }

    private void hideEstimatedCost() {
        estimatedCostView.setVisibility(View.GONE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setIndoorLevelPickerEnabled(false);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtils.debug(getClass(), "click!");
            }
        });
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, 6));
        drawAreaOnMap();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
    }

    /**
     * Returns whatever the intent holds under BOOKING_EXTRA, or null when the intent has no such
     * extra.
     */
    private Booking getBookingExtra() {
        return this.getIntent().getParcelableExtra(BOOKING_EXTRA);
    }

    /**
     * Opens a 24-hour time picker starting at the hour and minute of the Calendar being edited,
     * creating that Calendar with the current time if it is still null.
     */
    private void showTimePicker() {
        TimePickerDialog timePickerDialog;
        if (selectingPickupDate) {
            if (pickupDate == null)
                pickupDate = Calendar.getInstance();
            timePickerDialog = new TimePickerDialog(this, R.style.PickerDialogTheme, this, pickupDate.get(java.util.Calendar.HOUR_OF_DAY), pickupDate.get(java.util.Calendar.MINUTE), true);
        } else {
            if (returnDate == null)
                returnDate = Calendar.getInstance();
            timePickerDialog = new TimePickerDialog(this, R.style.PickerDialogTheme, this, returnDate.get(java.util.Calendar.HOUR_OF_DAY), returnDate.get(java.util.Calendar.MINUTE), true);
        }
        timePickerDialog.show();
    }

    private void showDatePicker() {
        // pickupDate is created even when the return date is being picked, because the return
        // picker's minimum date is computed from it.
        if (pickupDate == null)
            pickupDate = Calendar.getInstance();
        DatePickerDialog datePickerDialog;
        if (selectingPickupDate) {
            datePickerDialog = new DatePickerDialog(this, R.style.PickerDialogTheme, this, pickupDate.get(Calendar.YEAR),
                    pickupDate.get(Calendar.MONTH), pickupDate.get(Calendar.DAY_OF_MONTH));
            // The earliest selectable day is the current time minus 1000 ms, so today stays
            // selectable for pickup.
            datePickerDialog.getDatePicker()
                    .setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
        } else {
            if (returnDate == null)
                returnDate = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this, R.style.PickerDialogTheme, this, returnDate.get(Calendar.YEAR),
                    returnDate.get(Calendar.MONTH), returnDate.get(Calendar.DAY_OF_MONTH));
            // The return picker cannot go earlier than the later of now and the pickup date. For
            // example, with pickup on 5 June and today 1 June, the earliest return day is 5 June.
            datePickerDialog.getDatePicker()
                    .setMinDate(pickupDate.before(Calendar.getInstance()) ? Calendar.getInstance().getTimeInMillis() - 1000 : pickupDate.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        // Acts only while the picker view is shown. It writes year, month and day into the chosen
        // Calendar, keeping its existing hour and minute, then chains straight into the time
        // picker.
        if (datePicker.isShown()) {
            if (selectingPickupDate) {
                if (pickupDate == null)
                    pickupDate = Calendar.getInstance();
                pickupDate.set(year, month, day);
            } else {
                if (returnDate == null)
                    returnDate = Calendar.getInstance();
                returnDate.set(year, month, day);
            }
            showTimePicker();
        }
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        if (selectingPickupDate) {
            // pickupDate is not null-checked here because showDatePicker and onDateSet have
            // already created it before this picker opens.
            pickupDate.set(Calendar.HOUR_OF_DAY, hour);
            pickupDate.set(Calendar.MINUTE, minute);
        } else {
            if (returnDate == null)
                returnDate = Calendar.getInstance();
            returnDate.set(Calendar.HOUR_OF_DAY, hour);
            returnDate.set(Calendar.MINUTE, minute);
        }
        // A fresh estimate is requested before the chosen text is reformatted; requestEstimate
        // itself skips incomplete or reversed date pairs.
        requestEstimate();
        updateDateTexts();
    }

    /**
     * Pads hour, minute and day to two digits and looks up the month name by its zero-based index.
     * For example, 3 March at 9:05 gives "03 " + monthNames[2] + ", 09:05".
     */
    private void updateDateTexts() {
        if (selectingPickupDate) {
            String hour = (pickupDate.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + pickupDate.get(Calendar.HOUR_OF_DAY) : pickupDate.get(Calendar.HOUR_OF_DAY) + "");
            String minute = (pickupDate.get(Calendar.MINUTE) < 10 ? "0" + pickupDate.get(Calendar.MINUTE) : pickupDate.get(Calendar.MINUTE) + "");
            String day = (pickupDate.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + pickupDate.get(Calendar.DAY_OF_MONTH) : pickupDate.get(Calendar.DAY_OF_MONTH) + "");
            String bookingDate = day + " " + monthNames[pickupDate.get(java.util.Calendar.MONTH)] + ", " + hour + ":" + minute;
            pickupBookingDateTextView.setText(bookingDate);

        } else {
            String hour = (returnDate.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + returnDate.get(Calendar.HOUR_OF_DAY) : returnDate.get(Calendar.HOUR_OF_DAY) + "");
            String minute = (returnDate.get(Calendar.MINUTE) < 10 ? "0" + returnDate.get(Calendar.MINUTE) : returnDate.get(Calendar.MINUTE) + "");
            String day = (returnDate.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + returnDate.get(Calendar.DAY_OF_MONTH) : returnDate.get(Calendar.DAY_OF_MONTH) + "");
            String bookingDate = day + " " + monthNames[returnDate.get(java.util.Calendar.MONTH)] + ", " + hour + ":" + minute;
            returnBookingDateTextView.setText(bookingDate);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Request code 7 applies a returned parking type, 5 reloads
        // vehicles, 6 reloads payment methods, and any other code is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7:
                    // data and its selected_parking_type_extra are used without null checks; a
                    // result without them would fail on getIcon.
                    ParkingType parkingType = data.getParcelableExtra("selected_parking_type_extra");
                    selectedParkingType = parkingType;
                    // The icon is loaded only for a non-empty URL; otherwise the image view keeps
                    // its previous drawable.
                    if (!TextUtils.isEmpty(parkingType.getIcon())) {
                        mImageLoader.loadUrl(parkingType.getIcon(),
                                parkingTypeIconImageView);
                    }
                    parkingTypeTextView.setText(
                            parkingType.getCost().floatValue() != 0f ? getString(R.string.parking_type_with_cost, parkingType.getTitle(), parkingType.getCost()) : parkingType.getTitle());
                    requestEstimate();
                    break;
                case 5:
                    mPresenter.loadVehicles(true);
                    break;
                case 6:
                    mPresenter.loadPaymentMethods();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 19 matches the one passed to requestPermissions in
        // requestLocationPermission. Only the first result is read because only one permission is
        // requested.
        if (requestCode == 19) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AnalyticsManager.trackPermissionLocationAccepted();
            } else {
                AnalyticsManager.trackPermissionLocationDenied();
            }
        }
    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog and keeps only the latest, and hideLoading dismisses only
        // that one.
        progressDialog = new MaterialDialog.Builder(this)
                .content(getString(R.string.loading))
                .progress(true, 0)
                .show();
    }

    @Override
    public void hideLoading() {
        // Any exception from checking or dismissing the dialog is logged at debug level and
        // swallowed, so a late hide cannot crash the screen.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug(getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void onServiceClick(final ExtraService extraService) {
        if (extraService.isActive()) {
            booking.removeExtraService(extraService.getId());
            String requests = booking.getExtraServices().size() != 0
                    ? "(" + booking.getExtraServices().size() + ")" : "";
            extraServicesCountTextView.setText(requests);
            if (extraServicesAdapter != null) {
                extraServicesAdapter.updateActiveServices(booking.getExtraServices());
            }
            requestEstimate();
        } else {
            // The dialog helper is pointed at this activity again just before the action dialog is
            // shown.
            mDialogManager.setActivity(this);
            mDialogManager.showActionDialog(extraService.getName(),
                    extraService.getFullDescription(),
                    getString(R.string.add),
                    getString(R.string.cancel), new DialogManager.Callback() {
                        @Override
                        public void onAction() {
                            booking.addExtraService(extraService.getId());
                            String requests = booking.getExtraServices().size() != 0
                                    ? "(" + booking.getExtraServices().size() + ")" : "";
                            extraServicesCountTextView.setText(requests);
                            if (extraServicesAdapter != null) {
                                extraServicesAdapter.updateActiveServices(booking.getExtraServices());
                            }
                            requestEstimate();
                        }
                    });

        }

    }


    private void requestEstimate() {
        // Asks only when both dates exist and return is strictly after pickup; equal times, or a
        // return before pickup, send nothing. The parking id is null when no type is selected.
        if (pickupDate != null && returnDate != null && returnDate.after(pickupDate)) {
            String parkingId = selectedParkingType != null ? selectedParkingType.getId() : null;
            mPresenter.estimateCost(pickupDate.getTime(),
                    returnDate.getTime(), parkingId, booking.getExtraServices());
        }
    }

    /**
     * Only fine location is checked. The prompt is skipped whenever the application reports debug
     * enabled, and it sets that flag to true right after showing the dialog, so later calls from
     * onStart skip the prompt while the flag stays set.
     */
    public void requestLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !((RenmefenApplication) getApplication()).isDebugEnabled()) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.location_permission_title, R.string.location_permission_message,
                    R.drawable.ic_dialog_location,
                    R.string.ok, R.string.cancel,
                    new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            // The request code 19 here is the one onRequestPermissionsResult looks
                            // for.
                            ActivityCompat.requestPermissions(BookingActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 19);
                            AnalyticsManager.trackModalLocationAccepted();
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {
                            AnalyticsManager.trackModalLocationDenied();
                        }
                    });
            ((RenmefenApplication) getApplication()).setDebugEnabled(true);
        }
    }

}
