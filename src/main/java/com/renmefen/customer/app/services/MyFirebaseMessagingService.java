/*
 * Receives push messages and turns them into service updates for the app. Messages with an empty
 * data payload are ignored, and Intercom pushes go to the Intercom client. The rest are dispatched
 * on the sender string. A state change parses the request JSON, shows a notification, records the
 * service as current and posts a NotificationEvent. A cancel clears the current service and posts
 * a ServiceCanceledEvent. onCreate injects dependencies and registers with the bus, and onDestroy
 * unregisters.
 */
package com.renmefen.customer.app.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.services.events.NotificationEvent;
import com.renmefen.customer.app.services.events.ServiceCanceledEvent;
import com.renmefen.customer.app.ui.imageloader.ImageLoader;
import com.renmefen.customer.app.util.RenmefenNotificationManager;
import com.renmefen.customer.app.util.LogUtils;
import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.data.customer.datasources.api.entities.ApiRenmefenService;
import com.renmefen.customer.data.customer.datasources.api.entities.mapper.ApiRenmefenServiceMapper;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.squareup.otto.Bus;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject Bus bus;
    @Inject ImageLoader mImageLoader;
    @Inject ServiceManager serviceManager;
    @Inject PreferencesUtils preferencesUtils;
    @Inject RenmefenNotificationManager renmefenNotificationManager;

    private IntercomPushClient intercomPushClient;

    @Override
    public void onCreate() {
        super.onCreate();

        injectDependencies();

        bus.register(this);

        // Created once per service instance and reused for every incoming message.
        intercomPushClient = new IntercomPushClient();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> payload = remoteMessage.getData();

        if (!payload.isEmpty()) {
            LogUtils.info(getClass(), "Received: " + payload.toString());
            // Used as the switch key below; a switch on a null String would throw, hence the null
            // check before it.
            String from = remoteMessage.getFrom();

            if (intercomPushClient.isIntercomPush(payload)) {
                intercomPushClient.handlePush(getApplication(), payload);
            } else {
                if (from != null) {
                    switch (from) {
                        case "textPushMessage":
                            // Text push messages are accepted but trigger no action.
                            break;
                        case "requestClientStateChanged":
                            RenmefenService service = parseService(payload);
                            showNotification(service);
                            // The notification is shown before the service becomes current, and
                            // the event is posted last, after the current service is updated.
                            serviceManager.setCurrentService(service);

                            // Map.get gives null when the payload has no alert key, so the event
                            // may carry a null message.
                            String message = payload.get("alert");
                            NotificationEvent event = new NotificationEvent(service, message);
                            bus.post(event);

                            break;
                        case "requestCancel":
                            RenmefenService canceledService = parseService(payload);
                            // The cast makes null match the overload taking RenmefenService. The
                            // current service is cleared before the event is posted, so
                            // subscribers already see no current service.
                            serviceManager.setCurrentService((RenmefenService) null);

                            bus.post(new ServiceCanceledEvent(canceledService));
                            break;
                    }
                }
            }
        }
    }

    private RenmefenService parseService(Map<String, String> payload) {
        ApiRenmefenServiceMapper mapper = new ApiRenmefenServiceMapper();
        // The service comes from the JSON string under the request key and is mapped from the API
        // type to the domain type.
        String requestJson = payload.get("request");

        return mapper.toRenmefenService(new Gson().fromJson(requestJson, ApiRenmefenService.class));
    }

    /**
     * Display service notification
     */
    private void showNotification(RenmefenService service) {
        renmefenNotificationManager.showNotification(service);
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);

        super.onDestroy();
    }

    public void injectDependencies() {
        RenmefenApplication renmefenApplication = (RenmefenApplication) getApplication();

        renmefenApplication.getAppComponent().inject(this);
    }
}
