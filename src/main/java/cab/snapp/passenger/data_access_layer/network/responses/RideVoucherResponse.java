/*
 * Carries the reply to applying a voucher to a ride: a status code, a message, the ride's options,
 * and the passenger's current credit and ride price as doubles. Gson fills each field from its
 * JSON key, and each field has a plain getter and setter.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.Options;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class RideVoucherResponse extends SnappNetworkResponseModel {
    @SerializedName("status") private int status;
    @SerializedName("message") private String message;
    /**
     * Stays null when the options key is absent, while the numeric fields fall back to 0.
     */
    @SerializedName("options") private Options options;
    @SerializedName("current_credit") private double currentCredit;
    @SerializedName("ride_price") private double ridePrice;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Options getOptions() {
        return this.options;
    }

    public double getCurrentCredit() {
        return currentCredit;
    }

    public double getRidePrice() {
        return ridePrice;
    }

    public void setCurrentCredit(double currentCredit) {
        this.currentCredit = currentCredit;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setRidePrice(double ridePrice) {
        this.ridePrice = ridePrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
