/*
 * Drives the profile screen: it shows the customer, sends photo and field edits, changes the
 * password and logs out, all through interactors whose callbacks update the view only while one is
 * attached. On start the session's cached customer is shown if it carries billing info; otherwise
 * the user is fetched without forcing. Every resume forces a fresh fetch. Both edit paths end by
 * forcing a reload, so after an edit the view shows the customer as fetched.
 */
package com.renmefen.customer.presentation.presenters.profile;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.Customer;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.user.ChangePassWord;
import com.renmefen.customer.domain.interactors.user.EditUser;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.presentation.Presenter;

import java.io.File;

public class ProfilePresenter extends Presenter<ProfilePresenter.View> {
    private final SessionManager sessionManager;
    private final GetUser getUserInteractor;
    private final EditUser editUserInteractor;
    private final ChangePassWord changePasswordInteractor;

    public ProfilePresenter(SessionManager sessionManager, GetUser getUserInteractor, EditUser editUserInteractor, ChangePassWord changePasswordInteractor) {
        this.sessionManager = sessionManager;
        this.getUserInteractor = getUserInteractor;
        this.editUserInteractor = editUserInteractor;
        this.changePasswordInteractor = changePasswordInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            // A cached customer without billing info counts as incomplete and triggers a
            // non-forced fetch instead.
            if (sessionManager.getCustomer() != null && sessionManager.getCustomer().getBillingInfo() != null) {
                getView().showCustomer(sessionManager.getCustomer());
            } else {
                loadUser(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forced on every resume, whatever onStart chose.
        loadUser(true);
    }

    private void loadUser(boolean forceRefresh) {
        // Needs an attached view when called; only the callbacks check for detachment.
        getView().showLoading();
        // forceRefresh is false only from onStart; it is true from onResume and after each
        // successful edit.
        getUserInteractor.fetchUser(forceRefresh, new GetUser.Callback() {
            @Override
            public void onSuccess(Customer customer) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCustomer(customer);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCustomerError();
                }
            }
        });
    }

    /**
     * Uses the File form of editUser; updateCustomer passes a Customer.
     */
    public void updatePhoto(File newPhoto) {
        getView().showLoading();
        editUserInteractor.editUser(newPhoto, new EditUser.Callback() {
            @Override
            public void onSuccess(Customer customer) {
                // A successful edit forces a reload while a view is still attached. That fetch
                // hides the loading indicator and shows the reloaded customer;
                // the customer returned here is not shown.
                if (getView() != null) {
                    loadUser(true);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError("");
                }
            }
        });
    }

    public void updateCustomer(Customer customer) {
        getView().showLoading();
        editUserInteractor.editUser(customer, new EditUser.Callback() {
            @Override
            public void onSuccess(Customer customer) {
                if (getView() != null) {
                    loadUser(true);
                }
            }

            // Unlike updatePhoto, a failed edit here shows the NetworkException's error code; any
            // other failure shows an empty string.
            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    if (error instanceof NetworkException) {
                        getView().showError(((NetworkException) error).getErrorCode());
                    } else {
                        getView().showError("");
                    }
                }
            }
        });
    }

    public void changePassword(String oldPassword, String newPassword) {
        getView().showLoading();
        changePasswordInteractor.changePassword(oldPassword, newPassword, new ChangePassWord.Callback() {
            @Override
            public void onSuccess(Customer customer) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPasswordChanged();
                }
            }

            @Override
            public void onError(Throwable error) {
                // Every password failure shows the same error, and no error code is passed to the
                // view.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPasswordError();
                }
            }
        });
    }

    public void logout() {
        // The session is cleared even when no view is attached; only the navigation depends on the
        // view.
        sessionManager.clear();
        if (getView() != null) {
            getView().navigateToLogin();
        }
    }

    public interface View extends Presenter.View {
        void showCustomer(Customer customer);

        void showError(String errorCode);

        void showCustomerError();

        void showPasswordChanged();

        void showPasswordError();

        void navigateToLogin();
    }
}
