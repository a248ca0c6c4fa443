/*
 * Drives a screen where the user picks tax data for a new payment method and then saves it.
 * onResume loads the user's tax data, appends a create-new entry and shows the list. selectTaxData
 * either asks the view to show the add-card step for the pending method or remembers the choice.
 * submit tokenizes the stored card through CardManager, then sends the new method with the tax
 * data to AddPaymentMethodUseCase. Every async callback that updates the view first checks that a
 * view is still attached.
 */
package com.renmefen.customer.app.modules.payment;

import android.content.Context;

import com.renmefen.customer.R;
import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.app.util.cardmanager.CardManager;
import com.renmefen.customer.domain.entities.PaymentMethod;
import com.renmefen.customer.domain.entities.TaxData;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.billing.GetTaxDataByUserUseCase;
import com.renmefen.customer.domain.interactors.paymentmethod.AddPaymentMethodUseCase;
import com.renmefen.customer.presentation.Presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTaxDataPresenter extends Presenter<SelectTaxDataPresenter.View> {

    public interface View extends Presenter.View {
        void showTaxData(List<TaxData> taxDataList);

        void showTaxDataLoadError();

        void showAddCard(PaymentMethod paymentMethod);

        void onPaymentAdded();

        void showError(String errorCode);

        void showMissingTaxData();
    }

    private final SessionManager sessionManager;
    private final Context context;
    private final AddPaymentMethodUseCase addPaymentMethodUseCase;
    private final CardManager cardManager;

    /**
     * The card the user entered, set through setPaymentMethod. createPaymentMethod reads its
     * details, so it must be set before submit.
     */
    private PaymentMethod paymentMethod;

    /**
     * Rebuilt by setTaxDataList on each successful load, with the create-new entry always last.
     */
    private ArrayList<TaxData> taxDataList;
    /**
     * Stays null until the user picks a real entry, and picking create-new leaves it unchanged.
     * submit therefore keeps reporting missing tax data until a real entry is chosen.
     */
    private TaxData selectedTaxData;

    @Inject
    public SelectTaxDataPresenter(final SessionManager sessionManager,
                                  final Context context,
                                  final AddPaymentMethodUseCase addPaymentMethodUseCase,
                                  final CardManager cardManager) {
        this.sessionManager = sessionManager;
        this.context = context;
        this.addPaymentMethodUseCase = addPaymentMethodUseCase;
        this.cardManager = cardManager;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public void setPaymentMethod(final PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTaxDataList();
    }

    public void loadTaxDataList() {
        if (getView() != null) {
            getView().showLoading();
        }
        // A new use case instance is made for each load. On success hideLoading comes after
        // showTaxData, while on failure it comes before the error.
        new GetTaxDataByUserUseCase().execute(new GetTaxDataByUserUseCase.Callback() {
            @Override
            public void onSuccess(final List<TaxData> taxData) {
                setTaxDataList(taxData);

                if (getView() != null) {
                    getView().showTaxData(taxDataList);
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(final Throwable throwable) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showTaxDataLoadError();
                }
            }
        });
    }

    public void selectTaxData(final TaxData taxData) {
        // The create-new entry is recognised only by the id set in setTaxDataList. Tapping it
        // leaves selectedTaxData as it was.
        if ("create_new".equals(taxData.getId())) {
            getView().showAddCard(paymentMethod);
        } else {
            this.selectedTaxData = taxData;
        }
    }

    public void submit() {
        if (selectedTaxData == null) {
            getView().showMissingTaxData();
        } else {
            createPaymentMethod(selectedTaxData);
        }
    }

    public void createPaymentMethod(final TaxData taxData) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Only the card details go to the tokenizer. The method that is sent carries the returned
        // token, and its card number and CVV are not copied into it.
        cardManager.createToken(paymentMethod.getName(),
                paymentMethod.getCardNumber(),
                paymentMethod.getExpMonth(),
                paymentMethod.getExpYear(),
                paymentMethod.getCvv(),
                new CardManager.Callback() {
                    @Override
                    public void onSuccess(final String data) {
                        PaymentMethod newPaymentMethod = new PaymentMethod();
                        newPaymentMethod.setLabel(paymentMethod.getLabel());
                        newPaymentMethod.setName(paymentMethod.getName());
                        newPaymentMethod.setToken(data);
                        newPaymentMethod.setMethodType(paymentMethod.getMethodType());
                        // The tax data id comes from the entered method, not from the taxData
                        // argument, which travels separately to the use case.
                        newPaymentMethod.setTaxDataId(paymentMethod.getTaxDataId());
                        addPaymentMethod(newPaymentMethod, taxData);
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(errorMessage);
                        }
                    }
                });
    }


    private void addPaymentMethod(final PaymentMethod paymentMethod, final TaxData taxData) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Sets the customer id on the passed object itself. When called from submit, that object
        // is selectedTaxData, which is also held in taxDataList.
        if (taxData != null) {
            taxData.setUserId(sessionManager.getCustomer().getId());
        }
        addPaymentMethodUseCase.execute(sessionManager.getCustomer().getId(),
                paymentMethod,
                taxData,
                new AddPaymentMethodUseCase.Callback() {
                    @Override
                    public void onSuccess(final List<PaymentMethod> paymentMethods) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().onPaymentAdded();
                        }
                    }

                    @Override
                    public void onError(final Throwable error) {
                        if (getView() != null) {
                            getView().hideLoading();
                            // A NetworkException passes its error code to the view, and any other
                            // error sends an empty code.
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
     * Copies the given list, so later changes to it do not reach taxDataList. For example, three
     * loaded entries become four, the last being create-new with its label from resources and its
     * other fields null.
     */
    public void setTaxDataList(List<TaxData> taxData) {
        ArrayList<TaxData> newTaxDataList = new ArrayList<>();
        newTaxDataList.addAll(taxData);
        // Trailing entry that lets the user create new tax data.
        TaxData newTaxData = new TaxData("create_new", null, null, null, null, null, context.getString(R.string.create_new_tax_data), null, null);
        newTaxDataList.add(newTaxData);
        this.taxDataList = newTaxDataList;
    }
}
