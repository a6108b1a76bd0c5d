package cab.snapp.passenger.data.models;

import cab.tallano.core.data.model.RideWaiting;

import com.google.gson.annotations.SerializedName;

/**
 * The options of a ride as the ride endpoints send them ("options"): round trip, a second
 * destination, the waiting time and the hurry flag ("1" from the waiting view, "2" from the
 * options view).
 */
public class Options {
    @SerializedName("round_trip_price")
    private double roundTripPrice;
    @SerializedName("extra_destination")
    private Point extraDestination;
    @SerializedName("waiting")
    private RideWaiting tallanoWaiting;
    @SerializedName("hurry_flag")
    private String hurryFlag;

    public double getRoundTripPrice() {
        return roundTripPrice;
    }

    public void setRoundTripPrice(double roundTripPrice) {
        this.roundTripPrice = roundTripPrice;
    }

    public Point getExtraDestination() {
        return extraDestination;
    }

    public void setExtraDestination(Point extraDestination) {
        this.extraDestination = extraDestination;
    }

    public RideWaiting getTallanoWaiting() {
        return tallanoWaiting;
    }

    public void setTallanoWaiting(RideWaiting tallanoWaiting) {
        this.tallanoWaiting = tallanoWaiting;
    }

    public String getHurryFlag() {
        return hurryFlag;
    }

    public void setHurryFlag(String hurryFlag) {
        this.hurryFlag = hurryFlag;
    }

    /** A point of the options (the second destination). */
    public static class Point {
        @SerializedName("lat")
        private double lat;
        @SerializedName("lng")
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
