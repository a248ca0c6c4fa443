/*
 * Parcelable holder for five billing text fields. writeToParcel and the private Parcel constructor
 * must handle the strings in the same order, and CREATOR connects that constructor to Android's
 * unparceling. equals compares all five fields null-safely.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BillingData implements Parcelable {


    private String businessName;
    private String address;
    private String postalCode;
    private String city;
    private String cif;

    /**
     * Android calls createFromParcel when unparceling, and newArray to size arrays of this type.
     */
    public static final Parcelable.Creator<BillingData> CREATOR
            = new Parcelable.Creator<BillingData>() {
        public BillingData createFromParcel(Parcel in) {
            return new BillingData(in);
        }

        public BillingData[] newArray(int size) {
            return new BillingData[size];
        }
    };

    public BillingData() {
    }

    /**
     * The read order must match writeToParcel exactly; because all five values are strings, a
     * reordering would silently swap fields instead of failing.
     */
    private BillingData(Parcel in) {
        businessName = in.readString();
        address = in.readString();
        postalCode = in.readString();
        city = in.readString();
        cif = in.readString();
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCif() {
        return cif;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(businessName);
        parcel.writeString(address);
        parcel.writeString(postalCode);
        parcel.writeString(city);
        parcel.writeString(cif);
    }

    /**
     * Hashes businessName only, which equals also compares, so equal objects share a hash. A null
     * businessName hashes to 0.
     */
    @Override
    public int hashCode() {
        return businessName != null ? businessName.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof BillingData)) {
            return false;
        }

        BillingData other = (BillingData)o;

        // TextUtils.equals treats two nulls as equal, so two empty BillingData objects compare
        // equal.
        return TextUtils.equals(businessName, other.businessName)
                && TextUtils.equals(address, other.address)
                && TextUtils.equals(postalCode, other.postalCode)
                && TextUtils.equals(city, other.city)
                && TextUtils.equals(cif, other.cif);
    }
}
