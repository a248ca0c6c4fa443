/*
 * Shows the user's vehicles in a pull-to-refresh list, or an empty panel when there are none, and
 * acts as the view that a MyCarsPresenter drives. The presenter and dialog manager are injected in
 * onCreate. onViewCreated then builds the adapter, listeners and recycler view, and only
 * afterwards hands itself to the presenter and starts it; onDetach detaches it again.
 * Pull-to-refresh, a successful return with request code 5 and the retry button of the load error
 * dialog all ask the presenter to reload through onResume. Row taps go to the presenter, and
 * showVehicle opens a bottom sheet whose choices go back to the presenter or open the vehicle
 * form.
 */
package com.renmefen.customer.app.modules.mycars;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cocosw.bottomsheet.BottomSheet;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.carsform.VehicleFormActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.mycars.adapter.VehiclesAdapter;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.domain.entities.Vehicle;
import com.renmefen.customer.presentation.presenters.mycars.MyCarsPresenter;

import java.util.List;

import javax.inject.Inject;

public class MyCarsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        MyCarsPresenter.View {

    public static MyCarsFragment newInstance() {
        return new MyCarsFragment();
    }

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_list)
    TextView emptyList;

    @BindView(R.id.v_list)
    View vList;
    @BindView(R.id.v_empty_list)
    View vEmptyList;

    private VehiclesAdapter adapter;

    @Inject
    MyCarsPresenter mPresenter;

    @Inject
    DialogManager mDialogManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this flag onCreateOptionsMenu is not called for this fragment, so the add action
        // would not appear.
        setHasOptionsMenu(true);

        // Injection needs getActivity(), and the injected presenter and dialog manager are first
        // used in onViewCreated, which runs after this.
        inject();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // track screen view
        AnalyticsManager.trackScreenView("CarsScreen");

        // The dialog manager is given the current activity each time the view is created, before
        // any error dialog can be requested.
        mDialogManager.setActivity(getActivity());

        // Views and adapter are set up before initPresenter, so they already exist when the
        // presenter starts and may call back into showLoading or showVehicles.
        setupViews();

        ((MainActivity) getActivity()).showTitle(getString(R.string.drawer_menu_cars));
        
        initPresenter();
    }

    @Override
    public void onDetach() {
        // Paired with setView in onViewCreated, this keeps the presenter from calling back into a
        // fragment that is no longer attached.
        mPresenter.detachView();

        super.onDetach();
    }

    private void initPresenter() {

        // setView must come before onStart so that the presenter has a view to report to.
        mPresenter.setView(this);

        mPresenter.onStart();
    }


    /**
     * Requires an attached activity whose Application is a RenmefenApplication; otherwise
     * getActivity() or the cast fails.
     */
    public void inject() {
        ((RenmefenApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_cars;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mycars, menu);
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getContext(), R.color.main_menu_cars_item_color));
        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Runs on every selection, before the id is checked, so the menu is rebuilt whether or not
        // this fragment handles the item.
        getActivity().invalidateOptionsMenu();

        switch (item.getItemId()) {
            case R.id.action_add:

                VehicleFormActivity.startFromFragment(getContext(), this);

                return true;

            default:

                break;
        }

        // Ids not handled above fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up views and listeners
     */
    private void setupViews() {
        createAdapter();
        setupListeners();
        setupRecyclerView();
    }

    /**
     * Creates the adapter for the recycler view
     */
    private void createAdapter() {
        adapter = new VehiclesAdapter(mPresenter);
    }

    /**
     * Setup recycler view
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Setup the events for views
     */
    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        //To properly enable/disable pull to refresh widget
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // getChildAt(0) is the first laid-out row, and its top goes negative once the list
                // is scrolled down. For example, a top of -40 disables refresh and a top of 0
                // enables it. An empty list counts as 0, so refresh stays enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView
                        .getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5 together with RESULT_OK reloads. Cancelled returns and other codes
        // leave the list as it is.
        if (requestCode == 5 && resultCode
                == Activity.RESULT_OK) {
            // onResume is the reload entry point here, shared with onRefresh and the error
            // dialog's retry button.
            mPresenter.onResume();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onResume();
    }

    @Override
    public void showVehicle(final Vehicle vehicle) {
        // Active and inactive vehicles get different action menus. The handler below covers
        // set-active, delete and edit, and ignores any other id.
        int states = vehicle.isActive() ? R.menu.menu_mycars_contextual_active : R.menu.menu_mycars_contextual_inactive;
        // The title is brand and model joined by a space, for example "Ford Focus"; string
        // concatenation would render a null part as the text null.
        new BottomSheet.Builder(getActivity()).title(vehicle.getBrand() + " " + vehicle.getModel()).sheet(states)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case R.id.action_set_active:
                                // Both presenter actions identify the vehicle by its licence plate
                                // only.
                                mPresenter.chooseVehicle(vehicle.getLicensePlate());
                                break;
                            case R.id.action_delete:
                                mPresenter.removeVehicle(vehicle.getLicensePlate());
                                break;
                            case R.id.action_edit:
                                // MyCarsFragment.this is needed because a plain this here would be
                                // the anonymous listener.
                                VehicleFormActivity.startWithVehicle(getContext(), MyCarsFragment.this, vehicle);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
        
    }

    @Override
    public void showVehicles(List<Vehicle> vehiclesList) {

        // A null or empty list only swaps the two panels. The adapter keeps its previous rows,
        // which stay hidden behind the empty panel.
        if (vehiclesList == null || vehiclesList.isEmpty()) {
            vList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vList.setVisibility(View.VISIBLE);
            vEmptyList.setVisibility(View.GONE);
            // The adapter copies the items, so later changes to vehiclesList do not reach it.
            adapter.updateVehicles(vehiclesList);
        }
    }

    @Override
    public void showError() {
        // getString needs the fragment to be attached, so an error that arrives after detaching is
        // dropped without a dialog.
        if (!isAdded()) {
            return;
        }
        // show a dialog
        mDialogManager.showMessageDialogWithListener(getString(R.string.error_load_vehicles), R.string.string_try_again, R.string.cancel, new DialogManager.DialogListener() {

            @Override
            public void onPositive(DialogFragment dialog) {
                // Retry reloads through the same path as pull-to-refresh, and cancel does nothing.
                mPresenter.onResume();
            }

            @Override
            public void onNegative(DialogFragment dialog) {

            }
        });
    }

    @Override
    public void showChooseError() {
        // show a dialog
        mDialogManager.showMessageDialog(getString(R.string.error_choosing_vehicle), R.string.ok, R.string.cancel);

    }

    @Override
    public void showRemoveError() {
        // show a dialog
        mDialogManager.showMessageDialog(getString(R.string.error_removing_vehicle), R.string.ok, R.string.cancel);

    }

    @Override
    public void showLoading() {
        // setRefreshing is posted to the view's message queue instead of being called directly, so
        // it runs after the current layout pass. This lets the spinner appear even when loading
        // starts before the view is laid out.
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
}
