/*
 * Shows the user's promotion credit and promo codes, and lets them add a code. onCreate fills the
 * presenter and dialog manager from the application component. onViewCreated sets up the list and
 * title, then attaches to the presenter and starts it, and the presenter reports back through the
 * show and hide callbacks. The add menu item opens a text dialog whose non-empty result shows
 * progress and goes to applyPromoCode. Error codes from the presenter are turned into dialogs.
 */
package com.renmefen.customer.app.modules.promotions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.promotions.adapter.PromoCodeListAdapter;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.presentation.presenters.promotions.PromotionsPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's View; every visible change is driven by the presenter calling the
 * methods below.
 */
public class PromotionsFragment extends BaseFragment implements PromotionsPresenter.View {

    /**
     * Takes no arguments, so there is no Bundle to restore.
     */
    public static PromotionsFragment newInstance() {
        PromotionsFragment fragment = new PromotionsFragment();
        return fragment;
    }

    /**
     * Filled by inject() in onCreate; null before that.
     */
    @Inject
    PromotionsPresenter mPresenter;
    @Inject
    DialogManager mDialogManager;

    /**
     * The bound views must be set before onViewCreated runs, because setupRecyclerView and the
     * show callbacks use them directly.
     */
    @BindView(R.id.tv_credits) TextView tvCredits;
    @BindView(R.id.progress_view) View mProgressView;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty_list) View emptyList;

    /**
     * Created only in setupRecyclerView, so showPromoCodes fails if the presenter reports codes
     * before onViewCreated.
     */
    private PromoCodeListAdapter promoCodeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses both injected fields; getActivity is available
        // here because the fragment is already attached.
        inject();
        // Without this, onCreateOptionsMenu is not called and the add button never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        // Detaching from the presenter stops callbacks from reaching a fragment that is no longer
        // attached.
        mPresenter.detachView();
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsManager.trackScreenView("DiscountsScreen");
        // The dialog manager needs the current activity to show any of the dialogs below.
        mDialogManager.setActivity(getActivity());
        setupViews();
        ((MainActivity) getActivity()).showTitle(getString(R.string.promotions_title));
        // The presenter is started last so that the adapter and views exist when its first
        // callback arrives.
        bindAndLoadPresenter();
    }

    private void bindAndLoadPresenter() {
        mPresenter.setView(this);
        mPresenter.onStart();
    }

    private void setupViews() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        promoCodeAdapter = new PromoCodeListAdapter(getContext());
        mRecyclerView.setAdapter(promoCodeAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add, menu);
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), R.color.colorToolbarItem));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu is invalidated on every selection, before the id is checked, including items
        // handled by super.
        getActivity().invalidateOptionsMenu();
        switch (item.getItemId()) {
            case R.id.add:
                DialogManager.StringCallback stringCallback = new DialogManager.StringCallback() {
                    @Override
                    public void onStringEntered(String string) {
                        // Null or empty input is ignored, so no progress is shown and no request
                        // is made.
                        if (!TextUtils.isEmpty(string)) {
                            showProgress(true);
                            mPresenter.applyPromoCode(string);
                        }
                    }
                };
                // The title comes from a resource, and the prefilled text and hint are both empty.
                mDialogManager.showPrefilledInputDialog(getString(R.string.promo_add_title), "", "", stringCallback);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_promotions;
    }

    public void inject() {
        ((RenmefenApplication)getActivity().getApplication()).getAppComponent().inject(this);
    }

    /**
     * The isAdded guard avoids getResources on a detached fragment. Visibility is set at once and
     * then again when the fade ends; for show false, the view goes GONE immediately, fades to
     * alpha 0, and stays GONE.
     */
    public void showProgress(final boolean show) {
        if (isAdded()) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void showCredit(Float credit) {
        if (isAdded()) {
            // The float credit is formatted through the price_format resource.
            tvCredits.setText(getString(R.string.price_format, credit));
        }
    }

    @Override
    public void showPromoCodes(List<PromoCode> promoCodes) {
        // A null or empty list hides the recycler and shows the empty layout, without touching the
        // adapter, so older rows stay in it but hidden.
        if (promoCodes != null && !promoCodes.isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyList.setVisibility(View.GONE);
            promoCodeAdapter.setPromoCodes(promoCodes);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            emptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPromotions(final Promotions promotions) {
        // A null Promotions is ignored. Otherwise the list is refreshed and a dialog is always
        // shown, with an empty body when the message is empty.
        if (promotions != null && isAdded()) {
            showPromoCodes(promotions.getPromoCodes());
            if (!TextUtils.isEmpty(promotions.getMessage())) {
                mDialogManager.showRenmefenDialog(getString(R.string.promo_added_title), promotions.getMessage(), R.drawable.ic_dialog_promo, R.string.ok, 0);
            } else {
                mDialogManager.showRenmefenDialog(getString(R.string.promo_added_title), "", R.drawable.ic_dialog_promo, R.string.ok, 0);
            }
        }
    }

    @Override
    public void showPromoCodesError() {
        // Retry calls the presenter's onResume, and Close does nothing, so the screen stays in its
        // current state.
        mDialogManager.showResourceDialogWithListener(R.string.something_went_wrong, R.string.ok, R.string.close, new DialogManager.DialogListener() {
            @Override
            public void onPositive(DialogFragment dialog) {
                mPresenter.onResume();
            }

            @Override
            public void onNegative(DialogFragment dialog) {
            }
        });
    }

    @Override
    public void showPromoError(String promo, String error) {
        if (isAdded()) {
            // The raw error is logged before any mapping, including a null error.
            LogUtils.error(getClass(), "Error: " + error);
            // A missing error code gets a generic dialog without the promo code in its title.
            if (TextUtils.isEmpty(error)) {
                mDialogManager.showResourceDialog(R.string.promo_error, R.string.ok, 0);
                return;
            }

            // The three known error codes each map to a specific message under a title that holds
            // the entered code; any other code falls to default.
            switch (error) {
                case "PROMO_NOT_EXISTS":
                    mDialogManager.showRenmefenDialog(getString(R.string.promo_code_title, promo), getString(R.string.promo_not_exists), R.drawable.ic_dialog_promo, R.string.ok, 0);
                    break;
                case "PROMO_REFERRAL_ALREADY_USED":
                    mDialogManager.showRenmefenDialog(getString(R.string.promo_code_title, promo), getString(R.string.promo_referral_already_used), R.drawable.ic_dialog_promo, R.string.ok, 0);
                    break;
                case "PROMO_USES_EXPIRED":
                    mDialogManager.showRenmefenDialog(getString(R.string.promo_code_title, promo), getString(R.string.promo_uses_expired), R.drawable.ic_dialog_promo, R.string.ok, 0);
                    break;
                default:
                    // When an unknown error happens offline, the user sees a connection error
                    // instead of a promo error.
                    if (Utils.isNetworkAvailable(getContext())) {
                        mDialogManager.showRenmefenDialog(getString(R.string.promo_code_title, promo), getString(R.string.promo_error), R.drawable.ic_dialog_promo, R.string.ok, 0);
                    } else {
                        mDialogManager.showResourceDialog(R.string.connection_error, R.string.ok, 0);
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        // Loading state goes through the same fade as the apply-code request.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

}
