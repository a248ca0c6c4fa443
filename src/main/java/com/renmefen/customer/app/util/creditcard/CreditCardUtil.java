/*
 * Turns raw card input into a detected card type, a grouped number, a Luhn verdict and an "MM/YY"
 * expiry, and builds the display texts for a saved PaymentMethod. The type from detectCardType
 * feeds both formatCardNumber and getCardLength, whose group sizes must agree: 15 digits plus 2
 * spaces, or 16 digits plus 3. Every method is static and keeps no state. The delegate interface
 * is how input watchers pass focus changes and error signals back to the screen.
 */
package com.renmefen.customer.app.util.creditcard;

import android.text.TextUtils;
import android.widget.EditText;

import com.renmefen.customer.domain.entities.PaymentMethod;

/**
 * Card number and expiry helpers for the card entry watchers, and the texts that show a stored
 * payment method. Formatted numbers are digit groups separated by single spaces.
 */
public class CreditCardUtil {

    /**
     * Told by the card entry watchers when a field is done or holds bad input.
     */
    public interface CreditCardFieldDelegate {

        void focusCardDate();

        void focusCardCvv();

        void flashErrorColor(EditText editText);
    }

    public enum CardType {
        VISA, MASTERCARD, AMEX, DISCOVER, INVALID
    }

    /**
     * Decided by the leading digits: 4 Visa, 51-55 or 2221-2720 MasterCard, 34 or 37 American
     * Express, 6011, 65 or 644-649 Discover. Anything else, or a non-digit, is INVALID.
     */
    public static CardType detectCardType(String number) {
        // Spaces added by formatCardNumber are removed first, so formatted and raw input give the
        // same type.
        String digits = number.replace(" ", "");
        if (digits.isEmpty() || !TextUtils.isDigitsOnly(digits)) {
            return CardType.INVALID;
        }
        // A prefix longer than the input stays -1 and can never fall in a range. So "5" alone is
        // INVALID until a second digit arrives, while "4" is Visa at once.
        int two = digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : -1;
        int three = digits.length() >= 3 ? Integer.parseInt(digits.substring(0, 3)) : -1;
        int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : -1;
        if (digits.startsWith("4")) {
            return CardType.VISA;
        } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return CardType.MASTERCARD;
        } else if (two == 34 || two == 37) {
            return CardType.AMEX;
        } else if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
            return CardType.DISCOVER;
        }
        return CardType.INVALID;
    }

    /**
     * American Express is grouped 4-6-5, the others 4-4-4-4. Digits beyond the card's length are
     * dropped, so "4242424242424242" becomes "4242 4242 4242 4242".
     */
    public static String formatCardNumber(String number, CardType type) {
        // Every non-digit, including spaces from an earlier pass, is removed, so the method can be
        // run again on its own output.
        String digits = number.replaceAll("[^0-9]", "");
        int[] groups = type == CardType.AMEX ? new int[]{4, 6, 5} : new int[]{4, 4, 4, 4};
        StringBuilder formatted = new StringBuilder();
        int index = 0;
        for (int group : groups) {
            // Stops when the digits run out, so partial input gets no trailing space: "42424"
            // gives "4242 4".
            if (index >= digits.length()) {
                break;
            }
            if (index > 0) {
                formatted.append(' ');
            }
            // The last group may be short. For American Express, "378282246310005" splits into
            // "3782 822463 10005".
            int end = Math.min(index + group, digits.length());
            formatted.append(digits, index, end);
            index = end;
        }
        return formatted.toString();
    }

    /**
     * Length of a complete formatted number, spaces included: 17 for American Express, 19
     * otherwise.
     */
    public static int getCardLength(CardType type) {
        // Matches formatCardNumber's groups: 15 digits plus 2 spaces, or 16 digits plus 3 spaces.
        return type == CardType.AMEX ? 17 : 19;
    }

    /**
     * Luhn check over the digits of the number.
     */
    public static boolean isValidCardNumber(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit and doubles every second one; taking 9 off a doubled
        // value above 9 equals adding its two digits. For "4242424242424242" each pair gives 2 +
        // 8, and eight pairs sum to 80, so the number passes.
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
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

    /**
     * Shapes typed digits into "MM/YY". A first digit above 1 gets a leading 0, and the slash
     * follows a complete month. A digit that would make the month invalid is dropped, as is
     * anything past four digits: "4" gives "04/", "1225" gives "12/25", "13" gives "1".
     */
    public static String formatExpiry(String expiry) {
        // Strips the slash along with every other non-digit, so the method can be re-applied to
        // its own output as the user types.
        String digits = expiry.replaceAll("[^0-9]", "");
        // A month that starts with 2 to 9 can only be a single digit, so "4" becomes "04".
        if (!digits.isEmpty() && digits.charAt(0) > '1') {
            digits = "0" + digits;
        }
        if (digits.length() >= 2) {
            int month = Integer.parseInt(digits.substring(0, 2));
            // Keeps only the first digit, so the invalid second digit is dropped and the user can
            // type it again; "00" becomes "0".
            if (month < 1 || month > 12) {
                digits = digits.substring(0, 1);
            }
        }
        if (digits.length() > 4) {
            digits = digits.substring(0, 4);
        }
        // Fewer than two digits means the month is not complete yet, so no slash is added.
        if (digits.length() < 2) {
            return digits;
        }
        return digits.substring(0, 2) + "/" + digits.substring(2);
    }

    /**
     * The stored number holds the last digits only, so four bullets stand for the rest:
     * "•••• 4242". A method without a number gives an empty string.
     */
    public static String getMaskedNumber(PaymentMethod paymentMethod) {
        // A null or empty number gives "" rather than a bullet string with nothing after it.
        if (TextUtils.isEmpty(paymentMethod.getCardNumber())) {
            return "";
        }
        return "•••• " + paymentMethod.getCardNumber();
    }

    /**
     * The label when there is one, otherwise the masked number.
     */
    public static String getDisplayTitle(PaymentMethod paymentMethod) {
        // An empty label counts as no label, so the masked number is shown instead.
        if (!TextUtils.isEmpty(paymentMethod.getLabel())) {
            return paymentMethod.getLabel();
        }
        return getMaskedNumber(paymentMethod);
    }
}
