/*
 * Stand-in for Stripe's Card (com.stripe.android.model), written for this build because the
 * library is not served here. The card fields a token is made from.
 */
package com.stripe.android.model;

public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private final String name;

    private Card(Builder builder) {
        this.number = builder.number;
        this.expMonth = builder.expMonth;
        this.expYear = builder.expYear;
        this.cvc = builder.cvc;
        this.name = builder.name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public String getCVC() {
        return cvc;
    }

    public String getName() {
        return name;
    }

    /**
     * The last four digits of the number, or null without one.
     */
    public String getLast4() {
        if (number == null) {
            return null;
        }
        String digits = number.replaceAll("\\D", "");
        return digits.length() >= 4 ? digits.substring(digits.length() - 4) : null;
    }

    public static class Builder {

        private final String number;
        private final Integer expMonth;
        private final Integer expYear;
        private final String cvc;
        private String name;

        public Builder(String number, Integer expMonth, Integer expYear, String cvc) {
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvc = cvc;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
