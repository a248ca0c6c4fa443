/*
 * Drives the promotions screen: it lists the customer's promo codes, shows the credit held in the
 * session and applies a typed code. Codes are loaded on start and again on every resume. Applying
 * a code writes the returned credit into the session's customer and shows both the promotions and
 * the new credit. View updates in callbacks happen only while a view is attached.
 */
package com.renmefen.customer.presentation.presenters.promotions;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.entities.PromoCode;
import com.renmefen.customer.domain.entities.Promotions;
import com.renmefen.customer.domain.exceptions.NetworkException;
import com.renmefen.customer.domain.interactors.promocodes.CheckPromoCode;
import com.renmefen.customer.domain.interactors.promocodes.GetPromoCodes;
import com.renmefen.customer.presentation.Presenter;

import java.util.List;

public class PromotionsPresenter extends Presenter<PromotionsPresenter.View> {
    private final SessionManager sessionManager;
    private final GetPromoCodes getPromoCodesInteractor;
    private final CheckPromoCode checkPromoCodeInteractor;

    public PromotionsPresenter(SessionManager sessionManager, GetPromoCodes getPromoCodesInteractor, CheckPromoCode checkPromoCodeInteractor) {
        this.sessionManager = sessionManager;
        this.getPromoCodesInteractor = getPromoCodesInteractor;
        this.checkPromoCodeInteractor = checkPromoCodeInteractor;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadPromoCodes();
        if (sessionManager.getCustomer() != null && getView() != null) {
            // The credit comes from the cached customer, so it shows the last value stored in the
            // session, such as one written by applyPromoCode.
            getView().showCredit(sessionManager.getCustomer().getCredit());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPromoCodes();
    }

    private void loadPromoCodes() {
        // Needs an attached view; both onStart and onResume call this.
        getView().showLoading();
        getPromoCodesInteractor.execute(new GetPromoCodes.Callback() {
            @Override
            public void onSuccess(List<PromoCode> promoCodes) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPromoCodes(promoCodes);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPromoCodesError();
                }
            }
        });
    }

    /**
     * promoCode is captured by the anonymous callback and sent back in showPromoError.
     */
    public void applyPromoCode(final String promoCode) {
        getView().showLoading();
        checkPromoCodeInteractor.execute(promoCode, new CheckPromoCode.Callback() {
            @Override
            public void onSuccess(Promotions promotions) {
                // Runs before the view check, so the session credit is updated even if the screen
                // is gone; it assumes the session holds a customer.
                sessionManager.getCustomer().setCredit(promotions.getCredit());
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showPromotions(promotions);
                    getView().showCredit(promotions.getCredit());
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideLoading();
                    if (error instanceof NetworkException) {
                        // Passes the NetworkException's error message, not its error code; any
                        // other failure passes an empty string.
                        getView().showPromoError(promoCode, ((NetworkException) error).getErrorMessage());
                    } else {
                        getView().showPromoError(promoCode, "");
                    }
                }
            }
        });
    }

    public interface View extends Presenter.View {
        void showPromotions(Promotions promotions);

        void showCredit(Float credit);

        void showPromoError(String promoCode, String errorMessage);

        void showPromoCodes(List<PromoCode> promoCodes);

        void showPromoCodesError();
    }
}
