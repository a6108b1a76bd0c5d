/*
 * Login request body carrying a phone number and a device id, serialized by Gson as cellphone and
 * device_id.
 */
package cab.tallano.passenger.data_access_layer.network.requests;

import android.annotation.SuppressLint;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class LoginByPhoneNumberRequest extends BaseRequestModel {

    public LoginByPhoneNumberRequest() {
        super();
    }

    /**
     * The field is public and also has accessors, so callers may set it directly or through
     * setPhoneNumber.
     */
    @SerializedName("cellphone")
    public String phoneNumber;

    @SerializedName("device_id")
    @SuppressLint("HardwareIds")
    public String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Both values are quoted, so unset ones print as 'null'.
     */
    @Override
    public String toString() {
        return "LoginByPhoneNumberRequest{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
