/*
 * Mutable record of one customer's vehicle service: pickup and return areas, confirmation codes,
 * valets, locations, dates, extra services, invoice and parking type. It moves through the
 * numbered status values declared as constants. Fields are filled through setters after the
 * no-argument constructor, or rebuilt from a Parcel by CREATOR through the private Parcel
 * constructor. writeToParcel and that constructor must handle every field in the same order,
 * because a Parcel carries no field names. isPickup and isReturn derive the phase of the service
 * from status alone.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class define the structure of a RenmefenService
 * with all of its properties and behaviours
 * <p>
 */
public class RenmefenService implements Parcelable {
    private String id;
    private Integer status; // 0-Pickup created. 1-Pickup assigned. 2-Pickup point reached. 3-Return created. 4-Return assigned. 5-Feedback. 6-Finished.
    // Pickup date properties
    private String pickupAreaId;
    private String pickupAreaName;
    private String areaGroup;
    private String areaIcon;
    // Return date properties
    private String returnAreaId;
    private String returnAreaName;

    private String pickupConfirmationCode; // Code needed to pickup the vehicle.
    private String returnConfirmationCode; // Code needed to return the vehicle.
    private String vehicleId;
    private String paymentMethodId;

    private LatLng pickupPoint;
    private LatLng returnPoint;
    private LatLng coordinates;

    private Valet valetPickup;
    private Valet valetReturn;

    private Date pickupDate;
    private Date returnDate;

    /**
     * Initialised here so the Parcel constructor has an existing list for readStringList to fill;
     * setExtraServices can replace it with any list.
     */
    private List<String> extraServices = new ArrayList<>();

    private Invoice mInvoice;
    private String parkingTypeId;
    private String returnFlightId;
    private String expenseInfo;
    private Date updateTime;
    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<RenmefenService> CREATOR = new Parcelable.Creator<RenmefenService>() {
        @Override
        public RenmefenService createFromParcel(Parcel in) {
            return new RenmefenService(in);
        }

        @Override
        public RenmefenService[] newArray(int size) {
            return new RenmefenService[size];
        }
    };

    /**
     * Status codes in lifecycle order; isPickup relies on the three pickup stages having values
     * below RETURN_CREATED.
     */
    public static final int PICKUP_CREATED = 0;
    public static final int PICKUP_ASSIGN = 1;
    public static final int GOOD_HANDS = 2;
    public static final int RETURN_CREATED = 3;
    public static final int RETURN_ASSING = 4;
    public static final int FEEDBACK = 5;
    public static final int FINISHED = 6;

    /**
     * Leaves every field null except extraServices, so callers set what they need through the
     * setters.
     */
    public RenmefenService() {
    }

    private RenmefenService(Parcel in) {
        id = in.readString();
        // A null status is written as -1, so -1 maps back to null, while a real status such as 0
        // (PICKUP_CREATED) stays 0.
        int statusInt = in.readInt();
        status = statusInt == -1 ? null : statusInt;
        pickupAreaId = in.readString();
        pickupAreaName = in.readString();
        areaGroup = in.readString();
        areaIcon = in.readString();
        returnAreaId = in.readString();
        returnAreaName = in.readString();
        pickupConfirmationCode = in.readString();
        returnConfirmationCode = in.readString();
        // The three locations and the two valets are read as nested Parcelables, each with its own
        // class loader, so that the right type can be created.
        pickupPoint = in.readParcelable(LatLng.class.getClassLoader());
        returnPoint = in.readParcelable(LatLng.class.getClassLoader());
        valetPickup = in.readParcelable(Valet.class.getClassLoader());
        valetReturn = in.readParcelable(Valet.class.getClassLoader());
        // Dates travel as Java Serializable objects and are cast back to Date.
        pickupDate = (Date) in.readSerializable();
        returnDate = (Date) in.readSerializable();
        updateTime = (Date) in.readSerializable();
        // Fills the list created by the field initializer, which already exists when this
        // constructor body runs.
        in.readStringList(extraServices);
        mInvoice = in.readParcelable(Invoice.class.getClassLoader());
        parkingTypeId = in.readString();
        returnFlightId = in.readString();
        expenseInfo = in.readString();
        vehicleId = in.readString();
        paymentMethodId = in.readString();
        // coordinates is read last because writeToParcel writes it last, after paymentMethodId.
        coordinates = in.readParcelable(LatLng.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPickupAreaId() {
        return pickupAreaId;
    }

    public void setPickupAreaId(String pickupAreaId) {
        this.pickupAreaId = pickupAreaId;
    }

    public String getPickupAreaName() {
        return pickupAreaName;
    }

    public void setPickupAreaName(String pickupAreaName) {
        this.pickupAreaName = pickupAreaName;
    }

    public String getAreaGroup() {
        return areaGroup;
    }

    public void setAreaGroup(String areaGroup) {
        this.areaGroup = areaGroup;
    }

    public String getAreaIcon() {
        return areaIcon;
    }

    public String getExpenseInfo() {
        return expenseInfo;
    }

    /**
     * Unlike the other setters, returns this so that calls can be chained.
     */
    public RenmefenService setExpenseInfo(String expenseInfo) {
        this.expenseInfo = expenseInfo;
        return this;
    }

    public void setAreaIcon(String areaIcon) {
        this.areaIcon = areaIcon;
    }

    public String getReturnAreaId() {
        return returnAreaId;
    }

    public void setReturnAreaId(String returnAreaId) {
        this.returnAreaId = returnAreaId;
    }

    public String getReturnAreaName() {
        return returnAreaName;
    }

    public void setReturnAreaName(String returnAreaName) {
        this.returnAreaName = returnAreaName;
    }

    public String getPickupConfirmationCode() {
        return pickupConfirmationCode;
    }

    public void setPickupConfirmationCode(String pickupConfirmationCode) {
        this.pickupConfirmationCode = pickupConfirmationCode;
    }

    public String getReturnConfirmationCode() {
        return returnConfirmationCode;
    }

    public void setReturnConfirmationCode(String returnConfirmationCode) {
        this.returnConfirmationCode = returnConfirmationCode;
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

    public LatLng getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(LatLng pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public LatLng getReturnPoint() {
        return returnPoint;
    }

    public void setReturnPoint(LatLng returnPoint) {
        this.returnPoint = returnPoint;
    }

    public Valet getValetPickup() {
        return valetPickup;
    }

    public void setValetPickup(Valet valetPickup) {
        this.valetPickup = valetPickup;
    }

    public Valet getValetReturn() {
        return valetReturn;
    }

    public void setValetReturn(Valet valetReturn) {
        this.valetReturn = valetReturn;
    }

    public Date getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(Date pickupDate) {
        this.pickupDate = pickupDate;
    }

    public Date getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this service and in
     * the next parcel written from it.
     */
    public List<String> getExtraServices() {
        return extraServices;
    }

    public void setExtraServices(List<String> extraServices) {
        this.extraServices = extraServices;
    }

    public Invoice getInvoice() {
        return mInvoice;
    }

    public void setInvoice(Invoice invoice) {
        mInvoice = invoice;
    }

    public LatLng getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(LatLng coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * True for statuses 0 to 2; for example, PICKUP_ASSIGN (1) is below RETURN_CREATED (3). status
     * must be set first, because a null Integer is unboxed for the comparison and throws
     * NullPointerException.
     */
    @SuppressWarnings("ConstantConditions")
    public boolean isPickup() {
        return status < RETURN_CREATED;
    }

    /**
     * Any status from RETURN_CREATED (3) upward, FINISHED (6) included, counts as a return; the
     * same non-null status precondition as isPickup applies.
     */
    public boolean isReturn() {
        return !isPickup();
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    @Override

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below must mirror the reads in the Parcel constructor one for one; a new
        // field has to be added at the same position in both.
        dest.writeString(id);
        // A Parcel int cannot be null, so a missing status is sent as -1, and the Parcel
        // constructor turns it back into null.
        dest.writeInt(status != null ? status : -1);
        dest.writeString(pickupAreaId);
        dest.writeString(pickupAreaName);
        dest.writeString(areaGroup);
        dest.writeString(areaIcon);
        dest.writeString(returnAreaId);
        dest.writeString(returnAreaName);
        dest.writeString(pickupConfirmationCode);
        dest.writeString(returnConfirmationCode);
        // Nested Parcelables are written with the same flags this method received.
        dest.writeParcelable(pickupPoint, flags);
        dest.writeParcelable(returnPoint, flags);
        dest.writeParcelable(valetPickup, flags);
        dest.writeParcelable(valetReturn, flags);
        dest.writeSerializable(pickupDate);
        dest.writeSerializable(returnDate);
        dest.writeSerializable(updateTime);
        dest.writeStringList(extraServices);
        dest.writeParcelable(mInvoice, flags);
        dest.writeString(parkingTypeId);
        dest.writeString(returnFlightId);
        dest.writeString(expenseInfo);
        dest.writeString(vehicleId);
        dest.writeString(paymentMethodId);
        dest.writeParcelable(coordinates, flags);
    }
}
