/*
 * Hosts a screen with retry and contact-support buttons and a progress bar, driven by
 * NetworkProblemsPresenter through its View callbacks. onCreate binds the views, hands this
 * activity to the dialog manager, attaches itself to the presenter and starts it. Retry taps go to
 * the presenter, which decides whether to fetch the user, show an error dialog, open the splash
 * screen or close this screen. The support button opens the dialer itself without involving the
 * presenter.
 */
package com.renmefen.customer.app.modules.networkProblems;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.ui.items.AreaButton;
import com.renmefen.customer.app.util.AnalyticsManager;

import javax.inject.Inject;

public class NetworkProblemsActivity extends BaseActivity implements NetworkProblemsPresenter.View {

    @Inject DialogManager mDialogManager;
    @Inject NetworkProblemsPresenter networkProblemsPresenter;

    @BindView(R.id.btn_retry) AreaButton retry;
    @BindView(R.id.btn_contact_support) AreaButton btnContactSupport;
    @BindView(R.id.loading_view) ProgressBar pbLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.init(getApplicationContext());
        AnalyticsManager.trackScreenView("NetworkProblemsActivity");
        // Views must be bound before the presenter starts, because onStart immediately calls
        // setContactSupportVisible and hideLoading, which touch btnContactSupport, retry and
        // pbLoading.
        bindViews();

        // mDialogManager and networkProblemsPresenter are read here, so setUp's injection must
        // already have run by this point.
        mDialogManager.setActivity(this);
        networkProblemsPresenter.setView(this);
        networkProblemsPresenter.onStart();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_network_problems;
    }

    @Override
    public void setUp() {
        ((RenmefenApplication)getApplication()).getAppComponent().inject(this);
    }

    @OnClick(R.id.btn_retry)
    protected void onRetryClick() {
        networkProblemsPresenter.retry();
    }

    @Override
    public void openSplashScreen() {
        SplashScreenActivity.launch(this);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showErrorDialog() {
        mDialogManager.showResourceDialog(R.string.connection_error,
                R.string.ok,
                0);
    }

    @Override
    public void setContactSupportVisible(boolean visible) {
        btnContactSupport.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_contact_support)
    public void onContactSupportClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000000000")));
    }

    /**Private methods**/
    private void bindViews() {
        ButterKnife.bind(this);
    }

    /**
     * The progress bar replaces the retry button while a fetch runs, so retry cannot be tapped
     * again mid-request; hideLoading swaps them back.
     */
    @Override
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
        retry.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the screen with a plain intent that carries no extras and expects no result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NetworkProblemsActivity.class);
        context.startActivity(intent);
    }
}
