package cab.tallano.core.data.model.requests;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import network.NetworkRequestModel;

/**
 * This class shows the credentials which the user is logging in with (phone number and deviceId)
 */
public class LoginByPhoneNumberRequest extends NetworkRequestModel {

    /**
     * device id of the user's phone
     */
    @SerializedName("device_id")
    @SuppressLint("HardwareIds")
    public String deviceId;

    /**
     * Phone number of the user in order to log into the account
     */
    @SerializedName("cellphone")
    String phoneNumber;

    /**
     * Fields start null. deviceId is public and phoneNumber is package-private, so both can also
     * be set without the setters.
     */
    public LoginByPhoneNumberRequest() {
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

    /**
     * This value is sent as cellphone, and no format check is made here.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "LoginByPhoneNumberRequest{" + "phoneNumber='" + phoneNumber + '\'' + ", deviceId='" + deviceId + '\'' + '}';
    }
}
