/*
 * Holds a service request as returned by the API, which RenmefenServiceRepositoryImp maps to the
 * domain through ApiRenmefenServiceMapper. Pickup and return areas arrive as nested objects but
 * are read through null-safe getters that return null for both id and name when an area is
 * missing, so the package-private RequestArea never leaks out. Locations stay raw double arrays,
 * times stay strings and updated is a Date. The invoice amounts are kept as sent, with nothing
 * recomputed here.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ApiRenmefenService {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("area_pickup")
    private RequestArea pickupArea;
    @Expose
    @SerializedName("area_group")
    private String areaGroup;
    @Expose
    @SerializedName("area_return")
    private RequestArea returnArea;
    /**
     * Boxed, so null tells a missing state apart from any number the server sends.
     */
    @Expose
    @SerializedName("client_stateview")
    private Integer clientStateView;
    @Expose
    @SerializedName("pickup_confirmation_code")
    private String pickupConfirmationCode;
    @Expose
    @SerializedName("return_confirmation_code")
    private String returnConfirmationCode;
    /**
     * Kept exactly as the JSON array gives them; nothing here checks their length or order.
     */
    @Expose
    @SerializedName("pickup_location")
    private double[] pickupLocation;
    @Expose
    @SerializedName("return_location")
    private double[] returnLocation;
    @Expose
    @SerializedName("valet_pickup")
    private ApiValet valetPickup;
    @Expose
    @SerializedName("valet_return")
    private ApiValet valetReturn;
    @Expose
    @SerializedName("pickup_time")
    private String pickupTime;
    @Expose
    @SerializedName("return_time")
    private String returnTime;
    /**
     * Each entry carries only its id.
     */
    @Expose
    @SerializedName("services")
    private List<ExtraServices> services;
    @Expose
    @SerializedName("invoice")
    private Invoice invoice;
    /**
     * Parsed by Gson into a Date under its configured date handling, unlike the pickup and return
     * times, which stay strings.
     */
    @Expose
    @SerializedName("updated")
    private Date updated;
    @Expose
    @SerializedName("expense_info")
    private String expenseInfo;

    /**
     * Empty no-argument constructor, which Gson can use to create the object before filling its
     * fields.
     */
    public ApiRenmefenService() {
    }

    public Integer getClientStateView() {
        return clientStateView;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaGroup() {
        return areaGroup;
    }

    /**
     * Returns null when area_pickup is absent instead of failing; the other three area getters
     * follow the same rule.
     */
    public String getPickupAreaId() {
        return this.pickupArea != null ? this.pickupArea.getId() : null;
    }

    public String getReturnAreaId() {
        return this.returnArea != null ? this.returnArea.getId() : null;
    }

    public String getPickupAreaName() {
        return this.pickupArea != null ? this.pickupArea.getName() : null;
    }


    public String getReturnAreaName() {
        return this.returnArea != null ? this.returnArea.getName() : null;
    }

    public String getPickupConfirmationCode() {
        return pickupConfirmationCode;
    }

    public String getReturnConfirmationCode() {
        return returnConfirmationCode;
    }

    public double[] getPickupLocation() {
        return pickupLocation;
    }

    public double[] getReturnLocation() {
        return returnLocation;
    }

    public ApiValet getValetPickup() {
        return valetPickup;
    }

    public ApiValet getValetReturn() {
        return valetReturn;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public List<ExtraServices> getServices() {
        return services;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public Date getUpdated() {
        return updated;
    }

    public String getExpenseInfo() {
        return expenseInfo;
    }

    /**
     * The amounts are primitive floats, so any missing key reads as 0, and no total is derived
     * from the parts in this class.
     */
    public class Invoice {
        @Expose
        @SerializedName("discount")
        private float discount;
        @Expose
        @SerializedName("parking")
        private float parking;
        @Expose
        @SerializedName("parkingtype")
        private float parkingType;
        @Expose
        @SerializedName("pretotal")
        private float preTotal;
        @Expose
        @SerializedName("services")
        private float services;
        @Expose
        @SerializedName("gratification")
        private float gratification;
        @Expose
        @SerializedName("total")
        private float total;

        public float getDiscount() {
            return discount;
        }

        public float getParking() {
            return parking;
        }

        public float getParkingType() {
            return parkingType;
        }

        public float getPreTotal() {
            return preTotal;
        }

        public float getServices() {
            return services;
        }

        public float getGratification() {
            return gratification;
        }

        public float getTotal() {
            return total;
        }
    }

    /**
     * Package-private, so code outside this package sees areas only through the id and name
     * getters above.
     */
    class RequestArea {
        @Expose
        @SerializedName("_id")
        private String id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * RenmefenServiceRepositoryImp collects the id of each of these from
     * ApiExtraServiceResponse.getServices() to build its id lists.
     */
    public class ExtraServices{
        @Expose
        @SerializedName("_id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
