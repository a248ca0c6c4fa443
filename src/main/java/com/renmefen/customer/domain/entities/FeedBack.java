/*
 * Immutable feedback record for a request that can only be created through its Builder. The
 * builder collects the rates, tip and comments, build copies them into a new FeedBack through the
 * private constructor, and then checks the copy. A zero pickup rate, a zero return rate or a
 * negative tip makes build throw IllegalStateException. The builder's numeric fields start at 0,
 * so leaving out pickupRate or returnRate always fails, while leaving out tip gives 0.0, which
 * passes. comments stays null unless it is set.
 */
package com.renmefen.customer.domain.entities;

public class FeedBack {

    private final int pickupValue;
    private final int returnValue;
    private final float tip;
    private final String comments;
    private final String requestId;

    public static class Builder {

        private final String requestId;
        private int builderPickupRate;
        private int builderReturnRate;
        private String builderComments;
        private float builderTip;

        public Builder(String requestId) {
            this.requestId = requestId;
        }

        public Builder pickupRate(int pickupRate) {
            builderPickupRate = pickupRate;
            return this;
        }

        public Builder returnRate(int returnRate) {
            this.builderReturnRate = returnRate;
            return this;
        }

        public Builder comments(String comments) {
            this.builderComments = comments;
            return this;
        }

        public Builder tip(float tip) {
            this.builderTip = tip;
            return this;
        }

        public FeedBack build() {
            // The checks run on the built object, so when one fails the object is discarded and
            // never returned.
            FeedBack feedBack = new FeedBack(this);

            if (feedBack.getTip() < 0) {
                throw new IllegalStateException("Tip must be greater or equal to zero");
            }
            if (feedBack.getPickupValue() == 0) {
                throw new IllegalStateException("PickupRate must be between 1 and 3");
            }
            if (feedBack.getReturnValue() == 0) {
                throw new IllegalStateException("ReturnRate must be between 1 and 3");
            }
            return feedBack;
        }
    }

    /**
     * Private, so a FeedBack can only be created through Builder.build.
     */
    private FeedBack(Builder builder) {
        requestId = builder.requestId;
        pickupValue = builder.builderPickupRate;
        returnValue = builder.builderReturnRate;
        comments = builder.builderComments;
        tip = builder.builderTip;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getPickupValue() {
        return pickupValue;
    }

    public int getReturnValue() {
        return returnValue;
    }

    public String getComments() {
        return comments;
    }

    public float getTip() {
        return tip;
    }

}
