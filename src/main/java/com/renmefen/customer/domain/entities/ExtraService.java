/*
 * A mutable extra-service record filled through setters. It holds the identity, name, price, image
 * and two descriptions from the API, plus three flags. Fields are read and written with no checks,
 * and the primitive fields are 0 and false until set.
 */
package com.renmefen.customer.domain.entities;

/**
 * An extra service (washing, refuelling...) that can be added to a request. available comes from
 * the API; active is only the on-screen selection.
 */
public class ExtraService {

    private String id;
    private String name;
    /**
     * A primitive float, so a price that was never set reads as 0.
     */
    private float price;
    private String imageUrl;
    private String shortDescription;
    private String fullDescription;
    private boolean available;
    /**
     * Only a flag; no amount is stored with it here.
     */
    private boolean extraCost;
    /**
     * setActive does not look at available; the two flags change independently.
     */
    private boolean active;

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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isExtraCost() {
        return extraCost;
    }

    public void setExtraCost(boolean extraCost) {
        this.extraCost = extraCost;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
