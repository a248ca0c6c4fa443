/*
 * Hosts the tax data form for a given payment method and remembers which screen the user came
 * from. createIntent packs the payment method and an origin string into extras; onCreate reads
 * them back, injects dependencies, and on a fresh start puts a form fragment built from the same
 * two values into the content frame. Last it turns the toolbar into a close button with the
 * billing title shown in a custom text view.
 */
package com.renmefen.customer.app.modules.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;
import com.renmefen.customer.app.ui.items.TypefaceTextView;
import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.domain.entities.PaymentMethod;

import io.intercom.android.sdk.fcm.R;

public class CreateTaxDataActivity extends BaseActivity {

  @BindView(R.id.progressBar) ProgressBar progressBar;
  @BindView(R.id.content_frame) FrameLayout contentFrame;
  @BindView(R.id.layoutMain) FrameLayout layoutMain;
  @BindView(R.id.ivExpand) ImageView ivExpand;
  @BindView(R.id.tvToolbarTitle) TypefaceTextView tvToolbarTitle;
  @BindView(R.id.tvToolbarSubtitle) TypefaceTextView tvToolbarSubtitle;
  @BindView(io.intercom.android.sdk.R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;

  private String extraForm;

  /**
   * These extra keys must match the ones read back in onCreate, or the fragment receives a null
   * payment method and origin.
   */
  public static Intent createIntent(Context context, PaymentMethod paymentMethod, String extraForm) {
    Intent intent = new Intent(context, CreateTaxDataActivity.class);
    intent.putExtra("payment_extra", paymentMethod);
    intent.putExtra("extra_form", extraForm);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUp();
    AnalyticsManager.trackScreenView("BookingScreen");

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();

    PaymentMethod paymentMethod = null;
    // When an extra is missing, paymentMethod or extraForm stays null and is handed to the
    // fragment as null.
    if (getIntent() != null) {
      paymentMethod = getIntent().getParcelableExtra("payment_extra");
      extraForm = getIntent().getStringExtra("extra_form");
    }
    // The fragment is only added on a fresh start; a recreated activity keeps the restored one.
    if (savedInstanceState == null) {
      ft.replace(R.id.content_frame, CreateTaxDataFragment.newInstance(paymentMethod, extraForm));
      ft.commit();
    }
    // toolbar and tvToolbarTitle must already be bound when this runs, or setupToolbar fails on
    // null.
    setupToolbar();
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    // Everything below, the close icon and its click handler included, is skipped when no action
    // bar was installed.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      // The built-in title is hidden so only the custom title text view shows the billing info
      // label.
      actionBar.setDisplayShowTitleEnabled(false);
      tvToolbarTitle.setText(R.string.billing_info);
      actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The close icon ends this screen by finishing the activity, returning to whatever is
          // below it in the task.
          finish();
        }
      });
    }
  }

  @Override public void setUp() {
    ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_create_tax_data;
  }
}
