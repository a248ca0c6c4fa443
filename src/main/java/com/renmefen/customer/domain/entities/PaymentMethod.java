/*
 * A mutable card record that can also travel between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor move the twelve fields in one fixed order, and
 * Android calls that constructor through CREATOR. Adding a field therefore means adding it at the
 * same place in both. A static helper picks the active card out of a list.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A customer's payment card. The card digits, expiry and cvv only live on the device while a
 * card is tokenized; the API keeps the token and the last card numbers.
 */
public class PaymentMethod implements Parcelable {

    private String id;
    private String name;
    private String label;
    private String cardNumber;
    /**
     * Boxed so a saved card can leave its expiry unset; the int getters below unbox these fields.
     */
    private Integer expMonth;
    private Integer expYear;
    private String cvv;
    /**
     * The payment provider's token for the card, sent to the API as its source.
     */
    private String token;
    private String brand;
    private boolean active;
    /**
     * "personal" or "business".
     */
    private String methodType;
    private String taxDataId;

    /**
     * Android finds this field by name through reflection when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    /**
     * Leaves every field null or false, for callers that fill it through setters.
     */
    public PaymentMethod() {
    }

    /**
     * Every argument may be null; a null active reads as inactive.
     */
    public PaymentMethod(String id, String name, String label, String cardNumber, Integer expMonth, Integer expYear,
                         String cvv, String token, String brand, Boolean active, String methodType, String taxDataId) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.cardNumber = cardNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvv = cvv;
        this.token = token;
        this.brand = brand;
        // Guards the unboxing: a null Boolean would throw here, so it becomes false instead.
        this.active = active != null && active;
        this.methodType = methodType;
        this.taxDataId = taxDataId;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private PaymentMethod(Parcel in) {
        id = in.readString();
        name = in.readString();
        label = in.readString();
        cardNumber = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null Integer comes back
        // as null; readInt could not do that.
        expMonth = (Integer) in.readValue(Integer.class.getClassLoader());
        expYear = (Integer) in.readValue(Integer.class.getClassLoader());
        cvv = in.readString();
        token = in.readString();
        brand = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        active = in.readByte() != 0;
        methodType = in.readString();
        taxDataId = in.readString();
    }

    /**
     * Returns the first active payment method, or null when none is active.
     */
    public static PaymentMethod findActivePaymentMethod(List<PaymentMethod> paymentMethods) {
        // Returns the first match in list order, so with two active cards the earlier one wins. An
        // empty list gives null, and a null list throws NullPointerException.
        for (PaymentMethod paymentMethod : paymentMethods)
            if (paymentMethod.isActive())
                return paymentMethod;
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Only set while a card is being tokenized; reading it unset throws NullPointerException.
     */
    public int getExpMonth() {
        return expMonth;
    }

    /**
     * The setter takes an int, which autoboxes, so it can't set the field back to null.
     */
    public void setExpMonth(int expMonth) {
        this.expMonth = expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public void setExpYear(int expYear) {
        this.expYear = expYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getMethodType() {
        return methodType;
    }

    public void setMethodType(String methodType) {
        this.methodType = methodType;
    }

    public String getTaxDataId() {
        return taxDataId;
    }

    public void setTaxDataId(String taxDataId) {
        this.taxDataId = taxDataId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. A field moved in one place only
        // shifts every later read onto the wrong value.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(cardNumber);
        dest.writeValue(expMonth);
        dest.writeValue(expYear);
        dest.writeString(cvv);
        dest.writeString(token);
        dest.writeString(brand);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(methodType);
        dest.writeString(taxDataId);
    }
}
