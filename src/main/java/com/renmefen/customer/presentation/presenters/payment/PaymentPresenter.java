/*
 * Runs the saved payment methods screen. It loads the methods through GetPaymentMethods on start
 * and on resume, and deletes or selects a method for the customer held by SessionManager. After a
 * successful delete or select it calls onResume, which fetches the list again, so the view is
 * refreshed from a new fetch rather than from the list each use case returns. Taps on a method are
 * routed by brand. Failures hide loading and show an error tied to the action.
 */
package com.renmefen.customer.presentation.presenters.payment;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.DeletePaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.GetPaymentMethods;
import com.renmefen.customer.domain.interactors.paymentmethod.SelectPaymentMethod;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class PaymentPresenter extends Presenter<PaymentPresenter.View> {

    private SessionManager sessionManager;
    private final GetPaymentMethods getPaymentMethods;
    private final SelectPaymentMethod selectPaymentMethod;
    private final DeletePaymentMethod deletePaymentMethod;


    public PaymentPresenter(SessionManager sessionManager, GetPaymentMethods getPaymentMethods,
                            SelectPaymentMethod selectPaymentMethod, DeletePaymentMethod deletePaymentMethod){
        this.sessionManager = sessionManager;
        this.getPaymentMethods = getPaymentMethods;
        this.selectPaymentMethod = selectPaymentMethod;
        this.deletePaymentMethod = deletePaymentMethod;
    }

    @Override
    public void onStart() {
        super.onStart();

        loadPaymentMethods();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPaymentMethods();
    }

    /**
     * Public so it can be called to refresh. On success, the list size is recorded under the
     * "payment methods" custom attribute before the view is updated, for example 3 for three
     * methods. A null list skips that step but is still passed to showPaymentMethods.
     */
    public void loadPaymentMethods() {
        if (getView() != null) getView().showLoading();
        getPaymentMethods.execute(true, new GetPaymentMethods.Callback() {
            @Override
            public void onSuccess(List<PaymentMethod> paymentMethods) {
                if(paymentMethods != null) sessionManager.updateCustomAttribute("payment methods",paymentMethods.size());
                if (getView() != null){
                    getView().hideLoading();
                    getView().showPaymentMethods(paymentMethods);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showLoadError();
                }
            }
        });
    }

    /**
     * The brand comparison ignores case, so "Business" and "BUSINESS" both lead to
     * showBusinessError. Any other brand sends the method's id to showError.
     */
    public void onPaymentMethodClicked(PaymentMethod paymentMethod) {
        if (getView() != null) {
            if ("business".equalsIgnoreCase(paymentMethod.getBrand())) {
                getView().showBusinessError();
            } else {
                getView().showError(paymentMethod.getId());
            }
        }
    }

    /**
     * Needs a customer in the session, because its id is read before the call. The list returned
     * on success is unused; onResume reloads instead and ends the loading state.
     */
    public void deletePaymentMethod(String id) {
        if (getView() != null) getView().showLoading();
        deletePaymentMethod.execute(sessionManager.getCustomer().getId(),id, new DeletePaymentMethod.Callback() {
            @Override public void onSuccess(List<PaymentMethod> paymentMethods) {
                onResume();
            }

            @Override public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showRemoveError();
                }
            }
        });
    }

    /**
     * Follows the same flow as deletePaymentMethod, using SelectPaymentMethod and the choose
     * error.
     */
    public void choosePaymentMethod(String id) {
        getView().showLoading();
        selectPaymentMethod.execute(sessionManager.getCustomer().getId(),id, new SelectPaymentMethod.Callback() {
            @Override public void onSuccess(List<PaymentMethod> paymentMethods) {
                onResume();
            }

            @Override public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showChooseError();
                }
            }
        });
    }

    public void editPaymentMethod(PaymentMethod paymentMethod){
        if(getView() != null) getView().showPaymentMethod(paymentMethod);
    }

    /**
     * Delegates to deletePaymentMethod with the same id.
     */
    public void removePaymentMethod(String id){
        deletePaymentMethod(id);
    }

    public interface View extends Presenter.View {
        void showPaymentMethod(PaymentMethod paymentMethod);
        void showError(String id);
        void showPaymentMethods(List<PaymentMethod> paymentMethods);
        void showLoadError();
        void showChooseError();
        void showRemoveError();
        void showBusinessError();
    }
}
