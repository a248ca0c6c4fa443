/*
 * Stand-in for Stripe's Token (com.stripe.android.model), written for this build because the
 * library and its service are not served here. A card token: a new random "tok_" id, and the
 * card's name, expiry and last four digits (never the full number or the CVC).
 */
package com.stripe.android.model;

import java.security.SecureRandom;
import java.util.Date;

public class Token {

    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final String id;
    private final Date created;
    private final Card card;

    public Token(Card card) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder("tok_");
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
