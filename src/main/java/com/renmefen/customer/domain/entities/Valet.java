/*
 * Holds a valet's contact details as plain strings and lets them pass between Android components
 * as a Parcelable. CREATOR rebuilds an instance through the private Parcel constructor, which must
 * read the six strings in the same order writeToParcel writes them. A new field therefore means
 * changing both methods, and equals and hashCode, together. Any field may be null: Parcel strings
 * carry null, and Objects.equals and Objects.hash accept it.
 */
package com.renmefen.customer.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * The valet who picks up or returns a vehicle. Equality compares every field, so the same valet
 * parsed at different times is equal.
 */
public class Valet implements Parcelable {

    private String id;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;
    private String picture;

    /**
     * Android calls this to rebuild a Valet from a Parcel and to size arrays when unparcelling a
     * list of valets.
     */
    public static final Parcelable.Creator<Valet> CREATOR = new Parcelable.Creator<Valet>() {
        @Override
        public Valet createFromParcel(Parcel in) {
            return new Valet(in);
        }

        @Override
        public Valet[] newArray(int size) {
            return new Valet[size];
        }
    };

    /**
     * Lets callers build an empty valet and fill it through the setters; every field starts null.
     */
    public Valet() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    private Valet(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phoneNumber = in.readString();
        picture = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Valet)) return false;
        Valet valet = (Valet) o;
        // Two valets whose fields are all null are equal, because Objects.equals treats two nulls
        // as equal.
        return Objects.equals(id, valet.id) && Objects.equals(firstName, valet.firstName)
                && Objects.equals(lastName, valet.lastName) && Objects.equals(email, valet.email)
                && Objects.equals(phoneNumber, valet.phoneNumber) && Objects.equals(picture, valet.picture);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal valets hash alike; changing a field
        // while the valet sits in a hashed collection changes its hash.
        return Objects.hash(id, firstName, lastName, email, phoneNumber, picture);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format that Valet(Parcel) reads back.
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(picture);
    }
}
