/*
 * Stand-in for Stripe's client (com.stripe.android), written for this build because the library
 * and its service are not served here. It is a card tokenizer only, no payment: createToken checks
 * the card fields it is given (number by length and Luhn digit, expiry month/year not past, CVC of
 * 3 or 4 digits), calls onError for an incomplete or invalid card, and otherwise builds a token
 * from those fields. The callback runs on the main thread, on a later turn of the looper.
 */
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Calendar;

public class Stripe {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void createToken(final Card card, final TokenCallback callback) {
        final String problem = findProblem(card);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (problem != null) {
                    callback.onError(new Exception(problem));
                } else {
                    callback.onSuccess(new Token(card));
                }
            }
        });
    }

    /**
     * The first thing wrong with the card, or null when it is complete and valid.
     */
    private static String findProblem(Card card) {
        String number = card.getNumber() == null ? "" : card.getNumber().replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !passesLuhn(number)) {
            return "Your card's number is invalid.";
        }
        Integer month = card.getExpMonth();
        if (month == null || month < 1 || month > 12) {
            return "Your card's expiration month is invalid.";
        }
        Integer year = card.getExpYear();
        if (year == null) {
            return "Your card's expiration year is invalid.";
        }
        int fullYear = year < 100 ? year + 2000 : year;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (fullYear < thisYear || (fullYear == thisYear && month < thisMonth)) {
            return "Your card's expiration date is invalid.";
        }
        String cvc = card.getCVC() == null ? "" : card.getCVC().trim();
        if (!cvc.matches("\\d{3,4}")) {
            return "Your card's security code is invalid.";
        }
        return null;
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
