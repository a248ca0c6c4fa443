/*
 * Immutable, parcelable set of seven float invoice amounts. They can be created through the public
 * constructor, the InvoiceBuilder, or CREATOR when unparceling. The private Parcel constructor
 * reads the floats in the order writeToParcel writes them. No amount is derived from the others:
 * total is whatever value the caller supplied.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Invoice implements Parcelable {

    private final float discount;
    private final float parking;
    private final float parkingType;
    private final float preTotal;
    private final float services;
    private final float tip;
    private final float total;

    public Invoice(float discount, float parking, float parkingType, float preTotal, float services,
                   float tip, float total) {

        this.discount = discount;
        this.parking = parking;
        this.parkingType = parkingType;
        this.preTotal = preTotal;
        this.services = services;
        this.tip = tip;
        this.total = total;
    }

    /**
     * The read order must match writeToParcel; all seven values are floats, so a reordering would
     * swap amounts without any error.
     */
    private Invoice(Parcel in) {
        discount = in.readFloat();
        parking = in.readFloat();
        parkingType = in.readFloat();
        preTotal = in.readFloat();
        services = in.readFloat();
        tip = in.readFloat();
        total = in.readFloat();
    }


    public float getDiscount() {
        return discount;
    }

    public float getParking() {
        return parking;
    }

    public float getParkingType() {return parkingType;}

    public float getPreTotal() {
        return preTotal;
    }

    public float getServices() {
        return services;
    }

    public float getTip() {
        return tip;
    }

    public float getTotal() {
        return total;
    }

    /**
     * Any setter that is not called leaves its amount at 0f. No values are validated.
     */
    public static class InvoiceBuilder {

        private float mDiscount;
        private float mParking;
        private float mParkingType;
        private float mPretotal;
        private float mServices;
        private float mTip;
        private float mTotal;

        public InvoiceBuilder setDiscount(float d) {
            mDiscount = d;
            return this;
        }

        public InvoiceBuilder setParking(float p) {
            mParking = p;
            return this;
        }

        public InvoiceBuilder setparkingType(float p) {
            mParkingType = p;
            return this;
        }

        public InvoiceBuilder setPretotal(float pre) {
            mPretotal = pre;
            return this;
        }

        public InvoiceBuilder setTip(float t) {
            mTip = t;
            return this;
        }

        public InvoiceBuilder setServices(float s) {
            mServices = s;
            return this;
        }

        public InvoiceBuilder setTotal(float t) {
            mTotal = t;
            return this;
        }

        public Invoice createInvoice() {
            // The arguments follow the constructor's order (discount, parking, parkingType,
            // preTotal, services, tip, total), not the order of the setters. Because every
            // argument is a float, the compiler cannot catch an argument in the wrong position.
            return new Invoice(mDiscount, mParking, mParkingType, mPretotal, mServices, mTip, mTotal);
        }
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(discount);
        dest.writeFloat(parking);
        dest.writeFloat(parkingType);
        dest.writeFloat(preTotal);
        dest.writeFloat(services);
        dest.writeFloat(tip);
        dest.writeFloat(total);
    }

    /**
     * Android uses this to rebuild invoices from a Parcel and to create arrays of them.
     */
    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        @Override
        public Invoice createFromParcel(Parcel in) {
            return new Invoice(in);
        }

        @Override
        public Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };

}
