/*
 * Gson model of a ride's information. Most fields come only from parsing and have just getters.
 * finalPrice also has a setter, so it can be changed after parsing. The price calculation type is
 * declared below the methods but maps the same way.
 */
package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * The ride itself as the ride events and ride endpoints send it ("ride_info").
 */
public class RideInformation {
    @SerializedName("ride_id")
    private String rideId;
    @SerializedName("service_type")
    private int serviceType;
    @SerializedName("is_chat_enable")
    private boolean chatEnable;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * A missing final_price key leaves 0.0, as with the other primitive fields.
     */
    @SerializedName("final_price")
    private double finalPrice;

    public String getRideId() {
        return rideId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public boolean isChatEnable() {
        return chatEnable;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The only setter in the class; it overwrites the parsed price in this object.
     */
    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    @SerializedName("price_calculation_type")
    private cab.tallano.passenger.data.models.RidePriceCalculationType priceCalculationType;

    public cab.tallano.passenger.data.models.RidePriceCalculationType getPriceCalculationType() {
        return priceCalculationType;
    }
}
