/*
 * Shows the steps template for a booking. It records a screen view, sets up the toolbar, gives the
 * presenter the booking id from the launching intent and starts it. The presenter answers through
 * the loading, steps, error and message callbacks, and can end the screen or open
 * AssistantActivity. The chat and close buttons only forward to the presenter. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.renmefen.customer.app.modules.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.StepsTemplate;
import com.renmefen.customer.presentation.presenters.assistant.ServiceStepsPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The steps that follow a booking, from the "POST_BOOKING" template of its area. The assistant
 * button opens the personal assistant.
 */
public class ServiceStepsActivity extends BaseActivity implements ServiceStepsPresenter.View {

    /**
     * Key of the booking id extra. createIntent writes it and initPresenter reads it, so both go
     * through this one constant.
     */
    private static final String EXTRA_BOOKING_ID = "booking_id_extra";

    @Inject
    ServiceStepsPresenter mPresenter;
    @Inject
    DialogManager mDialogManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.service_steps_progress)
    View mProgressView;
    @BindView(R.id.service_steps_content)
    View mContentView;
    @BindView(R.id.service_steps_title)
    TextView tvStepTitle;
    @BindView(R.id.service_steps_title_1)
    TextView tvStepTitle1;
    @BindView(R.id.service_steps_content_1)
    TextView tvStepContent1;
    @BindView(R.id.service_steps_title_2)
    TextView tvStepTitle2;
    @BindView(R.id.service_steps_content_2)
    TextView tvStepContent2;
    @BindView(R.id.service_steps_title_3)
    TextView tvStepTitle3;
    @BindView(R.id.service_steps_content_3)
    TextView tvStepContent3;
    @BindView(R.id.service_steps_chat)
    Button chatButton;

    /**
     * bookingId is the template filter, "AREAID" or "AREAID,group".
     */
    public static Intent createIntent(Context context, String bookingId) {
        Intent intent = new Intent(context, ServiceStepsActivity.class);
        // A null bookingId is stored as given, and initPresenter passes it on unchanged.
        intent.putExtra(EXTRA_BOOKING_ID, bookingId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("ServiceStepsScreen");
        // mDialogManager is used straight after super.onCreate, so injection through setUp must be
        // done by then.
        mDialogManager.setActivity(this);
        // The toolbar is set up before the presenter is started, so the bound views are in use
        // before any presenter call.
        setupToolbar();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Detached before super, as the counterpart of setView in initPresenter.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The booking id must be set before onStart, which loads the steps with it.
     */
    private void initPresenter() {
        mPresenter.setView(this);
        mPresenter.setBookingId(getIntent().getStringExtra(EXTRA_BOOKING_ID));
        mPresenter.onStart();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        toolbarTitle.setText(getString(R.string.service_steps_title));
        // The title text is set either way. The up arrow and its back handler are set only when
        // the toolbar has become the action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @OnClick(R.id.service_steps_chat)
    protected void onChatClick() {
        mPresenter.openChat();
    }

    @OnClick(R.id.service_steps_close)
    protected void onCloseClick() {
        mPresenter.closeSteps();
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_steps;
    }

    /**
     * The template always holds three steps. The assistant button keeps its own text when the
     * template has no label.
     */
    @Override
    public void showSteps(StepsTemplate template) {
        // Each pair holds a step's title in first and its text in second. Indexes 0, 1 and 2 fill
        // the three rows in order.
        List<Pair<String, String>> steps = template.getStepsItems();

        tvStepTitle.setText(template.getTitle());

        tvStepTitle1.setText(steps.get(0).first);
        tvStepContent1.setText(steps.get(0).second);

        tvStepTitle2.setText(steps.get(1).first);
        tvStepContent2.setText(steps.get(1).second);

        tvStepTitle3.setText(steps.get(2).first);
        tvStepContent3.setText(steps.get(2).second);

        // A null or empty label leaves the button's layout text in place. A label such as "Ask us"
        // replaces it.
        if (!TextUtils.isEmpty(template.getButtonLabel())) {
            chatButton.setText(template.getButtonLabel());
        }
    }

    @Override
    public void showError(String message) {
        // The dialog always shows the fixed error string, not the message. Retry calls
        // reloadSteps, and Close finishes the activity, so the user is not left on an empty steps
        // screen.
        mDialogManager.showResourceDialogWithListener(R.string.service_steps_error,
                R.string.screens_retry, R.string.screens_close, new DialogManager.DialogListener() {
                    @Override
                    public void onPositive(DialogFragment dialog) {
                        mPresenter.reloadSteps();
                    }

                    @Override
                    public void onNegative(DialogFragment dialog) {
                        finish();
                    }
                });
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message falls back to the service steps error string. Other text is
        // shown as given.
        mDialogManager.showMessageDialog(TextUtils.isEmpty(message)
                ? getString(R.string.service_steps_error) : message, R.string.screens_ok, 0);
    }

    @Override
    public void hideSteps() {
        // The presenter ends the screen through this call, and no result is set.
        finish();
    }

    @Override
    public void showChat() {
        // Opens the assistant on top of this screen, which stays underneath because it is not
        // finished.
        AssistantActivity.start(this);
    }

    public void setProgressVisible(boolean show) {
        // The content and progress views are always opposite: true shows only the progress view,
        // false only the content.
        mContentView.setVisibility(show ? View.GONE : View.VISIBLE);
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }
}
