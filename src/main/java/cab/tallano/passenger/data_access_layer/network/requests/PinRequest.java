/*
 * Holds a map coordinate, a service type and two 0/1 flags, which Gson writes under the keys named
 * in the annotations.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class PinRequest extends BaseRequestModel {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName(value = "vehicles")
    private int vehicles = 0;
    @SerializedName("formatted_address")
    private int formattedAddress = 0;
    @SerializedName("service_type")
    private int serviceType;


    /**
     * Leaves lat, lng and serviceType at Java's default of 0.
     */
    public PinRequest() {
    }

    public PinRequest(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getVehicles() {
        return vehicles;
    }

    public void setFormattedAddress() {
        this.formattedAddress = 1;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setVehicles() {
        this.vehicles = 1;
    }
}
