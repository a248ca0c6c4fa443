/*
 * Fetches the Firebase instance token on a background worker, saves it in preferences, passes it
 * to Intercom and announces completion with a local broadcast. onHandleIntent first injects
 * PreferencesUtils, then requests the instance ID. The completion listener stores and forwards the
 * token. A broadcast goes out on success, on a failed task, and on an exception thrown while
 * making the request.
 */
package com.renmefen.customer.app.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.PreferencesUtils;

import io.intercom.android.sdk.push.IntercomPushClient;

import javax.inject.Inject;

public class RegistrationIntentService extends IntentService {

    /**
     * Also serves as the worker thread's name, through the IntentService constructor.
     */
    private static final String TAG = LogUtils.formatTag(RegistrationIntentService.class.getSimpleName());

    @Inject PreferencesUtils preferencesUtils;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override protected void onHandleIntent(Intent intent) {
        // Injection must happen before the listener uses preferencesUtils.
        injectDependencies();

        try {
            // getInstanceId is asynchronous. The listener runs later, on the main thread by
            // default, so the completion broadcast is sent from the listener once it has run.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                // A failed task still sends the completion broadcast, without
                                // storing a token or contacting Intercom.
                                LogUtils.debug("FCM", "getInstanceId failed", task.getException());
                                sendRegistrationComplete();
                                return;
                            }

                            // Get new Instance ID token
                            String refreshedToken = task.getResult().getToken();

                            LogUtils.debug("FCM", "New token received");

                            // Saved under this key, and readers elsewhere must use the same
                            // string.
                            preferencesUtils.put("GCMRegistrationToken", refreshedToken);

                            // Notify Intercom of token refresh
                            IntercomPushClient intercomPushClient = new IntercomPushClient();
                            intercomPushClient.sendTokenToIntercom(getApplication(), refreshedToken);

                            sendRegistrationComplete();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; failures reported
            // through the task are handled in onComplete.
            LogUtils.debug(TAG, "Failed to complete token refresh", e);
            sendRegistrationComplete();
        }
    }

    private void sendRegistrationComplete() {
        Intent registrationComplete = new Intent("registrationComplete");
        // LocalBroadcastManager delivers only within this app's process, to receivers registered
        // for the registrationComplete action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    public void injectDependencies() {
        RenmefenApplication renmefenApplication = (RenmefenApplication) getApplication();

        renmefenApplication.getAppComponent().inject(this);
    }

}
