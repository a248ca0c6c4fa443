/*
 * Wraps the Firebase Remote Config singleton behind RemoteConfigManager. The injected constructor
 * calls initialize, which sets defaults from an XML resource, applies settings with developer mode
 * off, and then starts a forced fetch with no listener. Each fetch sends its result to
 * handleFetchResult, which activates the fetched values and then tells the optional listener;
 * failures are only logged. The remoteConfig field is assigned only in initialize, and the
 * constructor makes sure that happens before any fetch can run.
 */
package com.renmefen.customer.domain;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.renmefen.customer.R;
import com.renmefen.customer.app.util.LogUtils;

import javax.inject.Inject;

public class FirebaseRemoteConfigManager implements RemoteConfigManager {

    private FirebaseRemoteConfig remoteConfig;

    @Inject
    public FirebaseRemoteConfigManager() {
        initialize();
    }

    @Override
    public void fetch(boolean force, final OnFetchCompleteListener listener) {
        // Cache expiration in seconds; a forced fetch bypasses the cache
        long cacheExpiration = force ? 0 : 1800;

        // The completion listener runs on success and on failure, so a failed fetch is logged
        // twice: once by handleFetchResult and once by the failure listener.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        handleFetchResult(listener, task);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        LogUtils.error("Firebase", "Failure in force fetch");
                    }
                });
    }

    private void handleFetchResult(OnFetchCompleteListener listener, Task<Void> task) {
        if (task.isSuccessful()) {
            // Activation comes before the callback so that the listener already reads the new
            // values.
            remoteConfig.activateFetched();
            // The listener may be null, as it is for the startup fetch from initialize.
            if (listener != null) {
                listener.onFetchComplete();
            }
        } else if (task.getException() != null) {
            // Falls back to fixed text when the exception carries no message.
            LogUtils.error("Firebase", task.getException().getMessage() != null ? task.getException().getMessage() : "task finished with exception");
        }
    }

    void initialize() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build();
        remoteConfig.setConfigSettings(configSettings);
        // A cache expiration of 0 makes the startup fetch go to the server even if cached values
        // exist.
        fetch(true, null);
    }
}
