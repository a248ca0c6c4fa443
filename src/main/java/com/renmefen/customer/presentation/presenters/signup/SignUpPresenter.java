/*
 * Sends a new customer's details through the SignUp use case. On success it stores the returned
 * session id through SessionManager, then tells the view. The view may be detached at any point,
 * so every view call is guarded by a null check, but the token write is not. Errors are reduced to
 * an error code string for the view.
 */
package com.renmefen.customer.presentation.presenters.signup;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.user.SignUp;
import com.renmefen.customer.presentation.Presenter;

/**
 * Registers the customer and keeps the returned session, like LoginPresenter does for a login.
 */
public class SignUpPresenter extends Presenter<SignUpPresenter.View> {

    private final SessionManager sessionManager;
    private final SignUp signUpUseCase;

    public SignUpPresenter(SessionManager sessionManager, SignUp signUpUseCase) {
        this.sessionManager = sessionManager;
        this.signUpUseCase = signUpUseCase;
    }

    /**
     * The request goes out even when no view is attached; only the loading indicator depends on
     * one.
     */
    public void signUp(Customer customer) {
        if (getView() != null) {
            getView().showLoading();
        }

        signUpUseCase.signUp(customer, new SignUp.Callback() {
            @Override
            public void onSuccess(String sessionId) {
                // Saved before the view check, so the session is kept even if the screen has gone.
                sessionManager.setToken(sessionId);
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onSignUpSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    // The view picks its message by the server's code; "" gives the generic one.
                    if (error instanceof NetworkException) {
                        // A NetworkException supplies the server's error code, passed on
                        // unchanged.
                        getView().showError(((NetworkException) error).getErrorCode());
                    } else {
                        getView().showError("");
                    }
                }
            }
        });
    }

    public interface View extends Presenter.View {

        void onSignUpSuccess();

        void showError(String errorCode);
    }
}
