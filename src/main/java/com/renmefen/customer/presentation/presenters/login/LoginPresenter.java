/*
 * Signs a user in with email and password, stores the returned token in the session, and tells the
 * view whether it worked; loading is shown for the duration of the call.
 */
package com.renmefen.customer.presentation.presenters.login;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.Login;
import com.renmefen.customer.presentation.Presenter;

public class LoginPresenter extends Presenter<LoginPresenter.View> {

    private final SessionManager sessionManager;
    private final Login loginUseCase;

    public LoginPresenter(SessionManager sessionManager, Login loginUseCase) {
        this.sessionManager = sessionManager;

        this.loginUseCase = loginUseCase;
    }

    public void login(String email, String password) {

        if(getView() != null) {
            getView().showLoading();
        }

        loginUseCase.login(email, password, new Login.Callback() {
            @Override
            public void onSuccess(String token) {
                // Stored before the view check, so a login that completes after the screen
                // detaches still leaves the token in the session.
                sessionManager.setToken(token);
                if(getView() != null) {
                    getView().hideLoading();
                    getView().showLoggedIn();
                }


            }

            @Override
            public void onError(Throwable error) {
                if(getView() != null) {
                    getView().hideLoading();
                    // Every failure maps to the same error view, whatever the error type.
                    getView().showError();
                }
            }
        });
    }

    public interface View extends Presenter.View {

        void showLoggedIn();

        void showError();
    }

}
