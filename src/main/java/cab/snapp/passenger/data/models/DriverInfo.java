/*
 * Gson model of a ride's driver. Five keys map to private fields, and plate_number is parsed as a
 * nested PlateNumber. The class has only getters, so its values come from parsing alone.
 */
package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * The driver of a ride as the ride endpoints send it.
 */
public class DriverInfo {
    @SerializedName("driver_name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("vehicle_model")
    private String vehicleModel;
    /**
     * A missing plate_number key leaves this null.
     */
    @SerializedName("plate_number")
    private PlateNumber plateNumber;
    @SerializedName("cellphone")
    private String cellphone;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public PlateNumber getPlateNumber() {
        return plateNumber;
    }

    public String getCellphone() {
        return cellphone;
    }
}
