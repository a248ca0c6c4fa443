/*
 * Shows three titled steps and, optionally, a set of return areas, and lets the user ask for their
 * car; a presenter does the loading and calls back into the View methods. The parcelable service
 * passed to newInstance is read in onCreate. In onViewCreated it becomes the car park ID and
 * location code the presenter is configured with before onStart. Confirming, directly or after
 * picking an area, goes through a dialog to presenter.loadService, and a loaded service is handed
 * to the host activity through OnFragmentInteractionListener. The areasExpanded flag, shared by
 * the click handlers, tracks whether the button panel is raised to reveal the areas.
 */
package com.renmefen.customer.app.modules.carparked;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.items.AreasLayout;
import com.renmefen.customer.app.ui.items.TypefaceButton;
import com.renmefen.customer.app.ui.items.TypefaceTextView;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.GoodHandsTemplate;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.carparked.GoodHandsPresenter;
import com.stripe.android.R;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class GoodHandsFragment extends BaseFragment implements AreasLayout.OnAreaSelectedListener, GoodHandsPresenter.View {

    /**
     * Bundle key under which newInstance stores the service and onCreate reads it back.
     */
    private static final String ARG_REQUEST = "request";
    /**
     * Shown while a request runs and hidden again when it ends; animateLoading fades it against
     * fullscreenContent.
     */
    @BindView(R.id.car_parked_progress) ProgressBar carParkedProgress;
    @BindView(R.id.btn_confirm) TypefaceButton confirmButton;
    @BindView(R.id.areas_layout) AreasLayout areasLayout;

    @BindView(R.id.view_button) LinearLayout viewButton;
    @BindView(R.id.tv_step_title) TypefaceTextView tvStepTitle;
    @BindView(R.id.tv_step_title1) TypefaceTextView tvStepTitle1;
    @BindView(R.id.tv_step_content1) TypefaceTextView tvStepContent1;
    @BindView(R.id.tv_step_title2) TypefaceTextView tvStepTitle2;
    @BindView(R.id.tv_step_content2) TypefaceTextView tvStepContent2;
    @BindView(R.id.tv_step_title3) TypefaceTextView tvStepTitle3;
    @BindView(R.id.tv_step_content3) TypefaceTextView tvStepContent3;

    /**
     * fullscreenContent is hidden during loading, and showNoDataError fades it out in favour of
     * olderContainer.
     */
    @BindView(R.id.fullscreen_content) LinearLayout fullscreenContent;
    @BindView(R.id.call_support) LinearLayout callSupport;
    @BindView(R.id.older_container)
    RelativeLayout olderContainer;


    @Inject GoodHandsPresenter presenter;
    @Inject DialogManager dialogManager;
    /**
     * Host activity, set in onAttach and cleared in onDetach; showService forwards only while it
     * is set.
     */
    private OnFragmentInteractionListener listener;
    private RenmefenService service;
    /**
     * True while the button panel is raised to show the areas; toggleAreas flips it and onResume
     * resets it.
     */
    private boolean areasExpanded = false;

    public GoodHandsFragment() {
    }

    /**
     * Use this factory: service comes only from these arguments, and loadData dereferences it
     * without a check.
     */
    public static GoodHandsFragment newInstance(RenmefenService service) {
        GoodHandsFragment fragment = new GoodHandsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_REQUEST, service);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to precede the dialogManager call below, which would otherwise act on a
        // null field.
        injectDependencies();

        if (getArguments() != null) {
            service = getArguments().getParcelable(ARG_REQUEST);
        }
        dialogManager.setActivity(getActivity());

        // Lets onCreateOptionsMenu add the support call item to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_good_hands;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsManager.trackScreenView("GoodHandsScreen");
        // Wired before loadData so area taps reach onAreaSelected; the next cast assumes the host
        // is a MainActivity and throws ClassCastException otherwise.
        areasLayout.setOnAreaSelectedListener(this);
        ((MainActivity) getActivity()).showTitle(getString(R.string.good_hands_title));

        loadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_good_hands, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The support item opens the dialer, but the return value is still left to super.
        if (id == R.id.action_call_support){
            onCallSupportClick();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Configures the presenter: view first, then the IDs, then onStart. The car park ID is the
     * pickup area ID upper-cased in the device locale, and the location code appends the area
     * group after a comma when there is one: pickup "p4" with group "B" gives "P4" and "P4,B", and
     * with an empty or null group the code is just "P4".
     */
    private void loadData() {
        presenter.setView(this);
        String carParkId = service.getPickupAreaId().toUpperCase(Locale.getDefault());
        presenter.setCarParkId(carParkId);

        String locationCode;
        if (!TextUtils.isEmpty(service.getAreaGroup())) {
            locationCode = carParkId + "," + service.getAreaGroup();
        } else {
            locationCode = carParkId;
        }
        presenter.setLocationCode(locationCode);

        presenter.onStart();
    }

    /**
     * Pulls the presenter and dialog manager from the application component; needs the fragment
     * attached, since it reaches the application through getActivity.
     */
    public void injectDependencies() {
        ((RenmefenApplication) getActivity().getApplication())
                .getAppComponent()
                .inject(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // With several areas the button first reveals the area list instead of confirming
        if (areasLayout.getAreas() != null && areasLayout.getAreas().size() > 1) {
            toggleAreas();
        } else {
            // No area list or a single area: once the user accepts, the request goes out for the
            // service's own pickup area, and cancelling does nothing.
            dialogManager.showRenmefenResourceDialogWithListener(
                    R.string.request_car_title,
                    R.string.request_car_message,
                    R.drawable.ic_dialog_return_car,
                    R.string.request_car,
                    R.string.cancel, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            presenter.loadService(
                                    service.getId(),
                                    service.getPickupAreaId()
                            );
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {
                        }
                    });
        }
    }

    @OnClick(R.id.call_support)
    protected void onCallSupportClick() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; both the menu item and the support view land here.
        Uri number = Uri.parse("tel:555010101");
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }

    // Slides the button panel up to show the areas, or back down and clears the selection
    private void toggleAreas() {
        // Skipped when detached, since getString and the views need an attached fragment.
        if (!isAdded()) {
            return;
        }

        // The panel moves up by half its own height: a 240 px panel slides to -120 px, and
        // collapsing returns it to 0, each over 300 ms.
        int translationY = viewButton.getHeight()/2;

        if (areasExpanded) {
            areasExpanded = false;

            // Collapsing drops any selection so the areas come back unselected when the panel is
            // raised again.
            areasLayout.clearSelection();

            confirmButton.setText(getString(R.string.request_car));
            viewButton.animate()
                    .translationY(0)
                    .setDuration(300);
        } else {
            areasExpanded = true;
            confirmButton.setText(getString(R.string.hide_areas));

            viewButton.animate()
                    .translationY(-(translationY))
                    .setDuration(300);
        }
    }

    @Override
    public void showTemplate(GoodHandsTemplate template) {
        // Expects at least three steps; each pair's first value fills a step title and its second
        // the step content, and a shorter list throws IndexOutOfBoundsException at the first
        // missing index.
        List<Pair<String, String>> steps = template.getStepsItems();

        tvStepTitle.setText(template.getTitle());

        tvStepTitle1.setText(steps.get(0).first);
        tvStepContent1.setText(steps.get(0).second);

        tvStepTitle2.setText(steps.get(1).first);
        tvStepContent2.setText(steps.get(1).second);

        tvStepTitle3.setText(steps.get(2).first);
        tvStepContent3.setText(steps.get(2).second);
    }

    @Override
    public void showNoDataError(String message) {
        // Fades the step content out and olderContainer in over the platform's short animation
        // time, with the end listeners setting the final visibility again; any exception is logged
        // rather than thrown.
        try {
            if (isAdded()) {
                int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

                fullscreenContent.setVisibility(View.GONE);
                fullscreenContent.animate()
                        .setDuration(mShortAnimationDuration)
                        .alpha(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                fullscreenContent.setVisibility(View.GONE);
                            }
                        });

                olderContainer.setVisibility(View.VISIBLE);
                olderContainer.animate()
                        .setDuration(mShortAnimationDuration)
                        .alpha(1.0f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                olderContainer.setVisibility(View.VISIBLE);
                            }
                        });
            }
        } catch (Exception ex) {
            LogUtils.error(getClass().getSimpleName(), ex.getMessage());
        }
    }

    @Override
    public void showTemplateError(String message) {
        // Retry asks the presenter again through onResume; Close only dismisses the dialog.
        dialogManager.showResourceDialogWithListener(
                R.string.connection_error,
                R.string.retry,
                R.string.close, new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        presenter.onResume();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnFragmentInteractionListener; otherwise attaching fails with a
        // ClassCastException naming the activity.
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground marks the panel as collapsed, so the next tap with several
        // areas raises it.
        areasExpanded = false;
    }

    @Override
    public void onDetach() {
        // Clearing the listener turns later showService calls into no-ops, and the presenter is
        // told to release this view before the fragment detaches.
        listener = null;

        presenter.detachView();
        super.onDetach();
    }

    /**
     * Cross-fades content and progress bar. With true, the content fades to 0 and is gone while
     * the progress bar fades to 1 and is visible; false reverses both. Visibility is set before
     * the fade and again in onAnimationEnd, so the final state holds once the fade finishes.
     * Exceptions are only logged.
     */
    private void animateLoading(final boolean httpCallExecuting) {
        try {
            if (isAdded()) {

                int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

                fullscreenContent.setVisibility(httpCallExecuting ? View.GONE : View.VISIBLE);
                fullscreenContent.animate()
                        .setDuration(mShortAnimationDuration)
                        .alpha(httpCallExecuting ? 0 : 1)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                fullscreenContent.setVisibility(httpCallExecuting ? View.GONE : View.VISIBLE);
                            }
                        });

                carParkedProgress.setVisibility(httpCallExecuting ? View.VISIBLE : View.GONE);
                carParkedProgress.animate()
                        .setDuration(mShortAnimationDuration)
                        .alpha(httpCallExecuting ? 1 : 0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                carParkedProgress.setVisibility(httpCallExecuting ? View.VISIBLE : View.GONE);
                            }
                        });
            }
        } catch (Exception ex) {
            LogUtils.error(getClass().getSimpleName(), ex.getMessage());
        }
    }

    @Override
    public void showService(final RenmefenService service) {
        // Does nothing when detached, because listener is null then.
        if (null != listener) {
            listener.onServiceSelected(service);
        }
    }

    @Override
    public void showServiceError(String errorCode) {
        if (!isAdded()) {
            return;
        }

        // A null or empty code gets the generic message and is not logged.
        if (TextUtils.isEmpty(errorCode)) {
            dialogManager.showMessageDialog(getString(R.string.something_went_wrong),
                    R.string.ok,
                    R.string.close);
            return;
        }

        LogUtils.error(getClass(), "Error: " + errorCode);

        // An existing request restarts from the splash screen, a closed area and an invalid
        // request state each get their own dialog, and any other code is reported as a generic
        // error when online or as a connection error when offline.
        switch (errorCode) {
            case "ALREADY_HAS_REQUEST":
                SplashScreenActivity.launch(getContext());
                break;
            case "AREA_CLOSED":
                dialogManager.showMessageDialog(getString(R.string.area_closed_error),
                        R.string.ok,
                        R.string.close);
                break;
            case "INVALID_REQUEST_STATE":
                dialogManager.showRenmefenResourceDialog(R.string.invalid_request_state_title,
                        R.string.invalid_request_state_message,
                        R.drawable.ic_error,
                        R.string.ok,
                        R.string.close);
                break;
            default:
                if (Utils.isNetworkAvailable(getContext())) {
                    dialogManager.showMessageDialog(getString(R.string.something_went_wrong),
                            R.string.ok,
                            R.string.close);
                } else {
                    dialogManager.showMessageDialog(getString(R.string.connection_error),
                            R.string.ok,
                            R.string.close);
                }
                break;
        }
    }

    @Override
    public void showReturnAreas(List<CoverArea> areas) {
        // The area count decides onConfirmClick's branch: with more than one area the button
        // toggles the panel instead of confirming.
        areasLayout.setAreas(areas);
    }

    @Override
    public void showReturnAreasError() {
        if (isAdded()) {
            // Both branches offer Retry through presenter.onResume and differ only in the message,
            // chosen by current network availability; nothing is shown when detached.
            if (Utils.isNetworkAvailable(getContext())) {
                dialogManager.showMessageDialogWithListener(getString(R.string.something_went_wrong),
                        R.string.retry,
                        R.string.close, new DialogManager.DialogListener() {
                            @Override
                            public void onPositive(DialogFragment dialog) {
                                presenter.onResume();
                            }

                            @Override
                            public void onNegative(DialogFragment dialog) {
                            }
                        });
            } else {
                dialogManager.showMessageDialogWithListener(getString(R.string.no_internet_connection),
                        R.string.retry,
                        R.string.close, new DialogManager.DialogListener() {
                            @Override
                            public void onPositive(DialogFragment dialog) {
                                presenter.onResume();
                            }

                            @Override
                            public void onNegative(DialogFragment dialog) {
                            }
                        });
            }
        }
    }

    @Override
    public void showLoading() {
        animateLoading(true);
    }

    @Override
    public void hideLoading() {
        animateLoading(false);
    }

    @Override
    public void onAreaSelected(final CoverArea area) {
        // Same confirmation as onConfirmClick, but the request uses the chosen area; cancelling
        // collapses a raised panel, which also clears the selection.
        dialogManager.showRenmefenResourceDialogWithListener(
                R.string.request_car_title,
                R.string.request_car_message,
                R.drawable.ic_dialog_return_car,
                R.string.request_car,
                R.string.cancel, new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        presenter.loadService(
                                service.getId(),
                                area.getArea()
                        );
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {
                        if (areasExpanded) {
                            toggleAreas();
                        }
                    }
                });
    }

    /**
     * Implemented by the host activity to receive the service loaded after a confirmed request.
     */
    public interface OnFragmentInteractionListener {
        void onServiceSelected(RenmefenService request);
    }
}
