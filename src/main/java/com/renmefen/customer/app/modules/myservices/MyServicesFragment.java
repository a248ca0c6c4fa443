/*
 * Shows the user's services in a pull-to-refresh list and swaps to an empty-state view when there
 * are none. The presenter drives it. onViewCreated builds the adapter, listeners and RecyclerView,
 * then registers the fragment as the view and calls onStart. Pull-to-refresh and the error
 * dialog's retry both call onResume. The presenter answers through showServices, showLoading,
 * hideLoading, showError and showService. Dependencies are injected in onCreate, so they exist
 * before any view setup uses them, and the presenter is detached in onDetach.
 */
package com.renmefen.customer.app.modules.myservices;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.myservices.adapter.RenmefenServicesAdapter;
import com.renmefen.customer.app.modules.servicedetails.ServiceDetailsActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.myservices.MyServicesPresenter;

import java.util.List;

import javax.inject.Inject;

public class MyServicesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyServicesPresenter.View {

    /**
     * The formatted tag also serves as the screen name tracked in onViewCreated.
     */
    private static final String logTag = LogUtils.formatTag(MyServicesFragment.class.getSimpleName());

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.empty_list)
    TextView emptyList;
    @BindView(R.id.v_list) View vList;
    @BindView(R.id.v_empty_list) View vEmptyList;
    @Inject
    MyServicesPresenter mPresenter;
    @Inject
    DialogManager mDialogManager;

    private RenmefenServicesAdapter adapter;

    public static MyServicesFragment newInstance() {
        return new MyServicesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is tracked twice: once here under a fixed name, and again in onViewCreated
        // under logTag each time the view is built.
        AnalyticsManager.trackScreenView("HistoryScreen");
        setHasOptionsMenu(true);
        // Injection reads the host activity's Application; onCreate runs after the fragment is
        // attached, so getActivity is available here.
        injectDependencies();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_services;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsManager.trackScreenView(logTag);
        // The dialog manager is pointed at the current activity before loadServices can lead to
        // showError.
        mDialogManager.setActivity(getActivity());
        // Views and the adapter must exist before loadServices, because the presenter may call
        // showServices or showLoading as soon as onStart runs.
        setupViews();
        ((MainActivity)getActivity()).showTitle(getString(R.string.my_services_title));
        loadServices();
    }

    private void loadServices() {
        mPresenter.setView(this);
        mPresenter.onStart();
    }

    public void injectDependencies() {
        ((RenmefenApplication)getActivity().getApplication()).getAppComponent().inject(this);
    }

    private void setupViews() {
        // The adapter is created before setupRecyclerView attaches it. It receives the presenter
        // so each row can report taps.
        createAdapter();
        setupListeners();
        setupRecyclerView();
    }

    private void createAdapter() {
        adapter = new RenmefenServicesAdapter(mPresenter);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only allow pull-to-refresh while the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 :
                                recyclerView.getChildAt(0).getTop();
                // If the first visible row's top is at -12 px, the list is scrolled down and
                // refresh is disabled. At 0, or with no children, the value is 0 and refresh is
                // enabled.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe reloads through the presenter's onResume rather than onStart.
        mPresenter.onResume();
    }


    @Override
    public void showServices(List<RenmefenService> services) {
        // Null and empty are treated alike. In that case the adapter is not updated, so it keeps
        // its previous rows behind the hidden list.
        if(services!=null && !services.isEmpty()) {
            vList.setVisibility(View.VISIBLE);
            vEmptyList.setVisibility(View.GONE);
            adapter.setServices(services);
        } else {
            vList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onDetach() {
        mPresenter.detachView();
        super.onDetach();
    }

    @Override
    public void showError() {
        mDialogManager.showResourceDialogWithListener(R.string.something_went_wrong,
                R.string.retry, R.string.close, new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        // Retry reloads through the same call as pull-to-refresh; Close does
                        // nothing.
                        mPresenter.onResume();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {

                    }
                });
    }

    @Override
    public void showService(RenmefenService service) {
        // Opens the details screen for the service a row reported through onServiceSelected.
        ServiceDetailsActivity.start(getContext(), service, true);
    }

    @Override
    public void showLoading() {
        // Posting queues the change on the view's UI-thread message queue, so it runs after
        // pending layout work whichever thread the presenter calls from.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
