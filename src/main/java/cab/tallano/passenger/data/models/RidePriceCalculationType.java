package cab.tallano.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/** Whether a ride's price is fixed before the ride or computed after it (then shown as estimated). */
public enum RidePriceCalculationType {
    @SerializedName("pre_price") PrePrice,
    @SerializedName("post_price") PostPrice
}
