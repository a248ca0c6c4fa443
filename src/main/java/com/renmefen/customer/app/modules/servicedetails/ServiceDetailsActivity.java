/*
 * Shows a finished service's invoice, pickup and return details, read from a parcelable extra that
 * start puts in the intent. onCreate injects dependencies, configures the toolbar, reads the
 * extra, fills the views, attaches itself to the presenter and starts it, and ends by hiding the
 * billing button. The presenter calls showLoading and hideLoading, which fade a progress overlay;
 * that overlay's visibility also decides whether a billing click is acted on. The service field is
 * set once from the intent and is read by showDetails and by the billing click.
 */
package com.renmefen.customer.app.modules.servicedetails;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.Invoice;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.Valet;
import com.renmefen.customer.presentation.presenters.servicedetails.ServiceDetailsPresenter;

import java.util.Calendar;

import javax.inject.Inject;

public class ServiceDetailsActivity extends BaseActivity implements ServiceDetailsPresenter.View {
    @Inject
    ServiceDetailsPresenter mPresenter;

    @Inject
    ImageLoader mImageLoader;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.service_details_parking_price)
    TextView parkingPrice;

    @BindView(R.id.service_details_parking_price_type)
    TextView parkingExtraPriceTextView;

    @BindView(R.id.service_details_services_price)
    TextView servicesPrice;

    @BindView(R.id.service_details_service_tip)
    TextView serviceTip;

    @BindView(R.id.service_details_pre_total_price)
    TextView preTotal;

    @BindView(R.id.service_details_discount_price)
    TextView discount;

    @BindView(R.id.service_details_total_price)
    TextView total;

    @BindView(R.id.service_details_parking_price_type_view)
    View parkingExtraPriceView;

    @BindView(R.id.service_details_service_tip_view)
    View serviceTipView;

    @BindView(R.id.service_details_pickup_image)
    ImageView pickupValetImage;

    @BindView(R.id.service_details_pickup_name)
    TextView pickupValetName;

    @BindView(R.id.service_details_pickup_area)
    TextView pickupArea;

    @BindView(R.id.service_details_pickup_date)
    TextView pickupDate;

    @BindView(R.id.service_details_return_image)
    ImageView returnValetImage;

    @BindView(R.id.service_details_return_name)
    TextView returnValetName;

    @BindView(R.id.service_details_return_area)
    TextView returnArea;

    @BindView(R.id.service_details_return_date)
    TextView returnDate;

    @BindView(R.id.service_details_request_billing)
    Button requestBilling;

    @BindView(R.id.progress_view)
    View mProgressView;

    /**
     * Set by loadPlaceholder during onCreate. It is passed to the image loader as the placeholder
     * for valet photos.
     */
    private Drawable placeholderDrawable;

    private RenmefenService service;

    /**
     * Stores the service under the key that readServiceExtra reads, so the two keys must stay the
     * same.
     */
    public static void start(Context context, RenmefenService service, boolean showSendInvoice) {
        Intent starter = new Intent(context, ServiceDetailsActivity.class);
        starter.putExtra("request", service);
        starter.putExtra("showSendInvoice", showSendInvoice);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("ServiceDetailsScreen");

        // setUp fills mPresenter and mImageLoader. It has to run before showDetails, which uses
        // the image loader, and before initPresenter.
        setUp();
        setupToolbar();
        // showDetails reads the service field, so the extra must be read first.
        readServiceExtra();
        showDetails();
        initPresenter();
        loadPlaceholder();

        requestBilling.setVisibility(View.GONE);
    }

    /**
     * The view is attached before onStart so the presenter can report back to it.
     */
    private void initPresenter() {
        mPresenter.setView(this);
        mPresenter.onStart();
    }

    private void readServiceExtra() {
        // This is null when the intent has no such extra, and showDetails then leaves every view
        // as laid out.
        service = getIntent().getParcelableExtra("request");
    }

    private void showDetails() {
        if (service == null) {
            return;
        }
        // The invoice, pickup and return sections are each guarded on their own, so a service
        // without an invoice still shows its valet rows.
        if (service.getInvoice() != null) {
            Invoice invoice = service.getInvoice();
            parkingPrice.setText(getString(R.string.token_price, invoice.getParking()));
            // The parking-type row and the tip row appear only for positive amounts. Zero or less
            // hides the whole container with GONE.
            if (invoice.getParkingType() > 0) {
                parkingExtraPriceTextView.setText(getString(R.string.token_price, invoice.getParkingType()));
                parkingExtraPriceView.setVisibility(View.VISIBLE);
            } else {
                parkingExtraPriceView.setVisibility(View.GONE);
            }
            servicesPrice.setText(getString(R.string.token_price, invoice.getServices()));
            if (invoice.getTip() > 0) {
                serviceTip.setText(getString(R.string.token_price, invoice.getTip()));
                serviceTipView.setVisibility(View.VISIBLE);
            } else {
                serviceTipView.setVisibility(View.GONE);
            }
            preTotal.setText(getString(R.string.token_price, invoice.getPreTotal()));
            discount.setText(getString(R.string.token_price, invoice.getDiscount()));
            total.setText(getString(R.string.token_price, invoice.getTotal()));
        }
        if (service.getValetPickup() != null) {
            Valet valetPickup = service.getValetPickup();
            // The space is added only before a present last name. First "X" and last "Y" give "X
            // Y", a null first name gives " Y", and both null give an empty string.
            String fullName = (valetPickup.getFirstName() != null ? valetPickup.getFirstName() : "")
                    + (valetPickup.getLastName() != null ? " " + valetPickup.getLastName() : "");
            pickupValetName.setText(fullName);
            mImageLoader.loadUrlWithPlaceholder(Utils.toAbsoluteUrl(valetPickup.getPicture()), pickupValetImage, placeholderDrawable);
            pickupArea.setText(service.getPickupAreaName());
            // With no pickup date, the date view keeps whatever text the layout gave it.
            if (service.getPickupDate() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(service.getPickupDate());
                pickupDate.setText(getString(R.string.date_format, calendar, calendar, calendar));
            }
        }
        // Mirrors the pickup section, using the return valet, return area and return date.
        if (service.getValetReturn() != null) {
            Valet valetReturn = service.getValetReturn();
            String fullName = (valetReturn.getFirstName() != null ? valetReturn.getFirstName() : "")
                    + (valetReturn.getLastName() != null ? " " + valetReturn.getLastName() : "");
            returnValetName.setText(fullName);
            mImageLoader.loadUrlWithPlaceholder(Utils.toAbsoluteUrl(valetReturn.getPicture()), returnValetImage, placeholderDrawable);
            returnArea.setText(service.getReturnAreaName());
            if (service.getReturnDate() != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(service.getReturnDate());
                returnDate.setText(getString(R.string.date_format, calendar, calendar, calendar));
            }
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // If no action bar is available, all toolbar setup is skipped, including the title and the
        // back arrow.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden, and the title text goes into the layout's own
            // toolbarTitle view instead.
            actionBar.setDisplayShowTitleEnabled(false);
            toolbarTitle.setText(getString(R.string.service_details_title));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the navigation arrow behaves the same as the system back action.
                    onBackPressed();
                }
            });
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.arrow_back));
        }
    }

    @OnClick(R.id.service_details_request_billing)
    protected void onRequestBillingClick() {
        // A click while the progress overlay is VISIBLE is ignored, so repeat taps during loading
        // don't send another request.
        if (mProgressView.getVisibility() != View.VISIBLE) {
            mPresenter.requestBilling(service.getId());
        }
    }

    @Override
    public void setUp() {
        ((RenmefenApplication)getApplication())
                .getAppComponent()
                .inject(this);
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    public void setProgressVisible(final boolean visible) {
        // The platform's short animation duration, in milliseconds, is used for the fade.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set right away, so the guard in onRequestBillingClick sees the new state
        // before the alpha animation finishes. onAnimationEnd then sets the same value again.
        mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mProgressView.animate()
                .setDuration(shortAnimTime)
                .alpha(visible ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void loadPlaceholder() {
        // mutate gives this activity its own drawable state, so later changes to it do not spread
        // to other users of the same resource.
        this.placeholderDrawable = ContextCompat.getDrawable(this, R.drawable.image_placeholder).mutate();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_completed_service_details;
    }
}
