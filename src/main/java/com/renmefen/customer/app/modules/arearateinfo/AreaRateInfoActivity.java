/*
 * Shows the rates of one cover area: its icon, name, opening hours and a list of rates. onCreate
 * injects the presenter and dialog manager, builds the toolbar and list, then passes the area id
 * from the launching intent to the presenter and starts it. The presenter reports back through
 * showLoading, hideLoading, showCoverArea and showError. A failed load offers a retry that calls
 * the presenter's onResume, and onDestroy detaches the view.
 */
package com.renmefen.customer.app.modules.arearateinfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.arearateinfo.adapter.RatesListAdapter;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.presentation.presenters.arearateinfo.AreaRateInfoPresenter;

import io.intercom.android.sdk.R;

import javax.inject.Inject;

public class AreaRateInfoActivity extends BaseActivity implements AreaRateInfoPresenter.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView list;
    @BindView(R.id.iv_area_icon)
    ImageView ivAreaIcon;
    @BindView(R.id.rates_progress)
    View mProgressView;
    @BindView(R.id.rates_form)
    View mFormView;
    @BindView(R.id.area_schedule)
    TextView areaSchedule;
    /**
     * Filled in by setUp; initViews and initPresenter both dereference these two fields, so
     * injection has to come first.
     */
    @Inject
    AreaRateInfoPresenter mPresenter;
    @Inject
    DialogManager mDialogManager;

    /**
     * Created in setupRecyclerView; showCoverArea replaces its rates.
     */
    private RatesListAdapter adapter;

    /**
     * Opens the rates of one area; getAreaId reads the id back under the same key.
     */
    public static void start(Activity activity, String areaId) {
        Intent intent = new Intent(activity, AreaRateInfoActivity.class);
        intent.putExtra("area_id_extra", areaId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("AreaRatesScreen");
        // Order matters: setUp injects the fields used by the next two calls, and initPresenter
        // sets the view and area id before onStart so the presenter's callbacks reach this
        // activity.
        setUp();
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Undoes the setView from initPresenter before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }

    private void initPresenter() {
        mPresenter.setView(this);
        mPresenter.setAreaId(getAreaId());
        mPresenter.onStart();
    }

    private void initViews() {
        // Gives the dialog manager this activity, which showError's retry dialog relies on.
        mDialogManager.setActivity(this);
        setupToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RatesListAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication())
                .getAppComponent()
                .inject(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Without a support action bar, everything here is skipped, including the title text and
        // the close icon.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The built-in title is hidden; toolbarTitle carries the text instead, and
            // showCoverArea later appends the area name.
            supportActionBar.setDisplayShowTitleEnabled(false);
            toolbarTitle.setText(getString(R.string.area_rates_title));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation button goes through onBackPressed, so closing from the
                    // toolbar sets the same result as the back key.
                    onBackPressed();
                }
            });
            supportActionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
        }
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with an empty intent, however the screen is closed.
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        finish();
    }

    public void showProgress(final boolean show) {
        // Cross-fades the form and the progress view: the one being shown fades to alpha 1 and the
        // other to 0. Visibility is set once at the start and again when each fade ends.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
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

    @Override
    public void showCoverArea(CoverArea coverArea) {
        // A null area leaves the screen as it is.
        if (coverArea == null) return;
        // Icon keys match exactly and case-sensitively; any other key, including null, falls back
        // to the default icon.
        if (TextUtils.equals(coverArea.getIcon(), "plane_1")) {
            ivAreaIcon.setImageResource(R.drawable.area_icon_plane);
        } else if (TextUtils.equals(coverArea.getIcon(), "train_1")) {
            ivAreaIcon.setImageResource(R.drawable.area_icon_train);
        } else if (TextUtils.equals(coverArea.getIcon(), "T1")) {
            ivAreaIcon.setImageResource(R.drawable.area_icon_t1);
        } else if (TextUtils.equals(coverArea.getIcon(), "T2")) {
            ivAreaIcon.setImageResource(R.drawable.area_icon_t2);
        } else if (TextUtils.equals(coverArea.getIcon(), "T4")) {
            ivAreaIcon.setImageResource(R.drawable.area_icon_t4);
        } else {
            ivAreaIcon.setImageResource(R.drawable.ic_default);
        }
        // Appends a space and the area name to the same title that setupToolbar set.
        toolbarTitle.setText(getString(R.string.area_rates_title) + " " + coverArea.getName());
        adapter.setRates(coverArea.getRates());
        // The open and close hours fill the two placeholders of the area_schedule string, in that
        // order.
        areaSchedule.setText(getString(R.string.area_schedule, coverArea.getOpenHour(), coverArea.getCloseHour()));
    }

    @Override
    public void showError() {
        mDialogManager.showResourceDialogWithListener(
                R.string.connection_error,
                R.string.retry,
                R.string.close,
                new DialogManager.DialogListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                // Retry asks the presenter to load again through onResume; choosing close only
                // dismisses the dialog.
                mPresenter.onResume();
            }

            @Override
            public void onNegative(DialogFragment dialog) {
            }
        });
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    private String getAreaId() {
        // Requires the intent to carry extras, as start provides; without them getExtras returns
        // null. A missing key gives a null id.
        return getIntent().getExtras().getString("area_id_extra");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_area_rate_info;
    }

}
