/*
 * A screen that lists tax data for a payment method, shows them in a pull-to-refresh list and
 * submits the choice through SelectTaxDataPresenter. onCreate sets up the list and toolbar, reads
 * the form type and payment method from the intent, hands them on, then attaches itself as the
 * presenter's view and starts it. The presenter answers through the View callbacks here: loading
 * state, the data, error dialogs, and where to go next. Reloads go through presenter.onResume,
 * from onResume, pull-to-refresh and the retry dialog. formType decides the screen opened after a
 * payment is added and is passed to CreateTaxDataActivity.
 */
package com.renmefen.customer.app.modules.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.billing.CreateTaxDataActivity;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.payment.adapters.TaxDataAdapter;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.items.TypefaceTextView;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.TaxData;

import io.intercom.android.sdk.R;

import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class SelectTaxdataActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, SelectTaxDataPresenter.View {

    /**
     * Log tag used by showError.
     */
    private static final String TAG = "SelectTaxdataActivity";

    @BindView(com.renmefen.customer.app.R.id.vList)
    LinearLayout vList;
    @BindView(com.renmefen.customer.app.R.id.rvEvents)
    RecyclerView recyclerView;
    @BindView(com.renmefen.customer.app.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.renmefen.customer.app.R.id.ivExpand)
    ImageView ivExpand;
    @BindView(com.renmefen.customer.app.R.id.tvToolbarTitle)
    TypefaceTextView tvToolbarTitle;
    @BindView(com.renmefen.customer.app.R.id.tvToolbarSubtitle)
    TypefaceTextView tvToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    SelectTaxDataPresenter selectTaxDataPresenter;
    @Inject
    DialogManager dialogManager;


    /**
     * Read from the "extra_form" extra and compared with "from_booking" and "from_pickup" in
     * onPaymentAdded; null when the extra is absent.
     */
    private String formType;
    private TaxDataAdapter taxDataAdapter;


    private PaymentMethod paymentMethod;

    /**
     * The two extra keys must match the ones read in onCreate, or both values arrive as null.
     */
    public static Intent createIntent(Context context, PaymentMethod paymentMethod, String formType) {
        Intent intent = new Intent(context, SelectTaxdataActivity.class);
        intent.putExtra("payment_extra", paymentMethod);
        intent.putExtra("extra_form", formType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These run before setView and onStart, so a data or loading callback from onStart
        // already finds the adapter and refresh layout. They need selectTaxDataPresenter and
        // dialogManager to be non-null at this point.
        setupRecyclerView();
        setupToolbar();

        // With no intent, formType and paymentMethod stay null, the presenter gets no payment
        // method, and onPaymentAdded later falls through to MainActivity.
        if (getIntent() != null) {
            formType = getIntent().getStringExtra("extra_form");

            // This is handed to the presenter before setView and onStart, so it is in place
            // when the presenter starts.
            paymentMethod = getIntent().getParcelableExtra("payment_extra");
            selectTaxDataPresenter.setPaymentMethod(paymentMethod);
        }

        // setView comes before onStart so that callbacks made during start reach this activity.
        selectTaxDataPresenter.setView(this);
        selectTaxDataPresenter.onStart();
    }

    private void setupRecyclerView() {
        // The dialog manager is given this activity here, before any error dialog can be shown.
        dialogManager.setActivity(this);
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setHasFixedSize(true);
        // The adapter gets the presenter directly, so row actions reach the presenter without
        // going through this activity.
        taxDataAdapter = new TaxDataAdapter(selectTaxDataPresenter);
        recyclerView.setAdapter(taxDataAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollPosition = 0;
                // Reads the top edge of the first visible child. At rest it is 0, which keeps
                // refresh on; scrolled down it might be -40, which turns refresh off so a downward
                // drag scrolls the list instead. With no children the value stays 0.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    scrollPosition = recyclerView.getChildAt(0).getTop();
                }
                swipeRefreshLayout.setEnabled(scrollPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_tax_data;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // If there is no action bar, none of the toolbar setup runs, including the title and the
        // close listener.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden because the title is shown in tvToolbarTitle instead.
            actionBar.setDisplayShowTitleEnabled(false);

            tvToolbarTitle.setText(R.string.select_tax_data_title);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The close icon replaces the up arrow, and tapping it finishes the screen rather than
            // navigating up.
            Drawable normalDrawable = ContextCompat.getDrawable(this, R.drawable.ic_close);
            actionBar.setHomeAsUpIndicator(normalDrawable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from CreateTaxDataActivity reloads the list.
        selectTaxDataPresenter.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(this, R.color.colorToolbarItem));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Save hands submission to the presenter; the result arrives later through
            // onPaymentAdded, showError or showMissingTaxData.
            case com.renmefen.customer.app.R.id.action_save: {
                selectTaxDataPresenter.submit();
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void setUp() {
        // Fills selectTaxDataPresenter and dialogManager from the app component.
        RenmefenApplication.appComponent.inject(this);
    }

    @Override
    public void showTaxData(List<TaxData> taxData) {
        // The list container is made visible once data arrives, even when the list is empty.
        vList.setVisibility(View.VISIBLE);
        taxDataAdapter.setItems(taxData);
    }

    @Override
    public void showTaxDataLoadError() {
        // Retry reloads through the same onResume path as pull-to-refresh; Close only dismisses.
        dialogManager.showResourceDialogWithListener(R.string.connection_error, R.string.retry, R.string.close, new DialogManager.DialogListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                //retry
                selectTaxDataPresenter.onResume();
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
    }

    @Override
    public void showLoading() {
        // Posting defers setRefreshing to the view's message queue, so it runs after the current
        // pass even when called during onCreate.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(String errorCode) {
        LogUtils.error(TAG, "Error: " + errorCode);
        // A null or empty code shows the generic error. The two known codes map to their own
        // messages, and any other code is shown as raw text; for example "CARD_DECLINED" shows the
        // declined-card text.
        if (TextUtils.isEmpty(errorCode)) {
            dialogManager.showResourceDialog(R.string.generic_error, R.string.ok, R.string.close);
            return;
        }

        switch (errorCode) {
            case "TAXDATA_IN_USE": {
                dialogManager.showResourceDialog(R.string.dialog_tax_data_error_in_use, R.string.ok, R.string.close);
                break;
            }
            case "CARD_DECLINED": {
                dialogManager.showResourceDialog(R.string.dialog_card_error_declined, R.string.ok, R.string.close);
                break;
            }
            default: {
                dialogManager.showMessageDialog(errorCode, R.string.ok, R.string.close);
                break;
            }
        }

    }

    @Override
    public void onPaymentAdded() {
        Intent intent;
        // "from_booking" returns to BookingActivity, "from_pickup" to PickupActivity, and anything
        // else, including null, to MainActivity.
        if ("from_booking".equals(formType))
            intent = BookingActivity.createIntent(this, null);
        else if ("from_pickup".equals(formType))
            intent = PickupActivity.createIntent(this);
        else
            intent = MainActivity.createIntent(this);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target screen and removes
        // the screens above it, and this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMissingTaxData() {
        dialogManager.showResourceDialog(R.string.missing_tax_data, R.string.ok, R.string.close);
    }

    @Override
    public void showAddCard(PaymentMethod paymentMethod) {
        // This screen is not finished, so it is resumed, and onResume reloads, when the create
        // screen closes.
        Intent intent = CreateTaxDataActivity.createIntent(this, paymentMethod, formType);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the base teardown, so no callback reaches the activity after
        // this point.
        selectTaxDataPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same reload as onResume.
        selectTaxDataPresenter.onResume();
    }

}
