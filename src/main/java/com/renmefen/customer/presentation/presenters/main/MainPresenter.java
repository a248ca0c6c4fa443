/*
 * Drives the main screen: it loads the customer, loads the current service request, registers the
 * push token and opens the in-app chat. On start the customer is fetched and, on success, the
 * service follows. On resume the service is fetched on its own, so a start followed by a resume
 * can fetch the service twice. Service results end as a shown service, no service, or an error.
 */
package com.renmefen.customer.presentation.presenters.main;

import android.text.TextUtils;

import com.renmefen.customer.app.util.AnalyticsManager;
import com.renmefen.customer.app.util.ServiceManager;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.entities.RenmefenService;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.domain.interactors.user.UpdatePushToken;
import com.renmefen.customer.presentation.Presenter;

import io.intercom.android.sdk.Intercom;

public class MainPresenter extends Presenter<MainPresenter.View> {

    private final SessionManager sessionManager;
    private final GetUser getUser;
    private final UpdatePushToken updatePushToken;
    private ServiceManager serviceManager;

    public MainPresenter(SessionManager sessionManager, ServiceManager serviceManager, GetUser getUser, UpdatePushToken updatePushToken) {
        this.sessionManager = sessionManager;
        this.serviceManager = serviceManager;
        this.getUser = getUser;
        this.updatePushToken = updatePushToken;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadService();
    }

    public void registerPushToken(String token) {
        // Updates only when a customer is in the session and its stored token either differs from
        // the new one or is empty. For example, stored "abc" with new "abc" skips, stored "abc"
        // with new "xyz" updates, and an empty or null stored token updates. The null callback
        // means this presenter ignores the outcome.
        if(sessionManager.getCustomer() != null && (!TextUtils.equals(sessionManager.getCustomer().getGcmToken(), token)||TextUtils.isEmpty(sessionManager.getCustomer().getGcmToken()))) {
            updatePushToken.updatePushToken(token, null);
        }
    }


    public void loadUser() {
        getUser.fetchUser(new GetUser.Callback() {
            @Override
            public void onSuccess(Customer customer) {
                if (getView() != null) {
                    getView().showCustomer(customer);
                }
                // The service is loaded only after a successful user fetch; on a user error it is
                // not loaded from here.
                loadService();
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showUserError();
                }
            }
        });
    }

    private void loadService(){

        if(getView() != null) {
            getView().showLoading();
        }

        serviceManager.fetchRequest(new ServiceManager.Callback() {
            @Override
            public void onSuccess(RenmefenService service) {
                if(getView() != null){
                    getView().hideLoading();
                    // A service with an empty or null id counts as no service, the same as a null
                    // service.
                    if(service != null && !TextUtils.isEmpty(service.getId())) {
                        getView().showService(service);
                    } else {
                        getView().showNoService();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showServiceError();
                }
            }
        });

    }

    public void openChat(){
        // The chat is opened, logged and tracked only while a view is attached.
        if(getView() != null){
            Intercom.client().logEvent("User has opened the chat");
            Intercom.client().displayMessenger();
            AnalyticsManager.trackEvent("Intercom", "Open");
        }
    }

    public interface View extends Presenter.View{

        void showCustomer(Customer customer);

        void showService(RenmefenService service);

        void showNoService();

        void showUserError();

        void showServiceError();
    }
}
