/*
 * Shows the user's payment methods in a sticky-header list, with pull-to-refresh, an empty state,
 * an add action and a bottom sheet for each method, and acts as the view for PaymentPresenter.
 * Dependencies are injected in onViewCreated before the views are set up and before the presenter
 * is attached and started. presenter.onResume is called on resume, on pull-to-refresh, from the
 * load-error retry and for one activity result. The presenter answers through showPaymentMethods,
 * the loading methods and the error dialogs, and the bottom sheet passes the chosen action back to
 * it.
 */
package com.renmefen.customer.app.modules.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.renmefen.customer.app.modules.createpayment.CreatePaymentActivity;
import com.renmefen.customer.app.modules.createpayment.EditPaymentActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.payment.adapters.PaymentMethodsAdapter;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.creditcard.CreditCardUtil;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.presentation.presenters.payment.PaymentPresenter;

import java.util.List;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class PaymentListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PaymentPresenter.View {

    /**
     * Both injected fields are filled by injectDependencies during onViewCreated, so they are null
     * before the view exists.
     */
    @Inject
    PaymentPresenter presenter;
    @Inject
    DialogManager dialogManager;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.payment_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_list)
    TextView emptyList;

    @BindView(R.id.vList)
    View vList;
    @BindView(R.id.vEmptyList)
    View vEmptyList;

    /**
     * Created during setupViews, which runs before the presenter receives this view, so
     * showPaymentMethods finds it set.
     */
    private PaymentMethodsAdapter adapter;

    public static PaymentListFragment newInstance() {
        return new PaymentListFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, the add item inflated in onCreateOptionsMenu is not shown.
        setHasOptionsMenu(true);
    }

    /**
     * The add and edit screens come back here without a result, so the list is reloaded on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDetach() {
        // Drops the presenter's reference to this fragment before the fragment leaves its
        // activity.
        presenter.detachView();
        super.onDetach();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsManager.trackScreenView("PaymentsScreen");
        // Injection must come before dialogManager.setActivity and setupViews, which hands the
        // presenter to the adapter. setupViews must come before initPresenter, so the list and
        // adapter exist before the presenter can call back.
        injectDependencies();
        dialogManager.setActivity(getActivity());
        setupViews();
        ((MainActivity) getActivity()).showTitle(getString(R.string.payment_methods_title));
        initPresenter();
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.onStart();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), R.color.colorToolbarItem));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        // Returns true so the add item is treated as handled here and not passed on to the
        // superclass.
        if (id == R.id.add) {
            startActivity(CreatePaymentActivity.createIntent(getContext()));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        setupListeners();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setHasFixedSize(true);
        adapter = new PaymentMethodsAdapter(presenter);
        recyclerView.setAdapter(adapter);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The first child's top is 0 or more only when the first laid-out row starts at or
                // below the list's top edge. For example, a 100 px row scrolled up by 30 px has a
                // top of -30, which turns refresh off. With no children the value is 0, which
                // keeps refresh on.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();

                // Pull-to-refresh is only allowed while the list is scrolled to the top.
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 with RESULT_OK goes through the same presenter.onResume path as returning
        // to the screen. Other results reach only the superclass.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            presenter.onResume();
        }
    }

    @Override
    public void onRefresh() {
        presenter.onResume();
    }

    public void injectDependencies() {
        RenmefenApplication application = (RenmefenApplication) getActivity().getApplication();
        application.getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_payment_list;
    }

    @Override
    public void showPaymentMethods(List<PaymentMethod> paymentList) {
        // A null or empty list shows the empty view and does not touch the adapter. A non-empty
        // list swaps the views back and replaces the adapter's data.
        if (paymentList == null || paymentList.isEmpty()) {
            vList.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vList.setVisibility(View.VISIBLE);
            vEmptyList.setVisibility(View.GONE);
            adapter.setPaymentMethods(paymentList);
        }
    }

    @Override
    public void showLoadError() {
        // The positive button retries through presenter.onResume. The negative button only closes
        // the dialog.
        dialogManager.showResourceDialogWithListener(R.string.something_went_wrong,
                R.string.ok,
                R.string.close,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(final DialogFragment dialog) {
                        presenter.onResume();
                    }

                    @Override
                    public void onNegative(final DialogFragment dialog) {
                    }
                });
    }

    @Override
    public void showChooseError() {
        dialogManager.showResourceDialog(R.string.payment_choose_error,
                R.string.ok,
                R.string.close);
    }

    @Override
    public void showRemoveError() {
        dialogManager.showResourceDialog(R.string.payment_remove_error,
                R.string.ok,
                R.string.close);
    }

    @Override
    public void showPaymentMethod(final PaymentMethod paymentMethod) {
        String title = CreditCardUtil.getDisplayTitle(paymentMethod);

        // Active and inactive methods get different menus. The listener receives the clicked
        // item's id, so a case can fire only if that item exists in the chosen menu.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                .title(title)
                .sheet(paymentMethod.isActive() ? R.menu.menu_payment_method_active : R.menu.menu_payment_method_inactive)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        switch (i) {
                            case R.id.view:
                                presenter.onPaymentMethodClicked(paymentMethod);
                                break;
                            case R.id.choose:
                                presenter.choosePaymentMethod(paymentMethod.getId());
                                break;
                            case R.id.edit:
                                // Editing is refused for a brand equal to business in any letter
                                // case, so "Business" is refused too. When getActivity is null,
                                // neither branch does anything.
                                if (getActivity() != null && !"business".equalsIgnoreCase(paymentMethod.getBrand())) {
                                    getActivity().startActivity(EditPaymentActivity.createIntent(getActivity(), paymentMethod));
                                } else {
                                    if (getActivity() != null) {
                                        showBusinessEditError();
                                    }
                                }
                                break;
                        }
                    }
                });
        BottomSheet bottomSheet = builder.build();
        // The edit item's title is set after build and before show: add billing when the method
        // has no tax data id, and edit billing otherwise.
        MenuItem item = bottomSheet.getMenu().findItem(R.id.edit);
        if (paymentMethod.getTaxDataId() == null) {
            item.setTitle(R.string.payment_add_billing);
        } else {
            item.setTitle(R.string.payment_edit_billing);
        }
        bottomSheet.show();
    }

    private void showBusinessEditError() {
        dialogManager.showResourceDialog(R.string.business_method_edit_error,
                R.string.ok,
                R.string.close);
    }

    @Override
    public void showBusinessError() {
        dialogManager.showResourceDialog(R.string.business_method_error,
                R.string.ok,
                R.string.close);
    }

    @Override
    public void showError(final String paymentMethodId) {
        // Asks for confirmation and calls removePaymentMethod with this id only from the action
        // callback.
        dialogManager.showActionDialog(
                getString(R.string.remove_payment_method_title),
                getString(R.string.remove_payment_method_message),
                getString(R.string.ok),
                getString(R.string.cancel),
                new DialogManager.Callback() {
                    @Override
                    public void onAction() {
                        presenter.removePaymentMethod(paymentMethodId);
                    }
                });
    }

    @Override
    public void showLoading() {
        // Posted to the view's message queue, so setRefreshing(true) runs on a later pass of the
        // UI thread rather than inside this call.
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
