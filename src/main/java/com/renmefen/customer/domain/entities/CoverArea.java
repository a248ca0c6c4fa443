/*
 * A mutable area record filled through setters, holding a name, map geometry, opening hours,
 * rates, parking types and booking rules. Areas nest: children holds the sub-areas, parent names
 * the area above, and hasChildren tells a group from an area that can be chosen. Lists are stored
 * and returned by reference, so a caller that changes a returned list changes the area.
 */
package com.renmefen.customer.domain.entities;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * An area where vehicles are picked up and returned. An area with children is a group whose
 * children are the areas that can really be chosen.
 */
public class CoverArea {

    private String id;
    private String name;
    private String icon;
    /**
     * The grid code of the area, e.g. the code a return area is matched by.
     */
    private String area;
    private String group;
    /**
     * Name of the parent area, or null.
     */
    private String parent;
    /**
     * Rates, children, parking types and limits are null until set; only hasChildren guards
     * against a null list.
     */
    private List<Rate> rates;
    private List<CoverArea> children;
    private String helpPickupPointText;
    /**
     * Opening and closing hours are kept as text; nothing here parses or compares them.
     */
    private String openHour;
    private String closeHour;
    private List<ParkingType> parkingTypes;
    private LatLng centerPoint;
    private List<LatLng> limits;
    /**
     * This is 0 and both flags are false when their setters are never called, since all three are
     * primitives.
     */
    private int advanceBookingMinutes;
    private boolean allowedBooking;
    private boolean airport;
    /**
     * Null when the area has no extra cost.
     */
    private Double extraCost;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public List<Rate> getRates() {
        return rates;
    }

    public void setRates(List<Rate> rates) {
        this.rates = rates;
    }

    public List<CoverArea> getChildren() {
        return children;
    }

    /**
     * Stores the list itself, not a copy.
     */
    public void setChildren(List<CoverArea> children) {
        this.children = children;
    }

    /**
     * A null list and an empty list both count as no children, so callers need not check for null
     * first.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public String getHelpPickupPointText() {
        return helpPickupPointText;
    }

    public void setHelpPickupPointText(String helpPickupPointText) {
        this.helpPickupPointText = helpPickupPointText;
    }

    public String getOpenHour() {
        return openHour;
    }

    public void setOpenHour(String openHour) {
        this.openHour = openHour;
    }

    public String getCloseHour() {
        return closeHour;
    }

    public void setCloseHour(String closeHour) {
        this.closeHour = closeHour;
    }

    public List<ParkingType> getParkingTypes() {
        return parkingTypes;
    }

    public void setParkingTypes(List<ParkingType> parkingTypes) {
        this.parkingTypes = parkingTypes;
    }

    public LatLng getCenterPoint() {
        return centerPoint;
    }

    /**
     * The LatLng is stored as given; nothing checks that it lies inside limits.
     */
    public void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    public List<LatLng> getLimits() {
        return limits;
    }

    public void setLimits(List<LatLng> limits) {
        this.limits = limits;
    }

    public int getAdvanceBookingMinutes() {
        return advanceBookingMinutes;
    }

    public void setAdvanceBookingMinutes(int advanceBookingMinutes) {
        this.advanceBookingMinutes = advanceBookingMinutes;
    }

    public boolean isAllowedBooking() {
        return allowedBooking;
    }

    public void setAllowedBooking(boolean allowedBooking) {
        this.allowedBooking = allowedBooking;
    }

    public boolean isAirport() {
        return airport;
    }

    public void setAirport(boolean airport) {
        this.airport = airport;
    }

    /**
     * Boxed so that no extra cost (null) stays apart from a cost of zero. Unboxing a null result
     * into a double throws NullPointerException.
     */
    public Double getExtraCost() {
        return extraCost;
    }

    public void setExtraCost(Double extraCost) {
        this.extraCost = extraCost;
    }
}
