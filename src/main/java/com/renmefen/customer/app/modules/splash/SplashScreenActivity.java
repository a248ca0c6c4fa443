/*
 * Shows the splash screen while an injected presenter decides where to go next, then routes to the
 * tutorial, the main screen or a network-problem screen. onCreate injects the presenter, hands it
 * this activity as its view and starts it. The presenter then calls back showLoading, hideLoading
 * or one of the open methods. Each routing method finishes the activity, and onDestroy detaches
 * the view.
 */
package com.renmefen.customer.app.modules.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.intro.TutorialActivity;
import com.renmefen.customer.app.modules.main.MainActivity;
import com.renmefen.customer.app.modules.networkProblems.NetworkProblemsActivity;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.presentation.presenters.splash.SplashScreenPresenter;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseActivity implements SplashScreenPresenter.View {

    @Inject SplashScreenPresenter mPresenter;

    @BindView(R.id.loading_view) ProgressBar pbLoading;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing splash instance in the task has the
        // activities above it cleared and receives onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        AnalyticsManager.trackScreenView("SplashScreen");

        // Injection must come before initPresenter, because mPresenter stays null until setUp
        // runs.
        setUp();

        initPresenter();

    }

    @Override public void onNewIntent(Intent intent) {
        // Only stores the intent so later getIntent calls see it; the presenter is not restarted.
        setIntent(intent);
    }

    @Override protected void onDestroy() {

        // Pairs with setView in initPresenter; the view is detached before the superclass teardown
        // runs.
        mPresenter.detachView();

        super.onDestroy();
    }

    private void initPresenter() {

        mPresenter.setView(this);

        mPresenter.onStart();
    }

    @Override public void setUp() {

        RenmefenApplication renmefenApplication = (RenmefenApplication) getApplication();

        renmefenApplication.getAppComponent().inject(this);
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override public void openTutorial() {

        TutorialActivity.launch(this);

        // Finishing removes the splash screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
    }

    @Override public void openMain() {

        MainActivity.launch(this);

        finish();
    }

    @Override public void showNetworkProblems() {

        openNetworkProblems();

    }

    private void openNetworkProblems() {
        NetworkProblemsActivity.start(this);
        finish();
    }

    @Override public void showLoading() {
        pbLoading.setVisibility(android.view.View.VISIBLE);
    }

    @Override public void hideLoading() {
        // GONE also removes the bar from layout, unlike INVISIBLE.
        pbLoading.setVisibility(android.view.View.GONE);
    }
}
