/*
 * Pairs a driver's details with the ride's details, filled by Gson from the JSON keys driver and
 * ride_info. Both nested types come from another package and are only held, exposed and printed
 * here.
 */
package cab.tallano.passenger.data.models;

import cab.snapp.passenger.data.models.DriverInfo;
import cab.snapp.passenger.data.models.RideInformation;

import com.google.gson.annotations.SerializedName;

public class FinishRide {

    @SerializedName("driver")
    private DriverInfo driverInfo;

    @SerializedName("ride_info")
    private RideInformation rideInformation;

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }

    public RideInformation getRideInformation() {
        return rideInformation;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setRideInformation(RideInformation rideInformation) {
        this.rideInformation = rideInformation;
    }

    @Override
    public String toString() {
        // String concatenation relies on each nested object's own toString, and a field left null
        // prints as the text null.
        return "FinishRide{" +
                "driverInfo=" + driverInfo +
                ", rideInformation=" + rideInformation +
                '}';
    }
}
