/*
 * Mutable, parcelable booking record holding area, vehicle, payment, dates, extra services,
 * parking type, return flight and expense data. The private Parcel constructor reads values in
 * exactly the order writeToParcel writes them, and CREATOR connects the two. areaGroup is not
 * written to the parcel, so it is null after a round trip. equals and hashCode cover the same
 * eleven fields, which leaves out areaGroup and expenseInfo, so bookings that differ only in those
 * compare equal. pickupTimeIsLessThan compares the pickup date against the current clock.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Booking implements Parcelable {

    private String id;
    private String areaId;
    private String vehicleId;
    private String paymentMethodId;
    private Date pickupBookingDate;
    private String areaGroup;
    private Date returnBookingDate;
    private String areaName;
    private String areaIcon;
    /**
     * Starts as an empty list so that addExtraService and removeExtraService work on a new booking
     * without a setter call first.
     */
    private List<String> extraServices = new ArrayList<>();
    private String parkingTypeId;
    private String returnFlightId;
    private String expenseInfo;

    public Booking() {
    }

    private Booking(Parcel parcel) {
        id = parcel.readString();
        areaId = parcel.readString();
        vehicleId = parcel.readString();
        paymentMethodId = parcel.readString();
        areaName = parcel.readString();
        areaIcon = parcel.readString();
        // The dates travel as Serializable, in the same position as in writeToParcel.
        pickupBookingDate = (Date) parcel.readSerializable();
        returnBookingDate = (Date) parcel.readSerializable();
        // Reads into the existing list that the field initializer created.
        parcel.readStringList(extraServices);
        parkingTypeId = parcel.readString();
        returnFlightId = parcel.readString();
        expenseInfo = parcel.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getExpenseInfo() {
        return expenseInfo;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters.
     */
    public Booking setExpenseInfo(String expenseInfo) {
        this.expenseInfo = expenseInfo;
        return this;
    }

    public Date getPickupBookingDate() {
        return pickupBookingDate;
    }

    public void setPickupBookingDate(Date pickupBookingDate) {
        this.pickupBookingDate = pickupBookingDate;
    }

    public String getAreaGroup() {
        return areaGroup;
    }

    public void setAreaGroup(String areaGroup) {
        this.areaGroup = areaGroup;
    }

    public Date getReturnBookingDate() {
        return returnBookingDate;
    }

    public void setReturnBookingDate(Date returnBookingDate) {
        this.returnBookingDate = returnBookingDate;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaIcon() {
        return areaIcon;
    }

    public void setAreaIcon(String areaIcon) {
        this.areaIcon = areaIcon;
    }

    public List<String> getExtraServices() {
        return extraServices;
    }

    public void setExtraServices(List<String> extraServices) {
        this.extraServices = extraServices;
    }

    public void addExtraService(String extraService) {
        extraServices.add(extraService);
    }

    /**
     * Removes only the first matching entry; a service added twice stays once.
     */
    public void removeExtraService(String extraService) {
        extraServices.remove(extraService);
    }

    public String getParkingTypeId() {
        return parkingTypeId;
    }

    public void setParkingTypeId(String parkingTypeId) {
        this.parkingTypeId = parkingTypeId;
    }

    public String getReturnFlightId() {
        return returnFlightId;
    }

    public void setReturnFlightId(String returnFlightId) {
        this.returnFlightId = returnFlightId;
    }

    /**
     * Returns true when the pickup is earlier than now plus time milliseconds. For example, with
     * time 3600000 (one hour), a pickup 30 minutes away gives true, a pickup 2 hours away gives
     * false, and a pickup already in the past also gives true. A null pickup date throws a
     * NullPointerException.
     */
    public boolean pickupTimeIsLessThan(long time) {
        Date today = new Date();
        long futureDate = today.getTime() + time;
        return getPickupBookingDate().getTime() < futureDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so a subclass instance never equals a Booking.
        if (o == null || getClass() != o.getClass()) return false;

        Booking booking = (Booking) o;

        if (id != null ? !id.equals(booking.id) : booking.id != null) return false;
        if (areaId != null ? !areaId.equals(booking.areaId) : booking.areaId != null) return false;
        if (vehicleId != null ? !vehicleId.equals(booking.vehicleId) : booking.vehicleId != null)
            return false;
        if (paymentMethodId != null ? !paymentMethodId.equals(booking.paymentMethodId) : booking.paymentMethodId != null)
            return false;
        if (pickupBookingDate != null ? !pickupBookingDate.equals(booking.pickupBookingDate) : booking.pickupBookingDate != null)
            return false;
        if (returnBookingDate != null ? !returnBookingDate.equals(booking.returnBookingDate) : booking.returnBookingDate != null)
            return false;
        if (areaName != null ? !areaName.equals(booking.areaName) : booking.areaName != null)
            return false;
        if (areaIcon != null ? !areaIcon.equals(booking.areaIcon) : booking.areaIcon != null)
            return false;
        // Uses List.equals, so the same services in a different order make the bookings unequal.
        if (extraServices != null ? !extraServices.equals(booking.extraServices) : booking.extraServices != null)
            return false;
        if (parkingTypeId != null ? !parkingTypeId.equals(booking.parkingTypeId) : booking.parkingTypeId != null) {
            return false;
        }
        return returnFlightId != null ? returnFlightId.equals(booking.returnFlightId) : booking.returnFlightId == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields that equals uses with the usual multiplier 31, and null counts as 0,
        // so equal bookings always get the same hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (areaId != null ? areaId.hashCode() : 0);
        result = 31 * result + (vehicleId != null ? vehicleId.hashCode() : 0);
        result = 31 * result + (paymentMethodId != null ? paymentMethodId.hashCode() : 0);
        result = 31 * result + (pickupBookingDate != null ? pickupBookingDate.hashCode() : 0);
        result = 31 * result + (returnBookingDate != null ? returnBookingDate.hashCode() : 0);
        result = 31 * result + (areaName != null ? areaName.hashCode() : 0);
        result = 31 * result + (areaIcon != null ? areaIcon.hashCode() : 0);
        result = 31 * result + (extraServices != null ? extraServices.hashCode() : 0);
        result = 31 * result + (parkingTypeId != null ? parkingTypeId.hashCode() : 0);
        result = 31 * result + (returnFlightId != null ? returnFlightId.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Booking> CREATOR
            = new Parcelable.Creator<Booking>() {
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(areaId);
        out.writeString(vehicleId);
        out.writeString(paymentMethodId);
        out.writeString(areaName);
        out.writeString(areaIcon);
        out.writeSerializable(pickupBookingDate);
        out.writeSerializable(returnBookingDate);
        out.writeStringList(extraServices);
        out.writeString(parkingTypeId);
        out.writeString(returnFlightId);
        out.writeString(expenseInfo);
    }

}
