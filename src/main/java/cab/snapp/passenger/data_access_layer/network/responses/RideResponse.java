/*
 * Holds the server's reply to a ride request. Gson fills it from the ride_id, message and
 * is_first_ride JSON keys on top of the shared network response base, and the setters let code
 * build or adjust one by hand.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class RideResponse extends SnappNetworkResponseModel {

    @SerializedName("ride_id")
    private String rideId;
    @SerializedName("message")
    private String message;
    @SerializedName("is_first_ride")
  private Boolean isFirstRide;

    public String getMessage() {
        return message;
    }

    public String getRideId() {
        return rideId;
    }

  /**
   * Returns null when is_first_ride was absent from the JSON, so a caller that unboxes it needs a
   * null check first.
   */
  public Boolean isFirstRide() {
    return isFirstRide;
  }

  public void setIsFirstRide(final boolean firstRide) {
    isFirstRide = firstRide;
  }

  public void setMessage(final String message) {
        this.message = message;
    }

    public void setRideId(final String rideId) {
        this.rideId = rideId;
    }
}
