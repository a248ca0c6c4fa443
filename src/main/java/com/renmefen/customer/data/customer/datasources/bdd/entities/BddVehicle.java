/*
 * Holds one vehicle row as an ORMLite entity whose annotated fields are its columns, with id as
 * the primary key. BddVehicleMapper copies it to and from the domain Vehicle, and VehiclePersistor
 * writes it.
 */
package com.renmefen.customer.data.customer.datasources.bdd.entities;

import com.j256.ormlite.field.DatabaseField;

public class BddVehicle {

    /**
     * Primary key: createOrUpdate uses it to choose between inserting a new row and updating the
     * existing row with the same id.
     */
    @DatabaseField(columnName = "id", id = true)
    private String id;
    @DatabaseField
    private String licensePlate;
    @DatabaseField
    private String brand;
    @DatabaseField
    private String model;
    @DatabaseField
    private String color;
    @DatabaseField
    private boolean active;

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
}
