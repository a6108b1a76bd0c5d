/*
 * Reads a cancel-ride reply that bundles driver location, a message, ride info, driver details,
 * options and service type, each under its own JSON key. Every field is a plain getter and setter
 * pair with no logic. Any part missing from the JSON therefore stays null, and callers must check
 * for it.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.snapp.passenger.data.models.DriverInfo;
import cab.snapp.passenger.data.models.LocationInfo;
import cab.snapp.passenger.data.models.Options;
import cab.snapp.passenger.data.models.RideInformation;
import cab.snapp.passenger.data.models.ServiceTypeModel;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CancelRideRequestResponse extends SnappNetworkResponseModel {
    /**
     * Filled from the driver_location_info key, so the Java name differs from the JSON name.
     * Renaming the field leaves the wire format alone, while editing the annotation changes which
     * key is read.
     */
    @SerializedName("driver_location_info")
    private LocationInfo locationInfo;
    @SerializedName("message")
    private String message;
    @SerializedName("ride_info")
    private RideInformation rideInformation;
    @SerializedName("driver")
    private DriverInfo driverInfo;
    @SerializedName("options")
    private Options options;
    /**
     * Read from service_type; ChangeDestinationPriceResponse maps the same key to the same type.
     */
    @SerializedName("service_type")
    private ServiceTypeModel serviceTypeModel;

    public DriverInfo getDriverInfo() {
        return this.driverInfo;
    }

    public LocationInfo getLocationInfo() {
        return this.locationInfo;
    }

    public String getMessage() {
        return this.message;
    }

    public Options getOptions() {
        return this.options;
    }

    public RideInformation getRideInformation() {
        return this.rideInformation;
    }

    public ServiceTypeModel getServiceTypeModel() {
        return this.serviceTypeModel;
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOptions(Options options) {
        this.options = options;
    }

    public void setRideInformation(RideInformation rideInformation) {
        this.rideInformation = rideInformation;
    }

    public void setServiceTypeModel(ServiceTypeModel serviceTypeModel) {
        this.serviceTypeModel = serviceTypeModel;
    }

}
