/*
 * Describes a service area as read from JSON, with nested children forming a tree of the same
 * type. The nested booking and calendar objects stay private and are read through helper methods
 * that return a fallback when they are absent, so callers never handle the inner classes. Boxed
 * fields such as extraCost come back null when missing, while primitives such as airport default
 * to false.
 */
package com.renmefen.customer.data.customer.datasources.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiCoverArea {
    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("group")
    private String group;
    @Expose
    @SerializedName("parent_area_name")
    private String parentAreaName;
    @Expose
    @SerializedName("booking")
    private Booking booking;
    @Expose
    @SerializedName("rate")
    private List<Float> rate;
    @Expose
    @SerializedName("children")
    private List<ApiCoverArea> children;
    /**
     * Kept exactly as the JSON array gives it; nothing here checks its length or order.
     */
    @Expose
    @SerializedName("default_pickup_location")
    private double[] defaultPickupLocation;
    @Expose
    @SerializedName("help_pickup_point_text")
    private String helpPickupPointText;
    @Expose
    @SerializedName("bounds")
    private double[][] bounds;
    @Expose
    @SerializedName("calendar")
    private Calendar calendar;
    @Expose
    @SerializedName("allowed_parkingtypes")
    private List<ApiParkingType> allowedParkingTypes;
    @Expose
    @SerializedName("is_airport")
    private boolean airport;
    /**
     * A boxed Double, so null means the key was absent, unlike the boolean extra_cost flag in
     * ApiExtraService.
     */
    @Expose
    @SerializedName("extra_cost")
    private Double extraCost;

    public Double getExtraCost() {
        return extraCost;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getArea() {
        return area;
    }

    public String getGroup() {
        return group;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public List<Float> getRate() {
        return rate;
    }

    public List<ApiCoverArea> getChildren() {
        return children;
    }

    public double[] getDefaultPickupLocation() {
        return defaultPickupLocation;
    }

    public double[][] getBounds() {
        return bounds;
    }

    public String getHelpPickupPointText() {
        return helpPickupPointText;
    }

    public List<ApiParkingType> getAllowedParkingTypes() {
        return allowedParkingTypes;
    }

    public boolean isAirport() {
        return airport;
    }

    /**
     * Returns -1 when there is no booking object, which keeps that case apart from a real value of
     * 0 minutes.
     */
    public int getAdvanceBookingMinutes(){
        if (this.booking != null)
            return this.booking.getAdvanceBookingMinutes();

        return -1;
    }

    /**
     * False both when booking is missing and when it is present but not allowed.
     */
    public boolean isBookingAllowed(){
        return this.booking != null && this.booking.isAllowed();
    }

    /**
     * Reads the schedule under calendar key "0" and returns "" if either the calendar or its
     * schedule is missing; for example an open hour of 9 with 5 minutes gives "9:05h".
     */
    public String getOpenTime(){
        if (this.calendar != null && this.calendar.getSchedule() != null)
            return this.calendar.getSchedule().getOpenTime();

        return "";
    }

    public String getCloseTime(){
        if (this.calendar != null && this.calendar.getSchedule() != null)
            return this.calendar.getSchedule().getCloseTime();

        return "";
    }

    class Booking {

        @Expose
        @SerializedName("advance_booking_minutes")
        private int advanceBookingMinutes;
        @Expose
        @SerializedName("allowed")
        private boolean allowed;

        public int getAdvanceBookingMinutes() {
            return advanceBookingMinutes;
        }

        public boolean isAllowed() {
            return allowed;
        }
    }

    /**
     * Only the entry under key "0" is mapped; any other keys in the calendar object are ignored.
     */
    class Calendar {
        @Expose
        @SerializedName("0")
        private Schedule schedule;

        public Schedule getSchedule() {
            return schedule;
        }
    }

    class Schedule{
        @Expose
        @SerializedName("open_hour")
        private int openHour;
        @Expose
        @SerializedName("open_minutes")
        private int openMinutes;
        @Expose
        @SerializedName("close_hour")
        private int closeHour;
        @Expose
        @SerializedName("close_minutes")
        private int closeMinutes;

        /**
         * The hour is not padded, but minutes always get two digits and a trailing h, so 13 and 30
         * give "13:30h" and 8 and 0 give "8:00h".
         */
        public String getCloseTime() {
            return closeHour + ":" + String.format("%02dh", closeMinutes);
        }

        public String getOpenTime() {
            return openHour + ":" + String.format("%02dh", openMinutes);
        }
    }
}
