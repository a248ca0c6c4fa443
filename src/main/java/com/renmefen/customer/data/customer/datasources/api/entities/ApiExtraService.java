/*
 * Describes an extra service as read from JSON, with a default price and a list of per-area
 * prices. RenmefenServiceRepositoryImp finds the entry whose area matches the requested one and
 * writes its price into defaultPrice before mapping. That makes defaultPrice the only field
 * changed after deserialization.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiExtraService {


    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Primitive, so it is 0 when absent. RenmefenServiceRepositoryImp overwrites it with the
     * matching area price before mapping.
     */
    @Expose
    @SerializedName("default_price")
    private float defaultPrice;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("short_description")
    private String shortDescription;
    @Expose
    @SerializedName("full_description")
    private String fullDescription;
    /**
     * Primitive, so an absent key reads as inactive.
     */
    @Expose
    @SerializedName("active")
    private boolean active;
    /**
     * A yes-or-no flag here, not an amount, read through hasExtraCost.
     */
    @Expose
    @SerializedName("extra_cost")
    private boolean extraCost;
    @Expose
    @SerializedName("prices")
    private List<AreaPrice> prices;


    /**
     * Starts prices empty so that, when the key is absent, the repository's loop over getPrices
     * finds nothing instead of failing.
     */
    public ApiExtraService(){
        prices = new ArrayList<>();
    }
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(float defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasExtraCost(){
        return extraCost;
    }

    public List<AreaPrice> getPrices() {
        return prices;
    }

    /**
     * One area with its price; a missing price reads as 0.
     */
    public class AreaPrice{
        @Expose
        @SerializedName("area")
        private String area;
        @Expose
        @SerializedName("price")
        private float price;

        public String getArea() {
            return area;
        }

        public float getPrice() {
            return price;
        }
    }

}
