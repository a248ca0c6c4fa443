/*
 * Lets the user pick one parking type from a list supplied by the caller, and returns the choice
 * as an activity result. start packs the types and the current selection id into the intent.
 * onCreate injects dependencies, builds the toolbar and list, then hands the types to the
 * presenter, which answers with showParkingTypes or showEmpty. showParkingType finishes with
 * RESULT_OK and the chosen type. Back or the close icon finishes with RESULT_CANCELED, and
 * onDestroy detaches the presenter.
 */
package com.renmefen.customer.app.modules.parkingselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.parkingselector.adapter.ParkingTypeListAdapter;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.ParkingType;
import com.renmefen.customer.presentation.presenters.parkingselector.ParkingSelectorPresenter;

import io.intercom.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ParkingSelectorActivity extends BaseActivity implements ParkingSelectorPresenter.View {
    private static final String EXTRA_PARKING_TYPES = "parking_types_extra";
    /**
     * One key serves two roles: the incoming selection is a String id, but the result sent back in
     * showParkingType holds a ParkingType object, so the caller reading the result must expect the
     * object.
     */
    private static final String EXTRA_SELECTED_PARKING_TYPE = "selected_parking_type_extra";

    @Inject ParkingSelectorPresenter mPresenter;
    @Inject ImageLoader mImageLoader;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.vEmptyList) View vEmptyList;

    private ParkingTypeListAdapter adapter;

    public static void start(Activity context, ArrayList<ParkingType> types, String selectedType) {
        Intent intent = new Intent(context, ParkingSelectorActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PARKING_TYPES, types);
        intent.putExtra(EXTRA_SELECTED_PARKING_TYPE, selectedType);
        // startActivityForResult is used so the caller's onActivityResult receives this screen's
        // result under request code 7.
        context.startActivityForResult(intent, 7);
    }

    /**
     * Initializes view and presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("ParkingSelectorScreen");
        // The order matters. setUp injects mPresenter and mImageLoader, which setupRecyclerView
        // passes to the adapter and initPresenter uses. The adapter must exist before onStart
        // calls back into showParkingTypes.
        setUp();
        setupUi();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void setupUi() {
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // If no action bar is available after setSupportActionBar, all of the toolbar setup is
        // skipped, including the title text and the close icon.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbarTitle.setText(getString(R.string.parking_selector_title));
            // Navigation clicks go through onBackPressed, so tapping the close icon also returns
            // RESULT_CANCELED.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_close);
            actionBar.setHomeAsUpIndicator(drawable);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same presenter and image loader that were injected in setUp, so
        // this line must run after injection.
        adapter = new ParkingTypeListAdapter(mPresenter, mImageLoader);
        mRecyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        mPresenter.setView(this);
        // The types are handed over before onStart so the presenter has a list to act on. The list
        // is null if the intent carried no such extra.
        mPresenter.setParkingTypes(getParkingTypes());
        mPresenter.onStart();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_parking_selector;
    }

    @Override
    public void setUp() {
        ((RenmefenApplication)getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        // The cancel result carries an empty intent with no extras.
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    private List<ParkingType> getParkingTypes() {
        return getIntent().getParcelableArrayListExtra(EXTRA_PARKING_TYPES);
    }

    private String getSelectedParkingType() {
        return getIntent().getStringExtra(EXTRA_SELECTED_PARKING_TYPE);
    }

    /**
     * The loading callbacks do nothing, because this screen has no progress view.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showParkingTypes(List<ParkingType> types) {
        mRecyclerView.setVisibility(View.VISIBLE);
        vEmptyList.setVisibility(View.GONE);
        adapter.setTypes(types);
        // The selection id is read from the intent on every call and applied after the adapter's
        // list has been replaced. It is null if start was given null.
        adapter.setSelectedTypeId(getSelectedParkingType());
    }

    @Override
    public void showParkingType(ParkingType cards) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_PARKING_TYPE, cards);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showEmpty() {
        // This mirrors showParkingTypes: after either call, exactly one of the list and the empty
        // view is visible.
        mRecyclerView.setVisibility(View.GONE);
        vEmptyList.setVisibility(View.VISIBLE);
    }
}
