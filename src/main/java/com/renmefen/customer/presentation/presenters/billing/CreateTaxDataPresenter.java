/*
 * Saves a customer's tax data and then registers a card against it, as a fixed chain: saveTaxData
 * creates the tax data, its success calls tokenizeCard, and a token calls addPaymentMethod. The
 * card details come from selectedPaymentMethod, so setSelectedPaymentMethod must run before
 * saveTaxData or tokenizeCard. The session customer's id is stamped on the tax data and used for
 * the payment call, so a customer must be present. Loading is shown once at the start and hidden
 * by whichever step ends the chain, by success or by failure.
 */
package com.renmefen.customer.presentation.presenters.billing;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.billing.CreateTaxDataUseCase;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class CreateTaxDataPresenter extends Presenter<CreateTaxDataPresenter.View> {

    private SessionManager sessionManager;
    private final CardManager cardManager;
    private final AddPaymentMethodUseCase addPaymentMethodUseCase;
    private PaymentMethod selectedPaymentMethod;

    public CreateTaxDataPresenter(SessionManager sessionManager, CardManager cardManager, AddPaymentMethodUseCase addPaymentMethodUseCase) {
        this.sessionManager = sessionManager;
        this.cardManager = cardManager;
        this.addPaymentMethodUseCase = addPaymentMethodUseCase;
    }

    /**
     * This only notifies the view; the save methods still read the customer id and need a
     * customer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sessionManager.getCustomer() == null) {
            getView().showSessionExpired();
        }
    }

    public void saveTaxData(TaxData taxData) {
        if (getView() != null) {
            getView().showLoading();
        }

        // A null taxData still reaches the use case, just without a user id.
        if (taxData != null) {
            taxData.setUserId(sessionManager.getCustomer().getId());
        }

        // A new use case is built for every call around the given data, unlike the injected
        // payment use case.
        CreateTaxDataUseCase createTaxDataUseCase = new CreateTaxDataUseCase(taxData);
        createTaxDataUseCase.execute(new CreateTaxDataUseCase.Callback() {
            @Override
            public void onSuccess(TaxData taxData) {
                // The tax data returned by the use case, not the one sent, is carried into
                // tokenizing.
                tokenizeCard(taxData);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTaxDataError();
                }
            }
        });
    }

    public void tokenizeCard(TaxData taxData) {
        // The raw card fields go only to CardManager to get a token; the method posted afterwards
        // carries the token instead of the number, expiry and CVV.
        cardManager.createToken(selectedPaymentMethod.getName(), selectedPaymentMethod.getCardNumber(),
                selectedPaymentMethod.getExpMonth(), selectedPaymentMethod.getExpYear(),
                selectedPaymentMethod.getCvv(), new CardManager.Callback() {
                    @Override
                    public void onSuccess(String token) {
                        PaymentMethod cardToPost = new PaymentMethod();
                        cardToPost.setLabel(selectedPaymentMethod.getLabel());
                        cardToPost.setName(selectedPaymentMethod.getName());
                        cardToPost.setToken(token);
                        cardToPost.setMethodType(selectedPaymentMethod.getMethodType());
                        // The tax data id comes from the selection, not from the tax data just
                        // created, which travels separately as the third argument.
                        cardToPost.setTaxDataId(selectedPaymentMethod.getTaxDataId());
                        addPaymentMethod(cardToPost, taxData);
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(error);
                        }
                    }
                });
    }

    private void addPaymentMethod(PaymentMethod paymentMethod, TaxData taxData) {

        // The user id is set again because tokenizeCard is public and can reach this step without
        // saveTaxData.
        if (taxData != null) {
            taxData.setUserId(sessionManager.getCustomer().getId());
        }

        addPaymentMethodUseCase.execute(sessionManager.getCustomer().getId(), paymentMethod, taxData, new AddPaymentMethodUseCase.Callback() {
            // The returned list is not used; success only ends loading and reports the addition.
            @Override
            public void onSuccess(List<PaymentMethod> paymentMethodList) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPaymentAdded();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Network failures show the exception's error code; any other failure shows an
                    // empty message.
                    if (throwable instanceof NetworkException) {
                        getView().showError(((NetworkException) throwable).getErrorCode());
                    } else {
                        getView().showError("");
                    }
                }
            }
        });
    }

    public void setSelectedPaymentMethod(PaymentMethod selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public interface View extends Presenter.View {

        void showError(String error);

        void showTaxDataError();

        void showPaymentAdded();

        void showSessionExpired();
    }
}
