/*
 * Gson model of one service type, with a getter and setter for each of eight fields, so values can
 * be parsed or set by hand. The st-prefixed fields map to the keys name, description and
 * photo_url.
 */
package cab.snapp.passenger.data.models;

import com.google.gson.annotations.SerializedName;

/**
 * A service type as the ride endpoints send it ("service_type"), with the keys of the service
 * type list.
 */
public class ServiceTypeModel {
    @SerializedName("type")
    private int serviceType;
    @SerializedName("name")
    private String stName;
    @SerializedName("description")
    private String stDesc;
    @SerializedName("photo_url")
    private String stImageURl;
    /**
     * This and the other boolean fields, except enabled, default to false when their key is
     * absent.
     */
    @SerializedName("is_ride_options_enabled")
    private boolean rideOptionsEnabled;
    @SerializedName("can_use_voucher")
    private boolean canUseVoucher;
    @SerializedName("is_new")
    private boolean isNew;
    /**
     * enabled starts true, so a type built in code counts as enabled. A parsed type whose JSON
     * lacks is_enabled also stays true, because Gson runs the no-arg constructor and leaves
     * unmatched fields alone.
     */
    @SerializedName("is_enabled")
    private boolean enabled = true;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getStDesc() {
        return stDesc;
    }

    public void setStDesc(String stDesc) {
        this.stDesc = stDesc;
    }

    public String getStImageURl() {
        return stImageURl;
    }

    public void setStImageURl(String stImageURl) {
        this.stImageURl = stImageURl;
    }

    public boolean isRideOptionsEnabled() {
        return rideOptionsEnabled;
    }

    public void setRideOptionsEnabled(boolean rideOptionsEnabled) {
        this.rideOptionsEnabled = rideOptionsEnabled;
    }

    public boolean getCanUseVoucher() {
        return canUseVoucher;
    }

    public void setCanUseVoucher(boolean canUseVoucher) {
        this.canUseVoucher = canUseVoucher;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
