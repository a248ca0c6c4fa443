/*
 * Adds a payment method for the logged-in customer. A business method is handed straight back to
 * the View. Any other method is first turned into a token by CardManager, then saved through
 * AddPaymentMethodUseCase with that token in place of the card details. On resume it checks the
 * session and a stored preference to decide whether to ask for login or show a one-time info
 * dialog, and markDialogShown sets that preference.
 */
package com.renmefen.customer.presentation.presenters.paymentform;

import com.renmefen.customer.app.util.PreferencesUtils;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class CreatePaymentPresenter extends Presenter<CreatePaymentPresenter.View>{

    private SessionManager sessionManager;
    private PreferencesUtils preferences;
    private final AddPaymentMethodUseCase addPaymentMethodUseCase;
    private final CardManager cardManager;


    public CreatePaymentPresenter (SessionManager sessionManager, PreferencesUtils preferences,
                                   AddPaymentMethodUseCase addPaymentMethodUseCase, CardManager cardManager){
        this.sessionManager = sessionManager;
        this.preferences = preferences;
        this.addPaymentMethodUseCase = addPaymentMethodUseCase;
        this.cardManager = cardManager;
    }

    /**
     * The method type is compared with exact case, so only "business" skips tokenizing; for
     * example, "Business" still goes through CardManager.
     */
    public void createPaymentMethod(PaymentMethod paymentMethod) {
        if ("business".equals(paymentMethod.getMethodType())) {
            getView().showPaymentMethod(paymentMethod);
        } else {
            if (getView() != null) getView().showLoading();
            cardManager.createToken(
                    paymentMethod.getName(),
                    paymentMethod.getCardNumber(),
                    paymentMethod.getExpMonth(),
                    paymentMethod.getExpYear(),
                    paymentMethod.getCvv(),
                    new CardManager.Callback() {
                        // The saved copy carries only the label, name, token and method type. The
                        // card number, expiry and CVV from the form are not passed to the use
                        // case.
                        @Override public void onSuccess(String paymentId) {
                            PaymentMethod method = new PaymentMethod();
                            method.setLabel(paymentMethod.getLabel());
                            method.setName(paymentMethod.getName());
                            method.setToken(paymentId);
                            method.setMethodType(paymentMethod.getMethodType());

                            addPaymentMethod(method);
                        }

                        // The CardManager message is not shown; the view receives an empty error
                        // code.
                        @Override public void onError(String errorMessage) {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError("");
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. With no customer the view asks for login. Otherwise the info dialog
        // shows until markDialogShown has stored the flag.
        if(sessionManager.getCustomer() == null) getView().showLoginRequired();
        else{
            if(!preferences.get("dialog_showed", Boolean.class, false))
                getView().showInfoDialog();
        }
    }

    /**
     * Reads the customer id from the session at call time, so a customer must be present. The
     * third argument to the use case is always null here.
     */
    private void addPaymentMethod(final PaymentMethod paymentMethod) {
        if (getView() != null) getView().showLoading();

        addPaymentMethodUseCase.execute(sessionManager.getCustomer().getId(),paymentMethod,null,new AddPaymentMethodUseCase.Callback() {
            @Override
            public void onSuccess(List<PaymentMethod> paymentMethods) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSuccess();
                }
            }

            // A NetworkException passes its own error code to showError; any other failure sends
            // an empty string.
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

    /**
     * Writes the same key onResume reads with a default of false, so the dialog stops appearing
     * once this runs.
     */
    public void markDialogShown() {
        preferences.put("dialog_showed", true);
    }


    public interface View extends Presenter.View {
        void showPaymentMethod(PaymentMethod paymentMethod);
        void showError(String errorCode);
        void showInfoDialog();
        void showSuccess();
        void showLoginRequired();
    }
}
