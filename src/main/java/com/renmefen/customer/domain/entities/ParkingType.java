/*
 * Immutable value type for a parking option (identifier, title, description, icon, cost, active
 * flag) that can be passed between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor form a pair that must write and read the fields in the same order,
 * and CREATOR is how Android rebuilds instances from a Parcel. findSelectedParkingType picks one
 * option out of a list by identifier, and equals and hashCode both cover all six fields.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

/**
 * Describes a parking type with all its properties and behaviours.
 * <p>
 */
public class ParkingType implements Parcelable {

    private final String id;
    private final String title;
    private final String description;
    private final String icon;
    private final Float cost;
    private final boolean active;

    public ParkingType(String id, String title, String description, String icon,Float cost,boolean active) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.cost = cost;
        this.active = active;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the cost float is boxed
     * into the Float field, and the active byte becomes a boolean, with any non-zero byte meaning
     * true.
     */
    private ParkingType(Parcel in){
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.cost = in.readFloat();
        this.active = in.readByte() != 0;
    }

    /**
     * Linear search that returns the first option whose identifier equals parkingTypeId, or null
     * when nothing matches or the list is empty; parkingTypeId must be non-null, since equals is
     * called on it.
     */
    public static ParkingType findSelectedParkingType(List<ParkingType> parkingTypes, String parkingTypeId){
        ParkingType selectedType = null;
        for(ParkingType pType : parkingTypes)
            if(parkingTypeId.equals(pType.getId())) {
                selectedType = pType;
                break;
            }
        return selectedType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Float getCost() {
        return cost;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal instances get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{id, title, description, icon, cost, active});
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also returns false for a null argument, before any field is read.
        if (!(obj instanceof ParkingType))
            return false;
        if (obj == this)
            return true;
        ParkingType other = (ParkingType) obj;
        return (this.id.equals(other.getId()) && this.title.equals(other.getTitle()) && this.description.equals(other.getDescription()) && this.icon.equals(other.getIcon()) && this.cost.equals(other.getCost()) && this.active == other.isActive());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeFloat(cost);
        // The flag is stored as one byte, 1 for true and 0 for false, which the Parcel constructor
        // reads back.
        dest.writeByte((byte) (active ? 1 : 0));
    }

    public static final Parcelable.Creator<ParkingType> CREATOR = new Parcelable.Creator<ParkingType>() {
        @Override
        public ParkingType createFromParcel(Parcel in) {
            return new ParkingType(in);
        }

        @Override
        public ParkingType[] newArray(int size) {
            return new ParkingType[size];
        }
    };
}
