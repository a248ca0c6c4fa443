/*
 * Holds the customer's current service request. Each public method runs one domain use case and
 * passes its result or error to the caller's callback. The pickup, return, cancel, fetch and
 * feedback paths also store the returned service through setCurrentService, which saves it under
 * "current_service". Depending on the service's status, that either starts location tracking or
 * posts a stop event, and it cancels the notification when the service is cleared. The constructor
 * restores the saved service, so it survives a process restart.
 */
package com.renmefen.customer.app.util;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.renmefen.customer.app.RenmefenApplication;
import com.renmefen.customer.app.services.events.StopLocationServiceEvent;
import com.renmefen.customer.domain.entities.ExtraService;
import com.renmefen.customer.domain.entities.FeedBack;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.interactors.extraservices.AddExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.GetExtraServices;
import com.renmefen.customer.domain.interactors.extraservices.RemoveExtraServices;
import com.renmefen.customer.domain.interactors.service.CancelPickup;
import com.renmefen.customer.domain.interactors.service.CancelReturn;
import com.renmefen.customer.domain.interactors.service.GetEstimatedCost;
import com.renmefen.customer.domain.interactors.service.GetRequestUseCase;
import com.renmefen.customer.domain.interactors.service.GetRequests;
import com.renmefen.customer.domain.interactors.service.RequestPickup;
import com.renmefen.customer.domain.interactors.service.RequestReturn;
import com.renmefen.customer.domain.interactors.service.SendFeedBack;
import com.squareup.otto.Bus;

import java.util.Date;
import java.util.List;

public class ServiceManager {

    /**
     * Result of the calls that yield a single service; onSuccess can receive null, as it does from
     * cancelPickup.
     */
    public interface Callback {
        void onSuccess(RenmefenService result);
        void onError(Throwable error);
    }

    private Application application;
    private RenmefenNotificationManager notificationManager;
    private PreferencesUtils preferencesUtils;
    private Bus bus;
    private GetRequestUseCase requestUseCase;
    private GetRequests requestsUseCase;
    private RequestPickup pickupUseCase;
    private RequestReturn returnUseCase;
    private CancelPickup cancelPickupUseCase;
    private CancelReturn cancelReturnUseCase;
    private SendFeedBack feedBackUseCase;
    private GetEstimatedCost estimatedCostUseCase;
    private GetExtraServices extraServicesUseCase;
    private AddExtraServices addExtraServicesUseCase;
    private RemoveExtraServices removeExtraServicesUseCase;
    /**
     * In-memory copy of the "current_service" preference; setCurrentService keeps the two in step.
     */
    private RenmefenService currentService;

    public ServiceManager(Application application, RenmefenNotificationManager notificationManager,
            PreferencesUtils preferencesUtils,
            Bus bus, GetRequestUseCase requestUseCase, GetRequests requestsUseCase, RequestPickup pickupUseCase,
            RequestReturn returnUseCase, CancelPickup cancelPickupUseCase, CancelReturn cancelReturnUseCase,
            SendFeedBack feedBackUseCase, GetEstimatedCost estimatedCostUseCase, GetExtraServices extraServicesUseCase,
            AddExtraServices addExtraServicesUseCase, RemoveExtraServices removeExtraServicesUseCase) {
        this.application = application;
        this.notificationManager = notificationManager;
        this.preferencesUtils = preferencesUtils;
        this.bus = bus;
        this.requestUseCase = requestUseCase;
        this.requestsUseCase = requestsUseCase;
        this.pickupUseCase = pickupUseCase;
        this.returnUseCase = returnUseCase;
        this.cancelPickupUseCase = cancelPickupUseCase;
        this.cancelReturnUseCase = cancelReturnUseCase;
        this.feedBackUseCase = feedBackUseCase;
        this.estimatedCostUseCase = estimatedCostUseCase;
        this.extraServicesUseCase = extraServicesUseCase;
        this.addExtraServicesUseCase = addExtraServicesUseCase;
        this.removeExtraServicesUseCase = removeExtraServicesUseCase;

        // Gives null when nothing is stored or the stored JSON cannot be read, because
        // PreferencesUtils.get returns null on any failure.
        currentService = preferencesUtils.get("current_service", RenmefenService.class, null);
    }

    public RenmefenService getCurrentService() {
        return currentService;
    }

    public void setCurrentService(RenmefenService currentService) {
        this.currentService = currentService;
        // Saved before the status check, so passing null also clears the stored entry.
        preferencesUtils.put("current_service", this.currentService);
        // Statuses 0 and 1 keep location tracking on. Any other status, or no service at all,
        // posts StopLocationServiceEvent instead. For example, a service moving from status 1 to 2
        // switches from tracking to the stop event.
        if (currentService != null && (this.currentService.getStatus() == 0 ||
                this.currentService.getStatus() == 1)) {
            startLocationTracking();
        } else {
            bus.post(new StopLocationServiceEvent());
        }
        // Clearing the service also removes its notification. A non-null service leaves the
        // notification as updateNotification last set it.
        if(currentService == null) {
            notificationManager.cancelNotification();
        }
    }

    public void requestPickup(RenmefenService request, final Callback callback) {
        pickupUseCase.execute(request, new RequestPickup.Callback() {
            @Override
            public void onSuccess(RenmefenService result) {
                // The stored service is replaced before the caller is told, so getCurrentService
                // already returns this result inside callback.onSuccess.
                setCurrentService(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void cancelPickup(String requestId, final Callback callback) {
        cancelPickupUseCase.execute(requestId, new CancelPickup.Callback() {
            @Override
            public void onSuccess() {
                // setCurrentService(null) already stores null and cancels the notification;
                // afterwards the caller's onSuccess receives null.
                setCurrentService((RenmefenService)null);
                callback.onSuccess((RenmefenService)null);
                preferencesUtils.put("current_service", (RenmefenService)null);
                notificationManager.cancelNotification();
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void addExtraServices(String requestId, String extraServices, final Callback callback) {
        // Runs the return use case with the extra services string, and the service it returns
        // becomes the current one.
        returnUseCase.execute(requestId, extraServices, new RequestReturn.Callback() {
            @Override
            public void onSuccess(RenmefenService result) {
                setCurrentService(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void cancelReturn(String requestId, final Callback callback) {
        cancelReturnUseCase.execute(requestId, new CancelReturn.Callback() {
            @Override
            public void onSuccess(RenmefenService result) {
                setCurrentService(result);
                callback.onSuccess(result);
                // The notification is cancelled here even when the returned service is non-null.
                notificationManager.cancelNotification();
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void fetchRequest(final Callback callback) {
        requestUseCase.execute(new GetRequestUseCase.Callback() {
            @Override
            public void onSuccess(RenmefenService result) {
                // updateNotification reads currentService, so it must still see the previous
                // service. Run after setCurrentService, it would compare the result with itself,
                // never find it newer, and would notify only when the update time was null.
                updateNotification(result);
                setCurrentService(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /**
     * This and the pass-through methods below only forward results and errors; they change neither
     * the current service nor the notification.
     */
    public void getRequests(final GetRequests.Callback callback) {
        requestsUseCase.execute(new GetRequests.Callback() {
            @Override
            public void onSuccess(List<RenmefenService> services) {
                callback.onSuccess(services);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void sendFeedBack(final FeedBack feedBack, final Callback callback) {
        feedBackUseCase.execute(feedBack, new SendFeedBack.Callback() {
            @Override
            public void onSuccess(RenmefenService result) {
                // Must run before setCurrentService, as in fetchRequest.
                updateNotification(result);
                setCurrentService(result);
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void estimateCost(String categoryId, Date startDate, Date endDate, String addressId,
            List<String> itemTypes, final GetEstimatedCost.Callback callback) {

        estimatedCostUseCase.execute(categoryId, startDate, endDate, addressId, itemTypes, new GetEstimatedCost.Callback() {
            @Override
            public void onSuccess(Float cost) {
                callback.onSuccess(cost);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void getServices(String requestId, final GetExtraServices.Callback callback) {
        extraServicesUseCase.execute(requestId, new GetExtraServices.Callback() {
            @Override
            public void onServices(List<ExtraService> services) {
                callback.onServices(services);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void addServices(String requestId, String serviceId, final AddExtraServices.Callback callback) {
        addExtraServicesUseCase.execute(requestId, serviceId, new AddExtraServices.Callback() {
            @Override
            public void onServices(List<String> services) {
                callback.onServices(services);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    public void removeServices(String requestId, String serviceId, final RemoveExtraServices.Callback callback) {
        removeExtraServicesUseCase.execute(requestId, serviceId, new RemoveExtraServices.Callback() {
            @Override
            public void onServices(List<String> services) {
                callback.onServices(services);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Shows a notification in four cases: there is no stored service, the stored one has no update
     * time, the result is null, or the result is newer and has the same status. For example, with
     * a stored status of 1 updated at 100, a result with status 1 at 200 is shown. A result with
     * status 2 at 200 is not, and neither is one at 100. A non-null result needs a non-null update
     * time for the comparison.
     */
    private void updateNotification(RenmefenService result) {
        if(currentService == null || currentService.getUpdateTime() == null || result == null ||
                (result.getUpdateTime().after(currentService.getUpdateTime()) &&
                result.getStatus().equals(currentService.getStatus()))) {
            notificationManager.showNotification(result);
        }
    }

    /**
     * Tracking starts only with fine-location permission. The application must be a
     * RenmefenApplication for the cast to succeed.
     */
    private void startLocationTracking() {
        if (ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
            ((RenmefenApplication)this.application).startLocationService();
        }
    }
}
