/*
 * Builds the settings screen from a preference XML resource and wires click handlers onto its
 * entries. The version entry shows a string read from the injected shared preferences, under the
 * key its host activity writes, and it counts taps. The FAQ, privacy and terms entries each open
 * an in-app web view with a title taken from resources. Injection must run before the preferences
 * are read, so onCreate injects first.
 */
package com.renmefen.customer.app.modules.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.renmefen.customer.R;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.modules.webview.WebViewActivity;

import javax.inject.Inject;

/**
 * Fragment to handle all the preferences within the Application.
 */
public class GeneralPreferenceFragment extends PreferenceFragment {

    /**
     * Filled by the app component during inject() and null until then, so nothing may read it
     * before onCreate has called inject().
     */
    @Inject
    SharedPreferences sharedPreferences;
    // Number of taps on the version entry
    private int clickCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the shared-preference read below, which would otherwise use a null
        // field.
        inject();
        addPreferencesFromResource(R.xml.pref_general);

        // Get the current App Version
        String appVersion = sharedPreferences.getString("pref_key_version", "0");
        // The summary comes from the read above; when no version was stored, the getString default
        // makes it show "0".
        findPreference("pref_key_version").setSummary(appVersion);

        findPreference("pref_key_faq").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                WebViewActivity.launch(GeneralPreferenceFragment.this.getActivity(),
                        GeneralPreferenceFragment.this.getString(R.string.faq_title),
                        "http://www.company.example/preguntas-app.html");
                // Returning false reports the click as unhandled, so the preference's default
                // click handling still runs after the web view is launched.
                return false;
            }
        });

        findPreference("pref_key_version").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The counter lives on this fragment instance and is never reset, so it starts
                // from zero again only when a new fragment is created.
                GeneralPreferenceFragment.this.clickCount++;
                // Opens a video after more than eight taps
                if (GeneralPreferenceFragment.this.clickCount > 8) {
                    // With the > 8 test, the ninth tap opens the video and so does every later
                    // tap; taps 9, 10 and 11 each start it again.
                    GeneralPreferenceFragment.this.openYoutubeVideo();
                }
                return false;
            }
        });

        findPreference("pref_key_privacy_policy").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                WebViewActivity.launch(GeneralPreferenceFragment.this.getActivity(),
                        GeneralPreferenceFragment.this.getString(R.string.privacy_policy_title),
                        "http://www.company.example/privacidad-app.html");
                return false;
            }
        });

        findPreference("pref_key_terms").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                WebViewActivity.launch(GeneralPreferenceFragment.this.getActivity(),
                        GeneralPreferenceFragment.this.getString(R.string.terms_title),
                        "http://www.company.example/terminos-app.html");
                return false;
            }
        });
    }

    private void openYoutubeVideo() {
        // Sends a generic view intent for the video URL and lets the system choose which installed
        // app handles it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.youtube.com/watch?v=IV1eUZH_AUc"));
        startActivity(intent);
    }

    /**
     * Reaches the app component through the activity's application context, so the fragment must
     * already be attached; calling this from onCreate meets that.
     */
    public void inject() {
        ((RenmefenApplication) getActivity().getApplicationContext()).getAppComponent().inject(this);
    }
}
