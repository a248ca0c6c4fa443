/*
 * Saves changes to an existing payment method, choosing one of two paths. When the method has tax
 * data, it re-tokenizes the card through CardManager and saves the id, token and method type.
 * Otherwise it saves only the id and the name. Both paths end in persistPaymentMethod, which sends
 * a sparse PaymentMethod through EditPaymentMethod for the session's customer and reports success
 * or error to the View.
 */
package com.renmefen.customer.presentation.presenters.paymentform;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.interactors.paymentmethod.EditPaymentMethod;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

import javax.inject.Inject;

public class EditPaymentPresenter extends Presenter<EditPaymentPresenter.View> {

    private SessionManager sessionManager;
    private final CardManager cardManager;
    private EditPaymentMethod editPaymentMethod;

    @Inject
    public EditPaymentPresenter(SessionManager sessionManager, CardManager cardManager,
                                EditPaymentMethod editPaymentMethod){
        this.sessionManager = sessionManager;
        this.cardManager = cardManager;
        this.editPaymentMethod = editPaymentMethod;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Loading is shown before either path. The tax data id only chooses the path and is not sent;
     * for example, a method with a tax data id and a new card number goes through updateCard.
     */
    public void updatePaymentMethod(PaymentMethod paymentMethod) {

        if (getView() != null) getView().showLoading();
        if(paymentMethod.getTaxDataId() != null){

            updateCard(paymentMethod.getId(),paymentMethod.getMethodType(), paymentMethod.getName(), paymentMethod.getCardNumber(),
                    paymentMethod.getExpMonth(), paymentMethod.getExpYear(), paymentMethod.getCvv());
        }else{
            updateBasicInfo(paymentMethod.getId(),paymentMethod.getName());
        }

    }

    /**
     * Reads the customer id from the session when called, so a customer must be logged in. The
     * returned list is not used; success only calls showSuccess.
     */
    private void persistPaymentMethod(PaymentMethod paymentMethod) {
        editPaymentMethod.execute(sessionManager.getCustomer().getId(), paymentMethod, new EditPaymentMethod.Callback() {
            @Override public void onSuccess(List<PaymentMethod> paymentMethods) {
                if (getView() != null){
                    getView().showSuccess();
                }  }
            @Override public void onError(Throwable error) {
                if (getView() != null){
                    getView().hideLoading();
                    getView().showError();
                }  }
        });
    }

    public interface View extends Presenter.View {
        void showError();
        void showSuccess();
    }

    /**
     * Public, so it can be called directly without loading being shown first. With a token, it
     * builds a PaymentMethod whose first argument is the card id, eighth the token and eleventh
     * the method type, with every other argument null. A tokenizing error hides loading and shows
     * the generic error.
     */
    public void updateCard(String cardId, String methodType,String cardName, String cardNumber, int month, int year, String cvv) {
        cardManager.createToken(cardName, cardNumber, month, year, cvv,
                new CardManager.Callback() {
                    @Override
                    public void onSuccess(String paymentId) {
                        PaymentMethod paymentMethod = new PaymentMethod(
                                cardId,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                paymentId,
                                null,
                                null,
                                methodType,
                                null
                        );
                        persistPaymentMethod(paymentMethod);

                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError();
                        }
                    }
                });
    }

    /**
     * The label goes in as the third constructor argument next to the card id, and every other
     * argument is null, so only those two values reach persistPaymentMethod.
     */
    public void updateBasicInfo(String cardId, String label) {
        PaymentMethod paymentMethod = new PaymentMethod(
                cardId,
                null,
                label,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
        persistPaymentMethod(paymentMethod);
    }

}
