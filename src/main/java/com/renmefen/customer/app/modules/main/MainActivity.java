/*
 * Hosts the customer app's main screen: a navigation drawer, a toolbar with its own title and
 * subtitle views, and one content slot whose fragment is swapped by index. onCreate injects
 * dependencies, builds the toolbar and drawer, shows the progress view and hands itself to the
 * presenter. The presenter then calls back through showCustomer, showService, showNoService and
 * the error methods. Index 1 is shared: areasFragment holds either an areas list for a city or a
 * fragment chosen from the current service's status, and showFragment reuses it until something
 * clears it. Bus events and the push-token broadcast are only received between onResume and
 * onPause.
 */
package com.renmefen.customer.app.modules.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.assistant.AssistantActivity;
import com.renmefen.customer.app.modules.areas.AreasFragment;
import com.renmefen.customer.app.modules.carparked.GoodHandsFragment;
import com.renmefen.customer.app.modules.cityselector.CitySelectorActivity;
import com.renmefen.customer.app.modules.feedback.FeedBackFragment;
import com.renmefen.customer.app.modules.mybookings.MyBookingsFragment;
import com.renmefen.customer.app.modules.mycars.MyCarsFragment;
import com.renmefen.customer.app.modules.myservices.MyServicesFragment;
import com.renmefen.customer.app.modules.payment.PaymentListFragment;
import com.renmefen.customer.app.modules.profile.ProfileFragment;
import com.renmefen.customer.app.modules.promotions.PromotionsFragment;
import com.renmefen.customer.app.modules.service.ServiceFragment;
import com.renmefen.customer.app.modules.settings.SettingsActivity;
import com.renmefen.customer.app.modules.share.ShareFragment;
import com.renmefen.customer.app.services.RegistrationIntentService;
import com.renmefen.customer.app.services.events.NotificationEvent;
import com.renmefen.customer.app.services.events.ServiceCanceledEvent;
import com.renmefen.customer.app.services.events.StopLocationServiceEvent;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.MenuTintUtils;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.City;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.presentation.presenters.main.MainPresenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.fcm.R;

import javax.inject.Inject;

/**
 * MainActivity
 * <p>
 * Main class for customer app
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        AreasFragment.OnFragmentInteractionListener,
        GoodHandsFragment.OnFragmentInteractionListener,
        FeedBackFragment.OnFragmentInteractionListener,
        MyBookingsFragment.OnFragmentInteractionListener,
        ProfileFragment.OnFragmentInteractionListener,
        ServiceFragment.OnFragmentInteractionListener,
        MainPresenter.View {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.expand_view)
    View expandView;

    /**
     * The injected fields are filled by setUp, which onCreate calls before any of them is read.
     */
    @Inject
    RenmefenNotificationManager renmefenNotificationManager;

    @Inject
    SessionManager mSessionManager;

    @Inject
    Bus bus;

    @Inject
    PreferencesUtils preferencesUtils;

    @Inject
    MainPresenter mPresenter;

    @Inject
    DialogManager mDialogManager;

    @BindView(R.id.progressBar)
    View mProgressBar;

    @BindView(io.intercom.android.sdk.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitleTextView;

    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitleTextView;

    @Inject
    ImageLoader imageLoader;

    /**
     * Set by the first back press and cleared by a task posted two seconds later; a second press
     * inside that window leaves the activity.
     */
    boolean backPressedOnce = false;

    /**
     * A mutated copy of the circle background, so passing it to the image loader does not change
     * the shared drawable state used elsewhere.
     */
    private Drawable avatarPlaceholder;

    // Header views
    private ImageView avatarImageView;

    private TextView nameTextView;

    private TextView emailTextView;

    /**
     * profileFragment is created once and reused for index 0. areasFragment backs index 1 and may
     * hold an AreasFragment, ServiceFragment, GoodHandsFragment or FeedBackFragment. Setting
     * areasFragment to null makes showFragment build a new AreasFragment for the selected city.
     */
    private Fragment profileFragment, areasFragment, currentFragment;

    /**
     * Compared by reference in onServiceSelected, so passing the same object again takes the
     * error-dialog branch, while an equal but new object is treated as a change.
     */
    private RenmefenService currentService;

    /**
     * Read from preferences with an empty-string default, so it can be empty when sent to the
     * presenter before registration has finished.
     */
    private String gcmToken;

    /**
     * Stays -1 until showFragment first runs; onFeedbackClosed uses it to return to the last
     * section shown.
     */
    private int selectedIndex = -1;


    private BroadcastReceiver tokenReceiver;


    /**
     * CLEAR_TOP together with SINGLE_TOP brings an existing instance to the front and delivers the
     * intent to onNewIntent instead of stacking a second MainActivity.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The city travels as the "current_city" extra, which getSelectedCity checks before the
     * session customer's city.
     */
    public static void launchWithCity(Context context, City city) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("current_city", city);
        context.startActivity(intent);
    }

    /**
     * A city picked while this activity runs arrives here through launchWithCity; the areas slot is
     * rebuilt for it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getSelectedCity reads getIntent(), so without setIntent the city from the older intent
        // would still be used.
        setIntent(intent);
        if (intent.hasExtra("current_city")) {
            // Clearing the slot forces showFragment(1) to build a fresh AreasFragment for the
            // newly delivered city.
            areasFragment = null;
            showFragment(1);
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Called when the activity is first created
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Injection must happen here, before preferencesUtils, mDialogManager and mPresenter are
        // used below.
        setUp();

        // Create token receiver
        gcmToken = preferencesUtils.get("GCMRegistrationToken", String.class, "");
        tokenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Re-reads the stored token from preferences instead of taking it from the
                // broadcast. It then sends that token to the presenter each time a
                // "registrationComplete" broadcast arrives while the activity is resumed.
                gcmToken = preferencesUtils.get("GCMRegistrationToken", String.class, "");
                mPresenter.registerPushToken(gcmToken);
                LogUtils.debug(this.getClass(), "NUEVO TOKEN");
            }
        };

        // checkPlayServices may show a dialog or call finish(). In either case the registration
        // service is not started, although the rest of onCreate still runs.
        if (checkPlayServices()) {
            startService(new Intent(this, RegistrationIntentService.class));
        }

        mDialogManager.setActivity(this);

        setupUi();


        loadPlaceholder();

        // The progress view stays visible until the presenter calls hideLoading.
        showLoading();

        profileFragment = new ProfileFragment();

        // Runs last so that presenter callbacks find the toolbar, drawer header views and avatar
        // placeholder already set up.
        initPresenter();


    }

    private void initPresenter() {
        // The view is attached before onStart so the presenter has a target for any callback it
        // makes while starting.
        mPresenter.setView(this);
        mPresenter.onStart();
    }


    private void setupUi() {
        setupToolbar();
        setupDrawer();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Home-as-up gives the drawer toggle its place in the toolbar; the built-in title is
            // hidden because toolbarTitleTextView shows the title instead.
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
    }

    private void setupDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state after the
        // listener is attached.
        toggle.syncState();

        // The three header views are looked up once from the first header; onProfileUpdated checks
        // each one for null before use.
        avatarImageView = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageAvatar);
        nameTextView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.textName);
        emailTextView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.textEmail);

        navigationView.setNavigationItemSelectedListener(this);
    }


    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        // Without an error, the notification switches to its service when it carries one. With an
        // error, the presenter reloads.
        if (event.getError() == null) {
            if (event.getService() != null) {
                onServiceSelected(event.getService());
            }
        } else {
            LogUtils.info(this.getClass(), "update onNotificationEvent");
            mPresenter.onResume();
        }
    }

    /**
     * Otto dispatches by parameter type, so this overload with the same name receives only
     * ServiceCanceledEvent and asks the presenter to reload.
     */
    @Subscribe
    public void onNotificationEvent(ServiceCanceledEvent event) {
        mPresenter.onResume();
    }

    /**
     * Create main menu
     *
     * @param menu Menu
     * @return true if a menu has been created
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ////////// Drawable menu icons coloring
        MenuTintUtils.tintMenu(menu, ContextCompat.getColor(this, R.color.primaryText));
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is refreshed only when a customer is in the session.
        if (mSessionManager.getCustomer() != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bus and broadcast registration here is undone in onPause, so events posted while the
        // activity is paused are not delivered to it.
        bus.register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenReceiver,
                new IntentFilter("registrationComplete"));
        supportInvalidateOptionsMenu();
        Intercom.client().handlePushMessage();
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ((RenmefenApplication) getApplication()).setDebugEnabled(false);
        // Detaching stops the presenter from calling back into an activity that is being
        // destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the back press; the exit check only applies once the drawer is
        // closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }

            // Example: a press at 0 s shows the toast, and a press at 1.5 s exits. A press at 2.5
            // s would instead show the toast again, because the flag was reset at 2 s.
            backPressedOnce = true;
            Toast.makeText(this, getString(R.string.activity_main_click_twice_to_exit), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }

    }


    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Maps an index to the content fragment: 0 profile, 1 the shared areas/service slot, 2
     * promotions, 3 payment methods, 4 share, 5 cars, 6 bookings, 7 services. Indexes 2 to 7 get a
     * new instance on every call. selectedIndex is recorded before the switch. An index outside 0
     * to 7 leaves currentFragment as it was, and that fragment is replaced in again.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        selectedIndex = index;
        switch (index) {
            case 0:
                currentFragment = profileFragment;
                break;
            case 1:
                // areasFragment is built only when the slot is empty; a service fragment already
                // in the slot is shown as it is.
                if (areasFragment == null) {
                    City city = getSelectedCity();
                    if (city != null) {
                        areasFragment = AreasFragment.newInstance(city);
                    } else {
                        // With no city, areasFragment stays null and the city selector is opened
                        // so the user can pick one.
                        CitySelectorActivity.start(this);
                    }
                }

                currentFragment = areasFragment;
                break;
            case 2:
                currentFragment = PromotionsFragment.newInstance();
                break;
            case 3:
                currentFragment = PaymentListFragment.newInstance();
                break;
            case 4:
                currentFragment = ShareFragment.newInstance();
                break;
            case 5:
                currentFragment = MyCarsFragment.newInstance();
                break;
            case 6:
                currentFragment = MyBookingsFragment.newInstance();

                break;
            case 7:
                currentFragment = MyServicesFragment.newInstance();
                break;
        }

        // A commit can throw, for example once the activity state has been saved. The exception is
        // logged with an empty message when it has none, and the screen keeps its previous
        // fragment.
        try {
            transaction.replace(R.id.main_content, currentFragment);
            transaction.commit();
        } catch (Exception e) {
            LogUtils.error(getClass(), !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "");
        }
    }

    private void openSettings() {
        SettingsActivity.start(this);
    }

    private void openAssistant() {
        AssistantActivity.start(this);
    }

    @Override
    public void onProfileUpdated(Customer customer) {
        // A null customer leaves the header, Crashlytics user and push token untouched.
        if (customer == null)
            return;

        registerCrashlyticsUser(customer);
        final View.OnClickListener profileClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar, name or email unchecks the first menu item, closes the
                // drawer and shows the profile at index 0.
                navigationView.getMenu().getItem(0).setChecked(false);
                drawerLayout.closeDrawer(GravityCompat.START);
                showFragment(0);
            }

        };
        // Sent on every profile update, so a token stored after an earlier update still reaches
        // the presenter.
        mPresenter.registerPushToken(gcmToken);

        if (avatarImageView != null) {
            avatarImageView.setOnClickListener(profileClickListener);

            // The picture path is turned into an absolute URL. If that URL is empty, the plain
            // circle background is shown instead of loading an image.
            final String imageUrl = Utils.toAbsoluteUrl(customer.getPicture());
            if (!TextUtils.isEmpty(imageUrl)) {
                imageLoader.loadUrlWithPlaceholder(imageUrl, avatarImageView, avatarPlaceholder);
            } else {
                avatarImageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_circle_background));
            }
        }

        // The space goes before the last name. Examples: "First" and "Last" give "First Last";
        // only "First" gives "First"; only "Last" gives " Last" with a leading space.
        final String firstName = !TextUtils.isEmpty(customer.getFirstName()) ? customer.getFirstName() : "";
        final String lastName = !TextUtils.isEmpty(customer.getLastName()) ? " " + customer.getLastName() : "";
        final String fullName = firstName + lastName;

        if (nameTextView != null) {
            nameTextView.setText(fullName);
            nameTextView.setOnClickListener(profileClickListener);
        }

        if (emailTextView != null) {
            emailTextView.setText(customer.getEmail());
            emailTextView.setOnClickListener(profileClickListener);
        }
    }

    private void registerCrashlyticsUser(Customer customer) {
        // The customer's phone number becomes the crash-report user identifier.
        Crashlytics.setUserIdentifier(customer.getPhoneNumber());
        Crashlytics.setUserEmail(customer.getEmail());
        Crashlytics.setUserName(customer.getFirstName() + " " + customer.getLastName());
    }

    @Override
    public void showUserError() {
        // Online, OK retries loading the user through loadUser. Offline, a network-error dialog
        // appears whose OK triggers a full presenter refresh instead.
        if (Utils.isNetworkAvailable(this)) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.activity_main_api_load_failed_title,
                    R.string.activity_main_api_load_failed_message, 0,
                    R.string.ok, 0, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialogFragment) {
                            mPresenter.loadUser();
                        }

                        @Override
                        public void onNegative(DialogFragment dialogFragment) {

                        }
                    });
        } else {
            mDialogManager.showRenmefenDialogWithListener(getString(R.string.activity_main_network_error_message),
                    getString(R.string.activity_main_api_load_failed_message), 0,
                    R.string.ok, 0, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialogFragment) {
                            mPresenter.onResume();
                        }

                        @Override
                        public void onNegative(DialogFragment dialogFragment) {

                        }
                    });
        }

    }

    /**
     * Shows the fragment matching the status of the given service
     *
     * @param service RenmefenService
     */
    @Override
    public void onServiceSelected(RenmefenService service) {
        if (service == null)
            return;

        // Reference comparison: the same instance again means nothing new arrived, so the else
        // branch offers a reload instead of rebuilding the slot.
        if (currentService != service) {
            currentService = service;

            switch (currentService.getStatus()) {
                case 0:
                case 1:
                case 3:
                case 4:
                    if (areasFragment instanceof ServiceFragment) {
                        ServiceFragment fragment = (ServiceFragment) areasFragment;
                        // Updating the existing fragment keeps its state; showFragment(1) below
                        // then replaces it with itself.
                        fragment.updateService(currentService);

                    } else
                        areasFragment = ServiceFragment.newInstance(currentService);

                    break;
                case 2:
                    areasFragment = GoodHandsFragment.newInstance(currentService);
                    break;
                case 5:
                    areasFragment = FeedBackFragment.newInstance(currentService);
                    break;
                default:
                    mDialogManager.showRenmefenResourceDialogWithListener(R.string.activity_main_api_load_failed_title,
                            R.string.activity_main_api_load_failed_message, 0,
                            R.string.ok, 0, new DialogManager.DialogListener() {
                                @Override
                                public void onPositive(DialogFragment dialogFragment) {
                                    mPresenter.onResume();
                                }

                                @Override
                                public void onNegative(DialogFragment dialogFragment) {

                                }
                            });
                    break;
            }


            showFragment(1);

        } else {
            // The dialog text depends on connectivity, but in both cases OK asks the presenter to
            // reload.
            if (Utils.isNetworkAvailable(this)) {
                mDialogManager.showRenmefenResourceDialogWithListener(R.string.activity_main_api_load_failed_title, R.string.activity_main_api_load_failed_message, 0,
                        R.string.ok, 0, new DialogManager.DialogListener() {
                            @Override
                            public void onPositive(DialogFragment dialogFragment) {
                                mPresenter.onResume();
                            }

                            @Override
                            public void onNegative(DialogFragment dialogFragment) {

                            }
                        });
            } else {
                mDialogManager.showRenmefenDialogWithListener(getString(R.string.activity_main_network_error_message),
                        getString(R.string.activity_main_api_load_failed_message), 0,
                        R.string.ok, 0, new DialogManager.DialogListener() {
                            @Override
                            public void onPositive(DialogFragment dialogFragment) {
                                mPresenter.onResume();
                            }

                            @Override
                            public void onNegative(DialogFragment dialogFragment) {

                            }
                        });

            }

        }


    }

    /**
     * An inactive request and a missing service are both handled by reloading from the presenter.
     */
    @Override
    public void onRequestNotActive() {
        mPresenter.onResume();
    }

    @Override
    public void onServiceNotFound() {
        mPresenter.onResume();
    }

    @Override
    public void showCustomer(Customer customer) {
        onProfileUpdated(customer);
    }

    @Override
    public void showService(RenmefenService service) {
        onServiceSelected(service);
    }

    /**
     * With no running service the areas slot is rebuilt from the city, when it still holds a
     * service fragment or was never filled.
     */
    @Override
    public void showNoService() {
        // Example: while a service was shown, currentService is set, so the slot is cleared and
        // rebuilt as an areas list. If an areas list is already in place with no service, nothing
        // changes.
        if (currentService != null || areasFragment == null) {
            currentService = null;
            areasFragment = null;
            showFragment(1);
        }
    }

    /**
     * Stops location updates and shows the last selected section again
     */
    @Override
    public void onFeedbackClosed() {
        // Location updates stop before the slot changes. If a section was shown earlier, the slot
        // is rebuilt for the city and that section is shown again. Without a city, the slot keeps
        // the feedback fragment. If no section was shown yet, index 1 is used.
        bus.post(new StopLocationServiceEvent());
        if (selectedIndex != -1) {
            City city = getSelectedCity();

            if (city != null) {
                areasFragment = AreasFragment.newInstance(city);
            }
            showFragment(selectedIndex);
        } else {
            showFragment(1);
        }
    }

    @Override
    public void showServiceError() {
        // Same choice as showUserError, except that OK in both dialogs reloads through the
        // presenter.
        if (Utils.isNetworkAvailable(this)) {
            mDialogManager.showRenmefenResourceDialogWithListener(R.string.activity_main_api_load_failed_title, R.string.activity_main_api_load_failed_message, 0,
                    R.string.ok, 0, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialogFragment) {
                            mPresenter.onResume();
                        }

                        @Override
                        public void onNegative(DialogFragment dialogFragment) {

                        }
                    });
        } else {
            mDialogManager.showRenmefenDialogWithListener(getString(R.string.activity_main_network_error_message), getString(R.string.activity_main_api_load_failed_message), 0,
                    R.string.ok, 0, new DialogManager.DialogListener() {
                        @Override
                        public void onPositive(DialogFragment dialogFragment) {
                            mPresenter.onResume();
                        }

                        @Override
                        public void onNegative(DialogFragment dialogFragment) {

                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK, request code 2 reloads through the presenter and 16 shows index 6. Other
        // codes and cancelled results are ignored.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    mPresenter.onResume();
                }
                break;
            case 16:
                if (resultCode == RESULT_OK) {
                    showFragment(6);
                }
                break;
        }
    }

    /**
     * Check for Google Play Services
     *
     * @return true if play services applicable
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // A problem the user can resolve shows the Play Services error dialog; any other problem
        // finishes the activity. Both paths return false.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000).show();
            } else {
                LogUtils.info(getClass(), "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    private void loadPlaceholder() {
        // mutate() gives this activity its own drawable state, so later changes to it do not
        // affect other users of the same resource.
        avatarPlaceholder = ContextCompat.getDrawable(this, R.drawable.ic_circle_background).mutate();
    }


    @Override
    public void onCartClicked() {
        // Checks the fourth menu item and shows index 6.
        navigationView.getMenu().getItem(3).setChecked(true);
        showFragment(6);
    }


    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    /**
     * Visibility is set at once and again when the fade ends, so the view always ends in the
     * requested state. The fade lasts the platform's short animation time.
     */
    public void setProgressVisible(final boolean visible) {
        final int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mProgressBar.animate().setDuration(shortAnimTime).alpha(visible ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                });
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes for every item, including those that open another screen.
        drawerLayout.closeDrawer(GravityCompat.START);

        // Returning true marks the item as selected in the drawer. Assistant, emergency and
        // unknown items return false, so the checked item stays on the current section.
        switch (item.getItemId()) {
            case R.id.nav_areas:
                showFragment(1);
                return true;
            case R.id.nav_goodHands:
                showFragment(6);
                return true;
            case R.id.nav_services:
                showFragment(7);
                return true;
            case R.id.nav_promotions:
                showFragment(2);
                return true;
            case R.id.nav_payment_methods:
                showFragment(3);
                return true;
            case R.id.nav_cars:
                showFragment(5);
                return true;
            case R.id.nav_share:
                showFragment(4);
                return true;
            case R.id.nav_assistant:
                openAssistant();
                AnalyticsManager.trackEvent("Link to Assistant", "From menu");
                return false;
            case R.id.nav_settings:
                openSettings();
                return true;
            case R.id.nav_emergency:
                Uri uri = Uri.parse("tel:900123456");
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                return false;
            default:
                return false;
        }
    }

    /**
     * The city comes from the intent's "current_city" extra first, then from the session customer.
     * With neither, the city selector is started and null is returned.
     */
    private City getSelectedCity() {
        if (getIntent().getExtras() != null
                && getIntent().getExtras().getSerializable("current_city") != null) {
            return (City) getIntent()
                    .getExtras()
                    .getSerializable("current_city");
        } else if (mSessionManager.getCustomer() != null) {
            return mSessionManager.getCustomer().getCity();
        } else {
            CitySelectorActivity.start(this);
            return null;
        }
    }

    /**
     * Plain title: the expand arrow and subtitle are hidden, and any tap handler on the title is
     * removed.
     */
    public void showTitle(String title) {
        expandView.setVisibility(View.GONE);
        toolbarSubtitleTextView.setVisibility(View.GONE);
        toolbarTitleTextView.setText(title);
        toolbarTitleTextView.setOnClickListener(null);
    }

    public void showTitleWithExpand(String title, boolean showExpand) {
        toolbarSubtitleTextView.setVisibility(View.GONE);
        toolbarTitleTextView.setText(title);

        if (showExpand) {
            expandView.setVisibility(View.VISIBLE);

            // Tapping the title opens the city selector only while the slot holds an areas list,
            // not a service fragment.
            toolbarTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (areasFragment instanceof AreasFragment) {
                        CitySelectorActivity.start(MainActivity.this);
                    }
                }
            });
        } else {
            expandView.setVisibility(View.GONE);
            toolbarTitleTextView.setOnClickListener(null);
        }
    }

    /**
     * The title's tap handler is left as it was; only showTitle and showTitleWithExpand change it.
     */
    public void showTitleAndSubtitle(String title, String subtitle) {
        expandView.setVisibility(View.GONE);
        toolbarSubtitleTextView.setVisibility(View.VISIBLE);
        toolbarTitleTextView.setText(title);
        toolbarSubtitleTextView.setText(subtitle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }
}
