/*
 * Shows one active pickup or return request on a map with its cover area, its assigned valet and
 * the extra services the user can toggle. The fragment reads the request from its arguments and
 * builds the list and map in onViewCreated. It then starts a presenter, which answers through the
 * ServicePresenter.View methods with the cover area, extra services, loading state and errors. The
 * map and the cover area arrive independently, so both are kept in fields, and drawing happens
 * once both are present. The service field drives the title, options menu, valet panel and
 * presenter settings, and updateService swaps it for a newer request.
 */
package com.renmefen.customer.app.modules.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.service.adapter.ExtraServicesAdapter;
import com.renmefen.customer.app.ui.BaseFragment;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.CoverArea;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.entities.Valet;
import com.renmefen.customer.presentation.presenters.service.ServicePresenter;
import com.mrebollob.topsnack.TopSnack;
import com.mrebollob.topsnack.TopSnackManager;

import java.util.List;

import javax.inject.Inject;

public class ServiceFragment extends BaseFragment implements OnMapReadyCallback, ExtraServicesAdapter.OnClickListener, ServicePresenter.View {

    /**
     * The host activity must implement this, as checked in onAttach. showService calls exactly one
     * of these two methods per result.
     */
    public interface OnFragmentInteractionListener {
        void onServiceSelected(RenmefenService service);

        void onServiceNotFound();
    }

    /**
     * Fallback camera target that onMapReady uses before any cover area is known.
     */
    private static final LatLng defaultLocation = new LatLng(40.4379543, -3.6795366);

    /**
     * Set in onAttach and cleared in onDetach, so showService ignores results that arrive while
     * the fragment is detached.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Latest area from showCoverArea. It is kept so drawCoverArea can still draw it if the map
     * becomes ready later.
     */
    private CoverArea coverArea;
    /**
     * Null until onMapReady runs, and drawCoverArea draws nothing while it is null.
     */
    private GoogleMap map;
    private MaterialDialog loadingDialog;

    /**
     * The current request, set from the arguments in onCreate and replaced by updateService. View
     * setup, menu and presenter setup read it directly, so the arguments must carry a request.
     */
    private RenmefenService service;

    @BindView(R.id.ll_valet)
    View llValet;
    @BindView(R.id.ll_no_valet)
    View llNoValet;
    @BindView(R.id.ll_extra_services)
    View llExtraServices;
    @BindView(R.id.extra_services)
    RecyclerView extraServicesRecyclerView;
    @BindView(R.id.extra_services_count)
    TextView extraServicesCountTextView;
    @BindView(R.id.tv_valet_name)
    TextView tvValetName;
    @BindView(R.id.tv_secCode)
    TextView tvSecCode;
    @BindView(R.id.tv_pickup_point)
    TextView pickupPoint;
    @BindView(R.id.iv_valet)
    ImageView ivValet;

    private ExtraServicesAdapter extraServicesAdapter;

    @Inject
    ServicePresenter mPresenter;
    @Inject
    ImageLoader imageLoader;
    @Inject
    DialogManager dialogManager;

    /**
     * Stores the request under the "request" key, which onCreate reads back.
     */
    public static ServiceFragment newInstance(RenmefenService service) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putParcelable("request", service);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the argument only when no request is held yet, so a request already set on
            // this instance is not replaced by the original argument.
            if (service == null) {
                service = getArguments().getParcelable("request");
            }
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Injection must happen before onViewCreated uses dialogManager, imageLoader and
        // mPresenter. getActivity is available here because onAttach has already run.
        injectDependencies();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (service.isPickup()) {
            AnalyticsManager.trackScreenView("PickupScreen");
        } else {
            AnalyticsManager.trackScreenView("ReturnScreen");
        }

        dialogManager.setActivity(getActivity());

        // The adapter and the map request are set up before bindValet and the presenter start,
        // because the presenter callbacks write into the adapter and the bound views.
        setupViews();
        // The extra-services panel stays hidden until showExtraServices receives a non-empty list.
        llExtraServices.setVisibility(View.GONE);

        bindValet(service);

        setupPresenter();

        // Shows the top banner one second after the view is created. showTopSnack checks isAdded
        // because the fragment may already be removed by then.
        new Handler()
                .postDelayed(snackRunnable, 1000);
    }

    private Runnable snackRunnable = new Runnable() {
        @Override
        public void run() {
            showTopSnack();
        }
    };

    private void setupViews() {
        setupExtraServices();
        setupMap();
    }

    private void setupExtraServices() {
        extraServicesAdapter = new ExtraServicesAdapter(imageLoader, this);
        // A horizontal list whose fling settles on a single item, because of the snap helper
        // attached below.
        extraServicesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        extraServicesRecyclerView.setHasFixedSize(true);
        new LinearSnapHelper().attachToRecyclerView(extraServicesRecyclerView);
        extraServicesRecyclerView.setAdapter(extraServicesAdapter);
    }

    private void setupMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to onMapReady, which may run before or after the cover area
        // has loaded.
        supportMapFragment.getMapAsync(this);
    }

    private void setupPresenter() {
        // The view is registered before onStart so the presenter's first callbacks reach this
        // fragment.
        mPresenter.setView(this);
        // Statuses 0 and 1 use the pickup area and ask for extra services. Any other status, such
        // as 4, uses the return area with extra services off.
        switch (service.getStatus()) {
            case 0:
            case 1:
                mPresenter.setAreaCode(service.getPickupAreaId());
                mPresenter.setExtraServicesRequested(true);
                break;
            default:
                mPresenter.setAreaCode(service.getReturnAreaId());
                mPresenter.setExtraServicesRequested(false);
        }
        mPresenter.onStart();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Picks one of four menus: pickup or return leg, each with or without a valet for that
        // leg. updateService invalidates the menu, so this runs again when the request changes.
        if (service.isPickup()) {
            if (service.getValetPickup() != null) {
                inflater.inflate(R.menu.menu_active_pickup, menu);
            } else {
                inflater.inflate(R.menu.menu_active_pickup_no_valet, menu);
            }
        } else {
            if (service.getValetReturn() != null) {
                inflater.inflate(R.menu.menu_active_return, menu);
            } else {
                inflater.inflate(R.menu.menu_active_return_no_valet, menu);
            }
        }
        // Tints every inflated icon white after the menu has been chosen.
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(getContext(), R.color.icon_white));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh:
                // Statuses 0 and 1 confirm and then call selectService, while statuses 3 and 4
                // confirm and then call loadService. For any other status no dialog appears, but
                // the item is still reported as handled.
                if (service.getStatus() == 0 || service.getStatus() == 1) {
                    dialogManager.showActionDialog(getString(R.string.cancel_request_text), null, getString(R.string.cancel), getString(R.string.accept), new DialogManager.Callback() {
                        @Override
                        public void onAction() {
                            mPresenter.selectService(service.getId());
                        }
                    });
                } else if (service.getStatus() == 3 || service.getStatus() == 4) {
                    dialogManager.showActionDialog(getString(R.string.ended_request_text), null, getString(R.string.cancel), getString(R.string.accept), new DialogManager.Callback() {
                        @Override
                        public void onAction() {
                            mPresenter.loadService(service.getId());
                        }
                    });
                }
                return true;
            case R.id.menu_call:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Uri callCCGG = Uri.parse("tel:900000000");
                Intent intentCCGG = new Intent(Intent.ACTION_DIAL, callCCGG);
                startActivity(intentCCGG);
                return true;
            case R.id.menu_call_valet:
                Uri call;
                // Dials the valet of the current leg, so getValetPickup or getValetReturn must be
                // non-null when this item is chosen.
                if (service.isPickup())
                    call = Uri.parse("tel:" + service.getValetPickup().getPhoneNumber());
                else
                    call = Uri.parse("tel:" + service.getValetReturn().getPhoneNumber());

                Intent intent = new Intent(Intent.ACTION_DIAL, call);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_service;
    }

    public void injectDependencies() {
        ((RenmefenApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the failed cast is rethrown with a
            // message naming the context.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        // Stops the presenter from calling back into a fragment that no longer has a host.
        mPresenter.detachView();
        super.onDetach();
    }

    @Override
    public void showCoverArea(CoverArea coverArea) {
        // Results can arrive after the fragment is removed, and getString and getActivity need it
        // attached.
        if (isAdded()) {
            // A null area opens an error dialog whose positive button asks the presenter to load
            // the area again.
            if (coverArea == null) {
                showCoverAreaError();
            } else {
                // The title depends on the leg. The host is cast to MainActivity here, so this
                // path needs that activity as host.
                if (service.isPickup()) {
                    ((MainActivity) getActivity()).showTitleAndSubtitle(getString(R.string.announcement_current_area, coverArea.getName()), coverArea.getParent());
                } else {
                    ((MainActivity) getActivity()).showTitleAndSubtitle(getString(R.string.announcement_return_area, coverArea.getName()), coverArea.getParent());
                }
                pickupPoint.setText(coverArea.getHelpPickupPointText());
                // Stored before drawing because drawCoverArea reads the field, not the parameter.
                this.coverArea = coverArea;
                drawCoverArea();
            }
        }
    }

    @Override
    public void showExtraServices(List<ExtraService> extraServices) {
        // Both a null list and an empty list hide the panel.
        if (extraServices == null || extraServices.isEmpty()) {
            llExtraServices.setVisibility(View.GONE);
        } else {
            llExtraServices.setVisibility(View.VISIBLE);
            // The adapter is created in setupViews. Without it the panel is shown but the list is
            // not filled.
            if (extraServicesAdapter != null) {
                extraServicesAdapter.replaceServices(extraServices);
                extraServicesAdapter.updateActiveServices(service.getExtraServices());
                // Shows the request's selected extras in parentheses. For example, 3 selected
                // gives "(3)", and 0 selected leaves the text blank.
                extraServicesCountTextView.setText((service.getExtraServices().size() != 0) ? ("(" + service.getExtraServices().size() + ")") : "");
            }
        }
    }

    @Override
    public void showExtraServicesError() {
        dialogManager.showRenmefenResourceDialog(R.string.error_dialog_title, R.string.error_services_extras_text, 0, R.string.close, 0);
    }

    @Override
    public void showSelectedExtraServices(List<String> extraServices) {
        if (extraServicesAdapter != null) {
            // Same count format as showExtraServices, taken from the presenter's list. For
            // example, an empty list clears the text.
            extraServicesCountTextView.setText((extraServices.size() != 0) ? ("(" + extraServices.size() + ")") : "");
            extraServicesAdapter.updateActiveServices(extraServices);
        }
    }

    @Override
    public void showAddExtraServiceError() {
        dialogManager.showResourceDialog(R.string.error_services_extras_text, R.string.error_services_extras, R.string.close);
    }

    @Override
    public void showRemoveExtraServiceError() {
        dialogManager.showResourceDialog(R.string.error_services_extras_text, R.string.error_services_extras, R.string.close);
    }

    /**
     * Called from both showCoverArea and onMapReady, and whichever of the two arrives second finds
     * both fields set and draws.
     */
    private void drawCoverArea() {
        if (coverArea != null && map != null) {
            // Removes the previous polygon and marker so that repeated calls do not stack shapes.
            map.clear();

            // The polygon is drawn only when the area has at least one limit point.
            if (coverArea.getLimits() != null && !coverArea.getLimits().isEmpty()) {
                map.addPolygon(new PolygonOptions()
                        .addAll(Utils.copyLatLngs(coverArea
                                .getLimits()))
                        .strokeWidth(5.0f)
                        .strokeColor(0x7EF01652)
                        .fillColor(0x32F01652));
            }

            // The marker and camera move happen only with a center point. This camera, at zoom
            // 15.5, replaces the zoom-6 default set in onMapReady.
            if (coverArea.getCenterPoint() != null) {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.marker_green);
                map.addMarker(new MarkerOptions()
                        .position(coverArea.getCenterPoint())
                        .icon(BitmapDescriptorFactory.fromBitmap(bm)));

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(coverArea.getCenterPoint())
                        .zoom(15.5f)
                        .bearing(0)
                        .tilt(25)
                        .build();

                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    /**
     * Status 1 uses the pickup valet and pickup confirmation code, and status 4 the return valet
     * and return code. Any other status leaves valet null, which shows the no-valet panel and
     * leaves the code text untouched.
     */
    public void bindValet(RenmefenService service) {
        // A null request leaves all views unchanged.
        if (service == null) return;
        Valet valet = null;

        int status = service.getStatus();

        switch (status) {
            case 1:
                valet = service.getValetPickup();
                // Skips the code text when the view is not bound.
                if (tvSecCode != null) {
                    tvSecCode.setText(service.getPickupConfirmationCode());
                }
                break;
            case 4:
                valet = service.getValetReturn();
                if (tvSecCode != null) {
                    tvSecCode.setText(service.getReturnConfirmationCode());
                }
                break;
        }

        if (valet != null) {
            // Any exception while filling the valet panel is logged rather than thrown, and the
            // steps after it are skipped.
            try {
                llValet.setVisibility(View.VISIBLE);
                llNoValet.setVisibility(View.GONE);
                // A missing or empty first name is shown as a blank.
                String name = !TextUtils.isEmpty(valet.getFirstName()) ? valet.getFirstName() : "";
                tvValetName.setText(name);
                imageLoader.loadUrl(Utils.toAbsoluteUrl(valet.getPicture()), ivValet);
            } catch (Exception e) {
                LogUtils.error(getClass().getSimpleName(), e.getMessage());
            }
        } else {
            try {
                llValet.setVisibility(View.GONE);
                llNoValet.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LogUtils.error(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    public void showCoverAreaError() {
        // The positive button retries loading the area, and the negative button just closes the
        // dialog.
        dialogManager.showRenmefenResourceDialogWithListener(R.string.error_dialog_title, R.string.error_cover_area, 0, R.string.close, 0,
                new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialogFragment) {
                        mPresenter.loadCoverArea();
                    }

                    @Override
                    public void onNegative(DialogFragment dialogFragment) {
                    }
                });
    }

    @Override
    public void showService(RenmefenService service) {
        if (listener != null) {
            // A result counts as found only with a non-null request and a non-empty id, and
            // anything else is reported as not found.
            if (service != null && !TextUtils.isEmpty(service.getId())) {
                listener.onServiceSelected(service);
            } else {
                listener.onServiceNotFound();
            }
        }
    }

    @Override
    public void showServiceError() {
        dialogManager.showResourceDialog(R.string.error_request, R.string.error_services_extras, R.string.close);
    }

    /**
     * Refreshes the menu, extra-service count and valet panel for a newer copy of the request. The
     * map and the presenter's area code are left unchanged.
     */
    public void updateService(RenmefenService service) {
        if (service == null) return;
        this.service = service;
        if (getActivity() != null) {
            // Forces onCreateOptionsMenu to run again so the menu matches the new request's leg
            // and valet.
            getActivity().invalidateOptionsMenu();
        }
        showSelectedExtraServices(service.getExtraServices());
        bindValet(service);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        UiSettings settings = map.getUiSettings();

        // Hides the map's built-in toolbar, compass, zoom, location and indoor controls.
        settings.setMapToolbarEnabled(false);
        settings.setCompassEnabled(false);
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setIndoorLevelPickerEnabled(false);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                LogUtils.debug(getClass(), "click!");
            }
        });

        // Wide zoom-6 default view, kept until drawCoverArea moves the camera to the area.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 6));

        // Draws now if the cover area arrived before the map.
        drawCoverArea();

        // map.setMyLocationEnabled(true) runs only when fine or coarse location permission is granted. Without
        // either, the method stops here.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void showLoading() {
        // Shows an indeterminate progress dialog. Each call builds a new dialog and replaces the
        // reference kept in loadingDialog.
        loadingDialog = new MaterialDialog.Builder(getContext())
                .content(getString(R.string.loading_title))
                .progress(true, 0)
                .show();

    }

    @Override
    public void hideLoading() {
        try {
            // Dismisses only a dialog that is still showing, and any exception from dismiss is
            // logged.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.error(getClass().getSimpleName(), e.getMessage());
        }
    }

    private void showTopSnack() {
        if (isAdded()) {
            // Top padding is 40 on API 21 and later, and 0 below that.
            int topPadding = (Build.VERSION.SDK_INT >= 21) ? 40 : 0;

            String text, action;
            if (service.isPickup()) {
                text = getString(R.string.snack_top_pickup);
                action = getString(R.string.call_valet);
            } else {
                text = getString(R.string.snack_top_return);
                action = getString(R.string.call_cc);
            }

            // Text and action label depend on the leg. The background is given as a color resource
            // id.
            TopSnack topSnack = TopSnack.make((Context) getActivity())
                    .setText(text)
                    .setPadding(0, topPadding, 0, 0)
                    .setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.custom_typeface)))
                    .setBackgroundColor(R.color.color_btn_primary)
                    .setDuration(TopSnack.TopSnackDuration.LENGTH_LONG)
                    .setAction(action);

            TopSnackManager.show(topSnack);
        }
    }

    @Override
    public void onServiceClick(final ExtraService extraService) {
        // An active extra is removed at once without confirmation. An inactive one shows its
        // description first and is added only on the positive action.
        if (extraService.isActive()) {
            mPresenter.removeExtraService(service.getId(), extraService.getId());
        } else {
            dialogManager.showActionDialog(extraService.getName(), extraService.getFullDescription(), getString(R.string.services_dialog_addition_positive), getString(R.string.cancel), new DialogManager.Callback() {
                @Override
                public void onAction() {
                    mPresenter.addExtraService(service.getId(), extraService.getId());
                }
            });
        }
    }
}
