/*
 * Holds a vehicle as Gson maps it from JSON: plate, brand, model, colour and an active flag.
 * ApiCustomerMapper converts a customer's list of these through a list mapper built on
 * ApiVehicleMapper.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiVehicle {

    @Expose
    @SerializedName("_id")
    private String id;

    /**
     * The JSON key licenseplate is one word while the field uses camel case. Renaming the field
     * leaves the JSON unchanged as long as the annotation stays.
     */
    @Expose
    @SerializedName("licenseplate")
    private String licensePlate;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("color")
    private String color;

    /**
     * A primitive boolean, so it reads false when never set.
     */
    @Expose
    @SerializedName("active")
    private boolean active;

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
}
