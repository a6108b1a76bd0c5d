/*
 * Carries a cellphone number and a device id for an OTP request, with each field set independently
 * and toString giving a one-line summary.
 */
package cab.snapp.passenger.data_access_layer.network.requests.oauth;

import android.annotation.SuppressLint;

import app.http.model.BaseRequestModel;

import com.google.gson.annotations.SerializedName;

public class TryToGetOtpRequest extends BaseRequestModel {

    /**
     * The lint suppression only silences the hardware-id warning and does not change how device_id
     * is serialized.
     */
    @SuppressLint("HardwareIds")
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("cellphone")
    private String phoneNumber;

 
    public String getDeviceId() {
        return this.deviceId;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        // Prints the phone number before the device id, e.g.
        // "LoginByPhoneNumberRequest{phoneNumber='555', deviceId='abc'}"; a null field prints as
        // null inside the quotes.
        StringBuilder builder = new StringBuilder("LoginByPhoneNumberRequest{phoneNumber='")
            .append(this.phoneNumber)
            .append('\'');
        builder.append(", deviceId='").append(this.deviceId).append('\'').append('}');
        return builder.toString();
    }

}
