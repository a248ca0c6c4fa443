/*
 * Decides what the network-problems screen shows. onStart shows the support button only when there
 * is no network, and shows retry instead of the progress bar. retry reports an error at once when
 * offline; otherwise it fetches the user. A successful fetch or an UNAUTHORIZED error sends the
 * view to the splash screen. Any other error shows a dialog and is counted, and failureCount lasts
 * for the presenter's lifetime.
 */
package com.renmefen.customer.app.modules.networkProblems;

import android.app.Application;

import com.renmefen.customer.app.util.Utils;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.presentation.Presenter;

import javax.inject.Inject;

/**
 * Presenter for NetworkProblems screen.
 */
public class NetworkProblemsPresenter extends Presenter<NetworkProblemsPresenter.View> {
    private static final String TAG = "NetworkProblemsPresenter";

    private Application application;
    private final GetUser getUser;
    /**
     * Counts fetch errors other than UNAUTHORIZED; nothing resets it, so it keeps growing across
     * every retry on this presenter.
     */
    private int failureCount;

    @Inject
    public NetworkProblemsPresenter(Application application, GetUser getUser) {
        this.application = application;
        this.getUser = getUser;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is used here without a null check, so setView must be called before onStart.
        getView().setContactSupportVisible(!Utils.isNetworkAvailable(application));
        getView().hideLoading();
    }

    /**Presenter behaviour**/
    private void loadUser() {
        if (getView() != null)
            getView().showLoading();

        // Each callback branch checks getView first, because the view may no longer be attached
        // when the result arrives.
        getUser.fetchUser(true, new GetUser.Callback() {
            @Override
            public void onSuccess(Customer user) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().openSplashScreen();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    // An UNAUTHORIZED code is routed like a success to the splash screen, and this
                    // screen also closes. Other NetworkException codes and all other throwables
                    // fall to the else branch.
                    if (error instanceof NetworkException && "UNAUTHORIZED".equals(((NetworkException) error).getErrorCode())) {
                        getView().hideLoading();
                        getView().openSplashScreen();
                        getView().closeScreen();
                    } else {
                        getView().showErrorDialog();
                        getView().hideLoading();
                        // For example, the first and second failures only show the dialog, while
                        // the third makes failureCount 3, which exceeds 2, so the support button
                        // appears.
                        failureCount++;
                        // Offer contact support after repeated failures
                        if (failureCount > 2) {
                            getView().setContactSupportVisible(true);
                        }
                    }
                }
            }
        });
    }

    public void retry() {
        // When offline, no fetch is attempted and support is offered immediately, regardless of
        // failureCount.
        if (Utils.isNetworkAvailable(application)) {
            loadUser();
        } else {
            getView().showErrorDialog();
            getView().setContactSupportVisible(true);
        }
    }

    public interface View extends Presenter.View {
        void setContactSupportVisible(boolean visible);
        void openSplashScreen();
        void closeScreen();
        void showErrorDialog();
    }
}
