/*
 * Stand-in for Stripe's TokenCallback (com.stripe.android), written for this build because the
 * library and its service are not served here. Told of the token made from a card, or why not.
 */
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {

    void onError(Exception error);

    void onSuccess(Token token);
}
