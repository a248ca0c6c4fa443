/*
 * Describes one customer vehicle and carries it between screens as a Parcelable, with a flag
 * marking the vehicle in use. The Parcel constructor and writeToParcel share one layout, five
 * strings then one byte for the flag, so they must change together. findActiveVehicle picks the
 * flagged vehicle out of a list.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A customer's vehicle. The id is the license plate (see ApiVehicleMapper). Parcelable so a
 * vehicle can be handed to the vehicle form screen.
 */
public class Vehicle implements Parcelable {

    private String id;
    private String licensePlate;
    private String brand;
    private String model;
    private String color;
    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    private boolean active;

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    /**
     * Starts with null strings and active false, for callers that fill it through the setters.
     */
    public Vehicle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private Vehicle(Parcel in) {
        id = in.readString();
        licensePlate = in.readString();
        brand = in.readString();
        model = in.readString();
        color = in.readString();
        // Any non-zero byte reads back as true, so the 1 written for an active vehicle
        // round-trips.
        active = in.readByte() != 0;
    }

    /**
     * Returns the first active vehicle, or null when none is active.
     */
    public static Vehicle findActiveVehicle(List<Vehicle> vehicles) {
        // Scans in list order, so with two active vehicles the earlier one wins. A null list
        // throws NullPointerException from the for-each.
        for (Vehicle vehicle : vehicles)
            if (vehicle.isActive())
                return vehicle;
        // Reached for an empty list as well as for a list with no active vehicle.
        return null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(licensePlate);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(color);
        // Written last, matching the final readByte in Vehicle(Parcel).
        dest.writeByte((byte) (active ? 1 : 0));
    }
}
