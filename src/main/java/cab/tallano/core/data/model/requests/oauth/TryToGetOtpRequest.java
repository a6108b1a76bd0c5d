/*
 * Request body pairing a phone number with a device id, sent under the keys cellphone and
 * device_id. Both fields start null and are filled through the setters after the empty
 * constructor.
 */
package cab.tallano.core.data.model.requests.oauth;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

public class TryToGetOtpRequest extends NetworkRequestModel {

    /**
     * device id of the user's phone
     */
    @SerializedName("device_id")
    @SuppressLint("HardwareIds")
    private String deviceId;

    /**
     * Phone number of the user in order to log into the account
     */
    @SerializedName("cellphone")
    private String phoneNumber;

    public TryToGetOtpRequest() {
    }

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

    @Override
    public String toString() {
        // The output is labelled LoginByPhoneNumberRequest, the same text that class prints, so
        // log lines from the two bodies look alike.
        return "LoginByPhoneNumberRequest{" + "phoneNumber='" + phoneNumber + '\'' + ", deviceId='" + deviceId + '\'' + '}';
    }
}
