package com.renmefen.customer.domain.entities;

/**
 * This class describes a rate of a set of parking day
 * <p>
 */
public class Rate {

    /**
     * Only endDay can change after construction, while startDay and value stay fixed.
     */
    private final int startDay;
    private int endDay;
    private final float value;

    public Rate(int startDay, int endDay, float value) {
        this.startDay = startDay;
        this.endDay = endDay;
        this.value = value;
    }

    public int getStartDay() {
        return startDay;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public float getValue() {
        return value;
    }
}
