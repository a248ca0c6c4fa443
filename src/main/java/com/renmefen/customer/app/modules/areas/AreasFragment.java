/*
 * Shows the covered areas of a city as a two-level picker and sends the user's choice on to the
 * booking or pickup flows. Dependencies are injected in onCreate and the city is read from the
 * arguments. onViewCreated then prepares the views and hands the fragment to AreasPresenter. The
 * presenter calls back through the AreasPresenter.View methods to fill the layouts, toggle the
 * loading state, update the cart badge and open dialogs. The host activity must implement
 * OnFragmentInteractionListener, and showCity additionally casts it to MainActivity.
 */
package com.renmefen.customer.app.modules.areas;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.booking.BookingActivity;
import com.renmefen.customer.app.modules.cityselector.CitySelectorActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.pickup.PickupActivity;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.items.AreaButton;
import com.renmefen.customer.app.ui.items.AreasLayout;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.domain.entities.Booking;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.areas.AreasPresenter;
import com.stripe.android.R;

import java.util.List;

import javax.inject.Inject;

public class AreasFragment extends BaseFragment
        implements AreasLayout.OnAreaSelectedListener, AreasPresenter.View {

    /**
     * Callbacks to the host activity. onAttach rejects any context that does not implement this.
     */
    public interface OnFragmentInteractionListener {
        void onServiceSelected(RenmefenService service);
        void onCartClicked();
    }

    @Inject AreasPresenter mPresenter;
    @BindView(R.id.areas_layout) AreasLayout areasLayout;
    @BindView(R.id.subareas_layout) AreasLayout subAreasLayout;
    @BindView(R.id.areas_actions_layout) View areasActionsLayout;
    @BindView(R.id.areas_info_layout) View areasInfoLayout;
    @BindView(R.id.areas_info_2) TextView areasInfoText2;
    @BindView(R.id.loading_view) View loadingView;
    @BindView(R.id.schedule_area_button) AreaButton scheduleAreaButton;
    @BindView(R.id.request_area_button) AreaButton requestAreaButton;
    @Inject DialogManager mDialogManager;

    /**
     * Read from the "current_city" argument in onCreate and passed to the presenter before it
     * starts.
     */
    private City city;
    /**
     * The last tapped area that has children. It is kept after a leaf is chosen so onAreaSelected
     * can tell whether that leaf belongs to it.
     */
    private CoverArea parentArea;
    /**
     * The last tapped leaf area. Until one is chosen, onScheduleClick does nothing.
     */
    private CoverArea selectedArea;
    /**
     * Set in onAttach and cleared in onDetach, so every use checks it for null.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Number shown on the cart badge. A value of zero or less leaves the cart item out of the menu
     * entirely.
     */
    private int badgeCount = 0;


    /**
     * The city is stored under "current_city", the same key onCreate reads, so the fragment also
     * gets it back when the system recreates it from its arguments.
     */
    public static AreasFragment newInstance(City city) {
        AreasFragment fragment = new AreasFragment();
        Bundle args = new Bundle();
        args.putSerializable("current_city", city);
        fragment.setArguments(args);
        return fragment;
    }

    public AreasFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_areas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must run before mDialogManager is used on the next lines, because that field stays null
        // until injection.
        injectDependencies();

        if (getArguments() != null) {
            this.city = (City) getArguments().getSerializable("current_city");
        }

        mDialogManager.setActivity(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsManager.trackScreenView("HomeScreen");
        initViews();
        // Views and listeners are prepared before the presenter starts, so its first callbacks
        // find the layouts visible and wired.
        loadData();
    }

    private void loadData() {
        // The view is attached and the city is set before onStart, so the presenter has both when
        // it starts loading.
        mPresenter.setView(this);
        mPresenter.setSelectedCity(city);
        mPresenter.onStart();
    }

    private void initViews() {
        areasActionsLayout.setVisibility(View.GONE);
        areasInfoLayout.setVisibility(View.VISIBLE);
        subAreasLayout.setVisibility(View.VISIBLE);
        areasLayout.setVisibility(View.VISIBLE);
        setListeners();
    }

    private void setListeners() {
        areasLayout.setOnAreaSelectedListener(this);
        subAreasLayout.setOnAreaSelectedListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This runs again each time showBookingsCount invalidates the menu. For example, a count
        // of 3 inflates the cart item and sets its badge to "3", while a count of 0 skips the cart
        // item.
        if (badgeCount > 0) {
            inflater.inflate(R.menu.cart_menu, menu);
            MenuItem cartMenuItem = menu.findItem(R.id.menu_action_cart);
            if (cartMenuItem != null) {
                View view = cartMenuItem.getActionView();
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onCartClicked();
                            }
                        }
                    });
                    // Assumes the cart action view contains badge_textview. Without it, the next
                    // line would throw a NullPointerException.
                    TextView pizzaBadge = (TextView) view.findViewById(R.id.badge_textview);
                    pizzaBadge.setVisibility(View.VISIBLE);
                    pizzaBadge.setText(String.valueOf(badgeCount));
                }
            }
        }

        // getActivity is needed for the color lookup, so tinting is skipped while the fragment is
        // detached.
        if (isAdded())
            MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getActivity(), R.color.colorIconDark));
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void injectDependencies() {
        ((RenmefenApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails here with a message naming the
        // context, instead of failing later on first use.
        try {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter first, so no late callbacks reach a destroyed
        // fragment.
        mPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.schedule_area_button)
    protected void onScheduleClick(){
        if (selectedArea != null) {
            Booking booking = new Booking();
            booking.setAreaId(selectedArea.getArea());
            // The activity starts the booking screen, so the result is delivered to the activity's
            // onActivityResult, not to this fragment.
            getActivity().startActivityForResult(BookingActivity.createIntent(getActivity(), booking), 16);
        }
    }

    @OnClick(R.id.request_area_button)
    protected void onRequestClick(){
        // The presenter decides what follows. An extra cost leads back to showExtraCost.
        mPresenter.checkAreaExtraCost();
    }

    @Override
    public void showExtraCost(final Double extraCost) {
        // The cost is appended with a euro sign using Double's text form, so 2.5 becomes "2.5€".
        // Confirm asks the presenter to accept the area; cancel only dismisses the dialog.
        mDialogManager.showRenmefenDialogWithListener(getString(R.string.request_area_message, extraCost + "€"), "",
                R.drawable.ic_error,
                R.string.action_confirm, R.string.action_cancel,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        mPresenter.confirmSelectedArea();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showArea(CoverArea area) {
        PickupActivity.launch(getActivity(), area.getArea());
    }

    @Override
    public void showCity(City city) {
        // Skipped while detached. The cast assumes the host is MainActivity.
        if (getActivity() != null) {
            ((MainActivity)getActivity()).showTitleWithExpand(city.getName().toUpperCase(), true);
        }
    }

    @Override
    public void showAreas(List<CoverArea> areas) {
        areasLayout.setAreas(areas, true);
    }

    @Override
    public void showError(String error) {

        // Avoids opening a dialog on an activity that is gone or finishing.
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        LogUtils.error(this.getClass(), "Error: " + error);

        // The emptiness check also covers null, which the string switch below would otherwise
        // reject with a NullPointerException.
        if (!TextUtils.isEmpty(error)) {
            switch (error) {
                // A missing city offers the city selector. Every other code, like the empty case
                // below, shows a generic dialog whose button re-runs the presenter's onResume.
                case "NOT_FOUND":
                    mDialogManager.showRenmefenResourceDialogWithListener(
                            R.string.error_city_not_found_title, R.string.error_city_not_found_message,
                            R.drawable.ic_error,
                            R.string.action_select_city, R.string.close,
                            new DialogManager.DialogListener() {
                                @Override
                                public void onPositive(DialogFragment dialog) {
                                    if (getContext() != null) {
                                        CitySelectorActivity.start(getContext());
                                    }
                                }

                                @Override
                                public void onNegative(DialogFragment dialog) {
                                }
                            });
                    break;

                default:
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.attention,
                            R.string.unknown_server_error_message, 0, R.string.close, 0,
                            new DialogManager.DialogListener() {
                                @Override
                                public void onPositive(DialogFragment dialog) {
                                    mPresenter.onResume();
                                }

                                @Override
                                public void onNegative(DialogFragment dialog) {
                                }
                            });
                    break;
            }
        } else {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.attention,
                    R.string.unknown_server_error_message, 0, R.string.close, 0,
                    new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialog) {
                            mPresenter.onResume();
                        }

                        @Override
                        public void onNegative(DialogFragment dialog) {
                        }
                    });
        }
    }

    @Override
    public void showBookingsCount(int count) {
        // The count is stored before invalidating, because onCreateOptionsMenu reads badgeCount
        // when the menu is rebuilt.
        this.badgeCount = count;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void showBooking(final Booking booking) {
        // getString requires an attached fragment, so a late callback is ignored.
        if (!isAdded()) {
            return;
        }

        // The prompt combines the booking's area name and pickup date. Only the positive choice
        // asks the presenter to activate that booking.
        String msg = getString(R.string.activate_booking_message,
                booking.getAreaName(), booking.getPickupBookingDate());
        String desc = getString(R.string.activate_booking_description);

        mDialogManager.showRenmefenDialogWithListener(
                msg, desc,
                R.drawable.ic_activate_booking,
                R.string.action_activate, R.string.no_thanks,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        mPresenter.activateBooking(booking);
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {

                    }
                });
    }

    @Override
    public void showService(RenmefenService service) {
        if (listener != null) {
            listener.onServiceSelected(service);
        }
    }

    @Override
    public void showActivationError(String error) {
        if (isAdded()) {
            // Shows a fixed title and message from resources rather than the passed text.
            mDialogManager.showRenmefenResourceDialog(R.string.activation_booking_error_title, R.string.activation_booking_error_message,
                    0, R.string.close, 0);
        }
    }


    @Override
    public void onAreaSelected(CoverArea area) {
        if (!isAdded()) {
            return;
        }

        // An area with children opens a second level: its children fill subAreasLayout, and the
        // info text asks for a sub-area. A leaf instead becomes the selection, is passed to the
        // presenter, and reveals the schedule and request actions.
        if (area.hasChildren()) {
            areasActionsLayout.setVisibility(View.GONE);
            areasInfoLayout.setVisibility(View.VISIBLE);
            areasInfoText2.setText(getString(R.string.select_subareas_message));
            subAreasLayout.setVisibility(View.VISIBLE);
            parentArea = area;
            subAreasLayout.setAreas(area.getChildren());

        } else {
            areasActionsLayout.setVisibility(View.VISIBLE);
            areasInfoLayout.setVisibility(View.GONE);
            selectedArea = area;
            mPresenter.setSelectedArea(area);
            // For example, if parent A has children A1 and A2, picking A1 keeps the sub-area list
            // showing. Picking a top-level leaf B afterwards hides the list but keeps its space,
            // since INVISIBLE is used. The check depends on CoverArea's equals.
            if (parentArea != null) {
                if (!parentArea.getChildren().contains(area)) {
                    subAreasLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        setLoading(true);
    }

    @Override
    public void hideLoading() {
        setLoading(false);
    }

    /**
     * Returns early when detached, because getResources needs an attached fragment. Loading hides
     * the info and area layouts and shows loadingView; finishing reverses this. Each view fades
     * over the platform's short animation time.
     */
    public void setLoading(final boolean loading) {
        if (!isAdded()) {
            return;
        }

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        areasInfoLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        areasLayout.setVisibility(loading ? View.GONE : View.VISIBLE);

        areasInfoLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        areasInfoLayout.animate().setDuration(shortAnimTime).alpha(
                loading ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The target visibility is applied again when the fade ends, so each view finishes
                // in the state that matches loading.
                areasInfoLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });

        areasLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        areasLayout.animate().setDuration(shortAnimTime).alpha(
                loading ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                areasLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });

        // loadingView always takes the opposite state of the two layouts above.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        loadingView.animate().setDuration(shortAnimTime).alpha(
                loading ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

}
