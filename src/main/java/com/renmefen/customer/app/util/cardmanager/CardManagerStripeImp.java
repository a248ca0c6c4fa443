/*
 * Adapts the Stripe SDK to the CardManager interface. createToken packs the card fields into a
 * Stripe Card and asks the injected Stripe client for a token. The outcome reaches the caller's
 * callback asynchronously, through Stripe's TokenCallback, after createToken has returned.
 */
package com.renmefen.customer.app.util.cardmanager;

import com.renmefen.customer.app.util.LogUtils;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

public class CardManagerStripeImp implements CardManager {

    private final Stripe stripe;

    public CardManagerStripeImp(Stripe stripe) {
        this.stripe = stripe;
    }

    @Override
    public void createToken(
            final String name,
            final String cardNumber,
            final int expMonth,
            final int expYear,
            final String cvcNumber,
            final CardManager.Callback callback) {

        Card card = new Card.Builder(cardNumber, expMonth, expYear, cvcNumber).name(name).build();

        stripe.createToken(card, new TokenCallback() {

            @Override
            public void onSuccess(Token token) {
               // Only the token id crosses the interface, so callers never handle Stripe's Token
               // object.
               callback.onSuccess(token.getId());
            }

            @Override
            public void onError(Exception error) {
                LogUtils.error(getClass().getSimpleName(), error.getMessage());
                // The failure is both logged and forwarded; the caller gets the localized message
                // text, not the exception.
                callback.onError(error.getLocalizedMessage());
            }
        });
    }
}
