/*
 * Shows a list of cities from the injected presenter and opens the main screen for the city the
 * user picks. onCreate injects dependencies, gives the dialog manager this activity, builds the
 * list, and only then attaches itself to the presenter and starts it. The presenter calls back
 * through the View methods to show loading, show the cities or show the error dialog. Row clicks
 * go from the adapter straight to the presenter, which answers with onCitySelected.
 */
package com.renmefen.customer.app.modules.cityselector;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.cityselector.adapter.CitiesAdapter;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.presentation.presenters.cityselector.CitySelectorPresenter;

import java.util.List;

import javax.inject.Inject;

public class CitySelectorActivity extends BaseActivity implements CitySelectorPresenter.View {

    @BindView(R.id.city_recycler_view)
    RecyclerView citiesRecyclerView;
    @BindView(R.id.loading_view)
    View loadingView;

    @Inject
    CitySelectorPresenter mPresenter;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    DialogManager mDialogManager;

    private CitiesAdapter citiesAdapter;

    /**
     * The order matters: setUp must fill the injected fields before mDialogManager and mPresenter
     * are used, and the adapter must exist before startPresenter, because the presenter may call
     * showCities on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("CitySelectorScreen");
        setUp();
        mDialogManager.setActivity(this);
        initViews();
        startPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CitySelectorActivity.class);
        context.startActivity(starter);
    }

    /**
     * Detaching before super.onDestroy stops later presenter callbacks from reaching views that
     * are being torn down.
     */
    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void initViews() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        citiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the presenter so each row's click goes straight to selectCity.
        this.citiesAdapter = new CitiesAdapter(mPresenter, mImageLoader);
        this.citiesRecyclerView.setHasFixedSize(true);
        this.citiesRecyclerView.setAdapter(this.citiesAdapter);
    }

    private void startPresenter() {
        // The view is set before onStart, so the first callbacks from onStart already have a
        // target.
        mPresenter.setView(this);
        mPresenter.onStart();
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void showEmptyState() {
        mDialogManager.showResourceDialogWithListener(R.string.loading_error_message,
                R.string.loading_error_ok, R.string.close,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialogFragment) {
                        mPresenter.onResume();
                    }

                    @Override
                    public void onNegative(DialogFragment dialogFragment) {
                        // Do nothing
                    }
                });
    }

    @Override
    public void showCities(List<City> cities) {
        this.citiesAdapter.replaceCities(cities);
    }

    @Override
    public void onCitySelected(City city) {
        finish();
        MainActivity.launchWithCity(this, city);
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_city_selector;
    }

    /**
     * The two views swap places. With loading true, the recycler is set to GONE and faded to alpha
     * 0, and the loading view is set to VISIBLE and faded to alpha 1. False does the opposite.
     * Each listener sets the same visibility again when its fade ends.
     */
    public void setLoading(final boolean loading) {
        // The platform's short animation time is used, so both fades run for the same length.
        int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        citiesRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        citiesRecyclerView.animate().setDuration(duration).alpha(loading ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                citiesRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        loadingView.animate().setDuration(duration).alpha(loading ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }
}
