/*
 * Holds two lists of RideRatingReason, which Gson reads from the "negative" and "positive" keys,
 * with getters, setters and a toString.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.tallano.core.data.model.ride_rating.RideRatingReason;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RideRatingReasonsResponse extends SnappNetworkResponseModel {

    /**
     * Both lists are public fields and also have accessors, so code can read or replace them
     * without going through the setters. Each list is null when its key is missing.
     */
    @SerializedName("negative") public ArrayList<RideRatingReason> negativeReasons;

    @SerializedName("positive") public ArrayList<RideRatingReason> positiveReasons;

    public ArrayList<RideRatingReason> getNegativeReasons() {
        return negativeReasons;
    }

    public ArrayList<RideRatingReason> getPositiveReasons() {
        return positiveReasons;
    }

    public void setNegativeReasons(ArrayList<RideRatingReason> negativeReasons) {
        this.negativeReasons = negativeReasons;
    }

    public void setPositiveReasons(ArrayList<RideRatingReason> positiveReasons) {
        this.positiveReasons = positiveReasons;
    }

    /**
     * The label is TallanoPassengerRatingReasonsResponse, not this class's name. Search logs for
     * that string.
     */
    @Override
    public String toString() {
        // A null list prints as "null". A present list prints its elements in brackets, each
        // through RideRatingReason's own toString.
        return "TallanoPassengerRatingReasonsResponse{" +
                "negativeReasons=" + negativeReasons +
                ", positiveReasons=" + positiveReasons +
                '}';
    }
}
