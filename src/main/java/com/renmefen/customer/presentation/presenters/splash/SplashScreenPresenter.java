/*
 * Runs when the splash screen starts. With no stored session it goes straight to the tutorial.
 * Otherwise it chains two asynchronous steps, a user fetch and then a remote config fetch, and
 * opens the main screen only after both. The loading indicator stays up across the whole chain and
 * is hidden at its end or when the user fetch fails. Every view call checks for a detached view,
 * since a callback may arrive after the screen is gone.
 */
package com.renmefen.customer.presentation.presenters.splash;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.RemoteConfigManager;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.presentation.Presenter;

/**
 * Decides where the launcher goes: the tutorial without a session; otherwise the user is loaded
 * and the remote config fetched before main opens. A failed user load goes to network problems.
 */
public class SplashScreenPresenter extends Presenter<SplashScreenPresenter.View> {

    private final SessionManager sessionManager;
    private final RemoteConfigManager remoteConfigManager;
    private final GetUser getUser;

    public SplashScreenPresenter(SessionManager sessionManager, RemoteConfigManager remoteConfigManager,
                                 GetUser getUser) {
        this.sessionManager = sessionManager;
        this.remoteConfigManager = remoteConfigManager;
        this.getUser = getUser;
    }

    /**
     * Without a session the tutorial opens at once, from the caller's own onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!sessionManager.isLoggedIn()) {
            if (getView() != null) {
                getView().openTutorial();
            }
            return;
        }
        // Only reached with a session, so the loading indicator never shows on the tutorial path.
        loadUser();
    }

    /**
     * The user is refreshed from the server, so a dead connection shows up here.
     */
    private void loadUser() {
        if (getView() != null) {
            getView().showLoading();
        }

        // The customer passed to onSuccess is not used here; success only starts the config step.
        getUser.fetchUser(true, new GetUser.Callback() {
            @Override
            public void onSuccess(Customer customer) {
                fetchConfig();
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showNetworkProblems();
                }
            }
        });
    }

    /**
     * The listener is only called for a completed fetch.
     */
    private void fetchConfig() {
        // Starts only after a successful user load, so openMain is never reached when the user
        // could not be fetched.
        remoteConfigManager.fetch(false, new RemoteConfigManager.OnFetchCompleteListener() {
            @Override
            public void onFetchComplete() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().openMain();
                }
            }
        });
    }

    public interface View extends Presenter.View {

        void openTutorial();

        void openMain();

        void showNetworkProblems();
    }
}
