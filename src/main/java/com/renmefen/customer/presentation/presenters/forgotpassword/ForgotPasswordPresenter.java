/*
 * Runs two-step password recovery: first an SMS recovery request for an email, then setting a new
 * password with the email, the received code and the new password. A successful reset returns a
 * token, which is stored in the session as the current token. Each step shows loading and reports
 * success or failure to the view.
 */
package com.renmefen.customer.presentation.presenters.forgotpassword;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.RequestRecoverySMS;
import com.renmefen.customer.domain.interactors.user.SetNewPassword;
import com.renmefen.customer.presentation.Presenter;

public class ForgotPasswordPresenter extends Presenter<ForgotPasswordPresenter.View> {

    private final SessionManager sessionManager;
    private final RequestRecoverySMS requestRecoverySms;
    private final SetNewPassword setNewPassword;

    public ForgotPasswordPresenter(SessionManager sessionManager, RequestRecoverySMS requestRecoverySms, SetNewPassword setNewPassword) {
        this.sessionManager = sessionManager;
        this.requestRecoverySms = requestRecoverySms;
        this.setNewPassword = setNewPassword;
    }

    /**
     * The view must be attached when this is called, since showLoading runs without a null check.
     * The callbacks check again because the view may detach while the request is pending.
     */
    public void sendRecoverySms(String email) {
        getView().showLoading();

        requestRecoverySms.requestRecoverySms(email, new RequestRecoverySMS.Callback() {
            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRecoverySmsSent();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRecoveryError();
                }
            }
        });

    }

    public void resetPassword(String email, String code, String password) {
        getView().showLoading();

        setNewPassword.setNewPassword(email, code, password, new SetNewPassword.Callback() {
            @Override
            public void onSuccess(String token) {
                // The token is stored before the view check, so the session is updated even when
                // the screen has gone away by the time the reply arrives.
                sessionManager.setToken(token);

                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPasswordChanged();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPasswordError();
                }
            }
        });
    }

    public interface View extends Presenter.View {

        void showRecoverySmsSent();

        void showRecoveryError();

        void showPasswordChanged();

        void showPasswordError();
    }
}
