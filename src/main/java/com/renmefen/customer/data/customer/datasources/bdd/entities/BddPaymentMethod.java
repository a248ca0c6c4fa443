/*
 * Holds one payment method row as an ORMLite entity. Each annotated field is a column and id is
 * the primary key. BddPaymentMethodMapper copies the values to and from the domain PaymentMethod
 * field by field. The accessors only store and return values and never validate them.
 */
package com.renmefen.customer.data.customer.datasources.bdd.entities;

import com.j256.ormlite.field.DatabaseField;

public class BddPaymentMethod {

    /**
     * Primary key: ORMLite's createOrUpdate, called by the persistor, matches on this value to
     * decide between inserting a row and updating one.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField
    private String label;
    @DatabaseField
    private String cardNumber;
    @DatabaseField
    private String brand;
    @DatabaseField
    private boolean active;
    @DatabaseField
    private String taxDataId;
    @DatabaseField
    private String methodType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isActive() {
        return active;
    }

    public String getTaxDataId() {
        return taxDataId;
    }

    /**
     * Unlike most setters here, this one and setMethodType return the entity so that calls can be
     * chained.
     */
    public BddPaymentMethod setTaxDataId(String taxDataId) {
        this.taxDataId = taxDataId;
        return this;
    }

    public String getMethodType() {
        return methodType;
    }

    public BddPaymentMethod setMethodType(String methodType) {
        this.methodType = methodType;
        return this;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
