/*
 * Picks the icon shown for a saved payment method from its brand string. A recognised brand name
 * yields that brand's drawable, and anything else yields the generic credit card icon.
 */
package com.renmefen.customer.app.util.creditcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.renmefen.customer.app.R;
import com.renmefen.customer.domain.entities.PaymentMethod;

public class CreditCardUtils {

    public static Drawable getBrandIcon(Context context, PaymentMethod paymentMethod) {

        // This check is needed because a switch on a null String throws NullPointerException; a
        // missing brand falls back to the generic icon.
        if (paymentMethod.getBrand() == null)
            return ContextCompat.getDrawable(context, R.drawable.ic_credit_card_black_24dp);

        // Matching is exact and case-sensitive, so for example "visa" or "Mastercard" reach the
        // default branch and get the generic icon.
        switch (paymentMethod.getBrand()) {
            case "Visa":
                return ContextCompat.getDrawable(context, R.drawable.ic_visa_card);
            case "MasterCard":
                return ContextCompat.getDrawable(context, R.drawable.ic_mastercard_card);
            case "American Express":
                return ContextCompat.getDrawable(context, R.drawable.ic_american_express_creditcard);
            case "Discover":
                return ContextCompat.getDrawable(context, R.drawable.ic_discover_creditcard);
            case "business":
                return ContextCompat.getDrawable(context, R.drawable.ic_business_black_24dp);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_credit_card_black_24dp);
        }
    }
}
