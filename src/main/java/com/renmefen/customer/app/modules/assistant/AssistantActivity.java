/*
 * Screen for the personal assistant. It records a screen view and sets up a toolbar whose up arrow
 * acts as back. On first creation it places AssistantFragment in the container. Injection runs
 * through setUp and the layout comes from getLayoutResId. The bound toolbar fields must be set by
 * the time super.onCreate returns, because setupToolbar uses them straight after.
 */
package com.renmefen.customer.app.modules.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.util.AnalyticsManager;

/**
 * Hosts AssistantFragment, which holds the personal assistant's presenter.
 */
public class AssistantActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Starts the screen with no extras, so nothing is passed on to the fragment.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AssistantActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("AssistantScreen");
        setupToolbar();
        // A recreated activity keeps the fragment it restored.
        if (savedInstanceState == null) {
            // replace leaves only this new fragment in assistant_container.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.assistant_container, new AssistantFragment())
                    .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        toolbarTitle.setText(getString(R.string.assistant_screen_title));
        // The title text is set in toolbarTitle either way. The up arrow and its back handler are
        // set only when the toolbar has become the action bar.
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

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_assistant;
    }
}
