/*
 * Stand-in for Stripe's Token (com.stripe.android.model), written for this build because the
 * library and its service are not served here. A card token: a new id "tok_<brand>_<last4>_<random>"
 * that tells the backend stand-in what the service would tell it of the card, and the card's name,
 * expiry and last four digits (never the full number or the CVC). As in the service's test mode,
 * the card that is always declined (4000 0000 0000 0002) gets a token saying so,
 * "tok_chargeDeclined_<random>".
 */
package com.stripe.android.model;

import java.security.SecureRandom;
import java.util.Date;

public class Token {

    private static final String DECLINED_CARD = "4000000000000002";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final String id;
    private final Date created;
    private final Card card;

    /**
     * The token and its id are made right here from the card, and nothing is sent anywhere; in
     * Stripe the token and its id come back from Stripe's API.
     */
    public Token(Card card) {
        SecureRandom random = new SecureRandom();
        String digits = card.getNumber() == null ? "" : card.getNumber().replaceAll("\\D", "");
        StringBuilder sb = new StringBuilder(DECLINED_CARD.equals(digits) ? "tok_chargeDeclined_"
                : "tok_" + brand(digits) + "_" + card.getLast4() + "_");
        for (int i = 0; i < 24; i++) {
            sb.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        this.id = sb.toString();
        this.created = new Date();
        // Only what a token tells about its card is kept.
        String last4 = card.getLast4();
        this.card = new Card.Builder(last4, card.getExpMonth(), card.getExpYear(), null)
                .name(card.getName()).build();
    }

    /**
     * The brand the leading digits name: 4 Visa, 51-55 or 2 MasterCard, 34 or 37 American
     * Express, 6 Discover, else Unknown.
     */
    private static String brand(String digits) {
        if (digits.startsWith("4")) {
            return "Visa";
        } else if (digits.matches("5[1-5].*|2.*")) {
            return "MasterCard";
        } else if (digits.matches("3[47].*")) {
            return "American Express";
        } else if (digits.startsWith("6")) {
            return "Discover";
        }
        return "Unknown";
    }

    public String getId() {
        return id;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * The tokenized card; its number holds only the last four digits.
     */
    public Card getCard() {
        return card;
    }
}
