/*
 * Hosts the settings screen. It injects its dependencies, sets up a toolbar with a close icon and
 * a title from resources, stores the injected app version in shared preferences, and then places
 * the general preference fragment into the content container. The fragment reads that stored
 * version back as the summary of its version entry, so the write happens before the fragment
 * transaction.
 */
package com.renmefen.customer.app.modules.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.ui.BaseActivity;

import io.intercom.android.sdk.R;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * The app version string supplied by the component; it is copied into shared preferences every
     * time the activity is created.
     */
    @Inject
    String appVersion;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to come first, because the shared preferences and version used a few lines
        // below would otherwise be null.
        setUp();
        setupToolbar();
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString("pref_key_version", this.appVersion);
        // apply() persists to disk in the background, while reads through the same preferences
        // object see the new value right away.
        editor.apply();
        // replace() swaps out any fragment already in the container, so a recreated activity does
        // not stack a second preference fragment there.
        getFragmentManager().beginTransaction().replace(R.id.settings_content, new GeneralPreferenceFragment()).commit();
    }

    @Override
    public void setUp() {
        ((RenmefenApplication) getApplication()).getAppComponent().inject(this);
    }

    private void setupToolbar() {
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The custom title view is set only when an action bar exists, and the built-in title is
        // hidden so the two never show together.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
            this.toolbarTitle.setText(R.string.settings_title);
            supportActionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches one fixed item id and navigates to the parent activity, returning true to mark
        // the selection as consumed; every other item goes to the base class.
        if (item.getItemId() == 16908332) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }
}
