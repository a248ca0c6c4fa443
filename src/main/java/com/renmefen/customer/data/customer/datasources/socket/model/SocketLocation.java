/*
 * Carries one location sample for the socket: coordinates, accuracy, battery level and timestamp.
 * The SerializedName annotations give the short JSON keys lat, lng, acc, bat and t that Gson
 * writes. The Builder collects the values and then passes them all to the constructor in one step.
 */
package com.renmefen.customer.data.customer.datasources.socket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocketLocation {
    @Expose
    @SerializedName("lat")
    private double latitude;
    @Expose
    @SerializedName("lng")
    private double longitude;
    @Expose
    @SerializedName("acc")
    private float accuracy;
    @Expose
    @SerializedName("bat")
    private float battery;
    @Expose
    @SerializedName("t")
    private long timestamp;

    public SocketLocation(double latitude, double longitude, float accuracy, float battery, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.battery = battery;
        this.timestamp = timestamp;
    }

    /**
     * A setter that is never called leaves its field at zero, so build() still succeeds and sends
     * 0 for that value, for example latitude 0.0.
     */
    public static class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float battery;
        private long timestamp;

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder setBattery(float battery) {
            this.battery = battery;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public SocketLocation build() {
            return new SocketLocation(latitude, longitude, accuracy, battery, timestamp);
        }
    }

    @Override
    public String toString() {
        return "SocketLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", accuracy=" + accuracy +
                ", battery=" + battery +
                ", timestamp=" + timestamp +
                '}';
    }
}
