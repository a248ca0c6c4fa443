/*
 * A mutable result holder filled through setters. Credit is boxed, so a missing value stays null
 * rather than 0, and the promo code list is kept by reference.
 */
package com.renmefen.customer.domain.entities;

import java.util.List;

/**
 * Result of applying a promo code: the customer's new credit, the message to show and the
 * customer's promo codes.
 */
public class Promotions {

    private String id;
    private Float credit;
    private String message;
    private List<PromoCode> promoCodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Float getCredit() {
        return credit;
    }

    public void setCredit(Float credit) {
        this.credit = credit;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PromoCode> getPromoCodes() {
        return promoCodes;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setPromoCodes(List<PromoCode> promoCodes) {
        this.promoCodes = promoCodes;
    }
}
