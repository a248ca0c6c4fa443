/*
 * Debug drawer panel that changes the API endpoint stored in preferences and then restarts the app
 * process from the splash screen. One button stores a fixed endpoint, and the other asks for an
 * address in an input dialog. Either write happens only when the value differs from the stored
 * one. Injected fields are filled in by the constructor, and the button fields only after
 * onCreateView binds the layout.
 */
package com.renmefen.customer.app.util.debugdrawer;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.R;
import com.renmefen.customer.app.modules.splash.SplashScreenActivity;
import com.renmefen.customer.app.ui.dialogs.DialogManager;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.domain.executor.MainThread;

import io.palaima.debugdrawer.base.DebugModuleAdapter;

import javax.inject.Inject;

/**
 * Swaps the API endpoint between the PRE server and any custom endpoint, then restarts the app
 */
public class SwitchEndpointModule extends DebugModuleAdapter {
	private Activity activity;

	public SwitchEndpointModule(Activity activity) {
		this.activity = activity;
		((RenmefenApplication) activity.getApplication()).getAppComponent().inject(this);
	}
	@Inject
	DialogManager dialogManager;
	@Inject
	MainThread mainThread;
	@BindView(R.id.fab_endpoint_pre)
	FloatingActionButton fabEndpointPre;
	@Inject
	PreferencesUtils preferencesUtils;
	@BindView(R.id.fab_endpoint_custom)
	FloatingActionButton fabEndpointCustom;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
		View view = inflater.inflate(R.layout.debug_drawer_switch_endpoint, parent, false);
		// Binding sets the button fields and wires their clicks to the two handlers below.
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.fab_endpoint_pre)
	public void onXpreButtonClicked() {
		if (isDifferentEndpoint("https://api.backend.example")) {
			preferencesUtils.put("endpoint_key", "https://api.backend.example");
			restartApp();
		}
	}

	/**
	 * A missing key reads as an empty string, so any non-empty endpoint counts as different on
	 * first use. Storing the same value again is skipped, and the app is then not restarted.
	 */
	private boolean isDifferentEndpoint(String endpoint) {
		return ! preferencesUtils.get("endpoint_key", String.class, "")
				.equals(endpoint);
	}

	@OnClick(R.id.fab_endpoint_custom)
	public void onCustomButtonClicked() {

		dialogManager.setActivity(activity);

		dialogManager.showPrefilledInputDialog(activity.getString(R.string.title_introduce_endpoint), "",
				"http://", new DialogManager.StringCallback() {

					@Override
					public void onStringEntered(String string) {
						if (isDifferentEndpoint(string)) {
							preferencesUtils.put("endpoint_key", string);
							restartApp();
						}
					}
				});
	}

	private void restartApp() {
		// The restart runs on the main thread one second later. ProcessPhoenix then starts a new
		// process at SplashScreenActivity, so any state held in memory is lost.
		mainThread.postDelayed(new Runnable() {
			@Override
			public void run() {
				ProcessPhoenix.triggerRebirth(activity.getApplication(),
						new Intent(activity, SplashScreenActivity.class));
			}
		}, 1000L);
	}

}
