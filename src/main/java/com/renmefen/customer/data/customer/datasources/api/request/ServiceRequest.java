/*
 * Gathers the fields of a service request for Gson to serialize: pickup and return areas, two
 * coordinate pairs, the payment method, the vehicle, the parking type, the return flight and the
 * expense info. Values are collected through the nested Builder's chained setters and handed to
 * the public constructor in build(), which stores them unchanged. All fields but expenseInfo are
 * final once built.
 */
package com.renmefen.customer.data.customer.datasources.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceRequest {

    @Expose
    @SerializedName("area_pickup")
    private final String areaPickup;

    @Expose
    @SerializedName("area_return")
    private final String areaReturn;

    /**
     * Serialized as a two-element JSON array, which the builder fills as [latitude, longitude].
     */
    @Expose
    @SerializedName("coordinates")
    private final double[] coordinates;

    @Expose
    @SerializedName("pickup_location")
    private final double[] pickupLocation;

    /**
     * The Builder has no setter for this, so an instance from build() always sends 0.
     */
    @Expose
    @SerializedName("eta_in_seconds")
    private final int etaInSeconds;

    @Expose
    @SerializedName("payment_method")
    private final String paymentMethod;

    @Expose
    @SerializedName("vehicle")
    private final String vehicle;

    @Expose
    @SerializedName("parkingtype")
    private final String parkingType;

    @Expose
    @SerializedName("return_flight_id")
    private final String returnFlightId;

    @Expose
    @SerializedName("expense_info")
    private String expenseInfo;

    /**
     * Stores the arrays by reference, so a caller that passes its own array and later changes it
     * changes this request too.
     */
    public ServiceRequest(String areaPickup, String areaReturn, double[] coordinates,
                           double[] pickupLocation, int etaInSeconds, String paymentMethod,
                           String vehicle, String parkingType, String returnFlightId, String expenseInfo) {
        this.areaPickup = areaPickup;
        this.areaReturn = areaReturn;
        this.coordinates = coordinates;
        this.pickupLocation = pickupLocation;
        this.etaInSeconds = etaInSeconds;
        this.paymentMethod = paymentMethod;
        this.vehicle = vehicle;
        this.parkingType = parkingType;
        this.returnFlightId = returnFlightId;
        this.expenseInfo = expenseInfo;
    }

    /**
     * Collects values in any order, and each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        private String areaPickup;
        private String areaReturn;
        private double[] coordinates;
        private double[] pickupLocation;
        private int etaInSeconds;
        private String paymentMethod;
        private String vehicle;
        private String parkingType;
        private String returnFlightId;
        private String expenseInfo;

        public Builder setAreaPickup(String areaPickup) {
            this.areaPickup = areaPickup;
            return this;
        }

        public Builder setAreaReturn(String areaReturn) {
            this.areaReturn = areaReturn;
            return this;
        }

        public Builder setExpenseInfo(String expenseInfo) {
            this.expenseInfo = expenseInfo;
            return this;
        }

        /**
         * Each call makes a new array, so calling again replaces the pair rather than editing it.
         * For example, setCoordinates(40.4, -3.7) gives [40.4, -3.7].
         */
        public Builder setCoordinates(double latitude, double longitude) {
            this.coordinates = new double[]{latitude, longitude};
            return this;
        }

        public Builder setPickupLocation(double latitude, double longitude) {
            this.pickupLocation = new double[]{latitude, longitude};
            return this;
        }

        public Builder setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;
        }

        public Builder setVehicle(String vehicle) {
            this.vehicle = vehicle;
            return this;
        }

        public Builder setParkingType(String parkingType) {
            this.parkingType = parkingType;
            return this;
        }

        public Builder setReturnFlightId(String returnFlightId) {
            this.returnFlightId = returnFlightId;
            return this;
        }

        /**
         * Performs no checks, so any setter not called leaves its field null, and both coordinate
         * arrays may be null.
         */
        public ServiceRequest build() {
            return new ServiceRequest(areaPickup, areaReturn, coordinates, pickupLocation, etaInSeconds,
                    paymentMethod, vehicle, parkingType, returnFlightId, expenseInfo);
        }
    }
}
