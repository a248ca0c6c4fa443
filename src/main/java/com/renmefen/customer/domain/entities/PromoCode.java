/*
 * An immutable promo code: every field is final and set once by the constructor, and the class has
 * getters only.
 */
package com.renmefen.customer.domain.entities;

import java.util.Date;

/**
 * A promo code the customer holds. Built once by the mapper; a date that is missing or could not
 * be read stays null.
 */
public class PromoCode {

    private final String id;
    private final String code;
    private final String description;
    /**
     * Date objects are mutable and the getters return them as held, so a caller that changes one
     * also changes this code's date.
     */
    private final Date createdAt;
    private final String title;
    private final Date expirationDate;

    /**
     * Takes title after createdAt, not after code as ApiPromoCode lists it. Swapping the two
     * strings still compiles with no error.
     */
    public PromoCode(String id, String code, String description, Date createdAt, String title, Date expirationDate) {
        this.id = id;
        this.code = code;
        this.description = description;
        this.createdAt = createdAt;
        this.title = title;
        this.expirationDate = expirationDate;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getTitle() {
        return title;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
