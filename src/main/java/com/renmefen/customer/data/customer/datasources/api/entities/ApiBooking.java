/*
 * Carries a booking between Gson and the app; most fields are plain strings bound to JSON keys,
 * and times stay strings rather than dates. The services list of nested objects has only a getter
 * and is filled by deserialization, while servicesIds has only a setter and is read only when Gson
 * writes the object out. Every field carries @Expose, so each one is included whether or not Gson
 * is set to require that annotation.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiBooking {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("vehicle_licenseplate")
    private String vehicleLicensePlate;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * Reservation and return times are sent and received as raw strings, so any formatting is up
     * to the caller.
     */
    @Expose
    @SerializedName("time_reservation")
    private String timeReservation;
    @Expose
    @SerializedName("time_return")
    private String timeReturn;
    @Expose
    @SerializedName("services")
    private List<ExtraServices> services;
    @Expose
    @SerializedName("parkingtype")
    private String parkingType;
    @Expose
    @SerializedName("return_flight_id")
    private String returnFlightId;
    @Expose
    @SerializedName("expense_info")
    private String expenseInfo;
    @Expose
    @SerializedName("services_ids")
    private List<String> servicesIds;

    /**
     * Starts servicesIds empty so that, since Gson drops null fields by default, a booking with no
     * ids still writes an empty services_ids array instead of leaving the key out.
     */
    public ApiBooking(){
        servicesIds = new ArrayList<>();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVehicleLicensePlate() {
        return vehicleLicensePlate;
    }

    public void setVehicleLicensePlate(String vehicleLicensePlate) {
        this.vehicleLicensePlate = vehicleLicensePlate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getTimeReservation() {
        return timeReservation;
    }

    public void setTimeReservation(String timeReservation) {
        this.timeReservation = timeReservation;
    }

    public String getExpenseInfo() {
        return expenseInfo;
    }

    /**
     * Unlike the other setters it returns this, so it can be chained.
     */
    public ApiBooking setExpenseInfo(String expenseInfo) {
        this.expenseInfo = expenseInfo;
        return this;
    }

    public String getTimeReturn() {
        return timeReturn;
    }

    public void setTimeReturn(String timeReturn) {
        this.timeReturn = timeReturn;
    }

    /**
     * Replaces the list outright, so passing null undoes the empty default set by the constructor.
     */
    public void setServicesIds(List<String> servicesIds) {
        this.servicesIds = servicesIds;
    }

    public List<ExtraServices> getServices() {
        return services;
    }

    public String getParkingType() {
        return parkingType;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public String getReturnFlightId() {
        return returnFlightId;
    }

    public void setReturnFlightId(String returnFlightId) {
        this.returnFlightId = returnFlightId;
    }

    /**
     * Non-static inner class that Gson can still build. Only the id is mapped. It is distinct from
     * ApiRenmefenService.ExtraServices despite the same shape.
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
