/*
 * Base for screens that need a logged-in session. On creation it runs the subclass's setUp, then
 * sets and binds the layout from getLayoutResId, then attaches a debug drawer. On each resume it
 * sends the user to LoginActivity when the injected SessionManager reports no login. A static
 * counter shared by every instance is raised in onStart and lowered in onStop for non-splash
 * activities, and crash reporting in the application stays on while at least one of them is
 * started.
 */
package com.renmefen.customer.app.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.debugdrawer.SwitchEndpointModule;

import io.palaima.debugdrawer.DebugDrawer;
import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.commons.SettingsModule;
import io.palaima.debugdrawer.scalpel.ScalpelModule;
import io.palaima.debugdrawer.timber.TimberModule;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    SessionManager mSessionManager;

    @Inject
    PreferencesUtils preferencesUtils;

    DebugDrawer debugDrawer;

    /**
     * Number of started non-splash activities. Example: A starts (1), B opens over it and starts
     * before A stops (2), A stops (1, reporting stays on), B stops (0, reporting turns off).
     */
    private static int sStartedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUp();
        // setUp has already run before any content view exists. A layout id of 0 means no content
        // view is set here, and ButterKnife binding is skipped too.
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            ButterKnife.bind(this);
        }

        debugDrawer = createDebugDrawer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Crash reporting is on only while a non-splash activity is started. onStop turns it off
        // once no such activity remains started.
        if (!(this instanceof SplashScreenActivity)) {
            sStartedCount++;
            ((RenmefenApplication) getApplication()).setCrashReportingEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mSessionManager must be injected before the first resume. When logged out, the login
        // screen starts and this activity finishes, so it does not stay beneath it.
        if (!mSessionManager.isLoggedIn()) {
            LoginActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The splash check mirrors onStart, so the counter is lowered only by activities that
        // raised it.
        if (!(this instanceof SplashScreenActivity) && --sStartedCount == 0) {
            ((RenmefenApplication) getApplication()).setCrashReportingEnabled(false);
        }
        super.onStop();
    }

    public abstract void setUp();
    public abstract int getLayoutResId();

    //DEBUG DRAWER
    public DebugDrawer createDebugDrawer() {
        // A new drawer is built on every onCreate, with these six modules in this order.
        return new DebugDrawer.Builder(this)
                .modules(new SwitchEndpointModule(this), new TimberModule(), new BuildModule(),
                        new ScalpelModule(this), new DeviceModule(), new SettingsModule())
                .build();
    }
}
