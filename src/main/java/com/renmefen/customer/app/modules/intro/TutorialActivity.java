/*
 * Shows paged intro images with a dot indicator, plus two buttons that leave for login or sign up.
 * onCreate injects, inflates and binds the layout, then gives the pager an ImagePagerAdapter sized
 * by PAGE_COUNT and links the indicator to the pager. Each button starts its screen and finishes
 * this one.
 */
package com.renmefen.customer.app.modules.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.intro.adapter.ImagePagerAdapter;
import com.renmefen.customer.app.modules.login.LoginActivity;
import com.renmefen.customer.app.modules.signup.SignUpActivity;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Intro pages for a customer without a session, with the ways on to log in or sign up. It is not
 * a BaseActivity, which would send a logged-out user straight to login.
 */
public class TutorialActivity extends AppCompatActivity {

    /**
     * TutorialFragment has pages 0 to 4.
     */
    private static final int PAGE_COUNT = 5;

    @BindView(R.id.tutorial_pager)
    ViewPager pager;
    @BindView(R.id.tutorial_indicator)
    CirclePageIndicator indicator;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, TutorialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackScreenView("TutorialScreen");
        // Injection runs before the layout, as on the other screens; ButterKnife.bind must follow
        // setContentView so the ids exist.
        injectDependencies();
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        // The adapter is told the page count rather than working it out, so adding or removing a
        // tutorial page means changing PAGE_COUNT too.
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), PAGE_COUNT));
        // The indicator reads the pager's adapter, so it is linked only after setAdapter.
        indicator.setViewPager(pager);
    }

    /**
     * Login and sign up come back here on back, so this screen closes when either opens.
     */
    @OnClick(R.id.tutorial_login)
    protected void onLoginClick() {
        LoginActivity.start(this);
        finish();
    }

    @OnClick(R.id.tutorial_sign_up)
    protected void onSignUpClick() {
        SignUpActivity.start(this);
        finish();
    }

    /**
     * Dependency injection. Nothing is injected yet; the call keeps this screen in the component
     * like the others.
     */
    public void injectDependencies() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }
}
