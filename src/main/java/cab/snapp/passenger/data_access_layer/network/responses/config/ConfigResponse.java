/*
 * Gson maps the config JSON onto these fields and builds the profile, app data, ride options, RTC,
 * AB test, safety center and credit wallet blocks as nested objects. Every getter except
 * getDriverLocationFallbackTimeout returns its field as parsed. So a missing key gives null for
 * objects, strings and the boxed location interval, and false for the three flags. The nested
 * profile is a full ProfileResponse and follows that class's own defaults.
 */
package cab.snapp.passenger.data_access_layer.network.responses.config;

import cab.snapp.passenger.data_access_layer.network.responses.ProfileResponse;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;
import cab.tallano.core.data.model.ABTestBean;
import cab.tallano.passenger.data.models.CreditWalletInfo;
import cab.tallano.passenger.data.models.SafetyCenterInfo;

import com.google.gson.annotations.SerializedName;

/** The passenger config that the splash fetches at start and the data managers read. */
public class ConfigResponse extends SnappNetworkResponseModel {

    /**
     * Null when the config has no profile key.
     */
    @SerializedName("profile")
    private ProfileResponse profileResponse;

    @SerializedName("profile_key")
    private String profile_key;

    @SerializedName("webengage_id")
    private String webengageId;

    @SerializedName("ab_test")
    private ABTestBean abTest;

    @SerializedName("rtc")
    private RtcBean rtc;

    @SerializedName("safety_center_info")
    private SafetyCenterInfo safetyCenterInfo;

    @SerializedName("call_center_number")
    private String callCenterNumber;

    @SerializedName("credit_wallet")
    private CreditWalletInfo creditWalletInfo;

    @SerializedName("is_online_pay_enabled")
    private boolean onlinePayEnabled;

    @SerializedName("is_ap_wallet_enabled")
    private boolean apWalletEnabled;

    @SerializedName("is_super_app_enabled_in_ride")
    private boolean superAppEnabledInRide;

    @SerializedName("waiting_gif")
    private String waitingGif;

    @SerializedName("waiting_package_gif")
    private String waitingPackageGif;

    @SerializedName("ride")
    private RideConfigBean ride;

    /**
     * The update check in IUD reads this. It treats a null app data, or one without a version or
     * update URI, as no update needed.
     */
    @SerializedName("app_data")
    private AppDataBean appData;

    @SerializedName("referral_shareable_text")
    private String referralShareableText;

    @SerializedName("referral_base_uri")
    private String referralBaseUri;

    /**
     * Kept as a boxed Integer so a missing key stays null instead of 0. Unlike the fallback
     * timeout, its getter passes that null on to callers.
     */
    @SerializedName("location_interval")
    private Integer locationInterval;

    /**
     * Boxed so that an absent key shows up as null, which the getter then turns into 0.
     */
    @SerializedName("driver_location_fallback_timeout")
    private Integer driverLocationFallbackTimeout;

    public ProfileResponse getProfileResponse() {
        return profileResponse;
    }

    public String getProfile_key() {
        return profile_key;
    }

    public String getWebengageId() {
        return webengageId;
    }

    public ABTestBean getAbTest() {
        return abTest;
    }

    public RtcBean getRtc() {
        return rtc;
    }

    public SafetyCenterInfo getSafetyCenterInfo() {
        return safetyCenterInfo;
    }

    public String getCallCenterNumber() {
        return callCenterNumber;
    }

    public CreditWalletInfo getCreditWalletInfo() {
        return creditWalletInfo;
    }

    public boolean isOnlinePayEnabled() {
        return onlinePayEnabled;
    }

    public boolean isApWalletEnabled() {
        return apWalletEnabled;
    }

    /** Whether the super-app services stay open while the passenger is in a ride. */
    public boolean isSuperAppEnabledInRide() {
        return superAppEnabledInRide;
    }

    public String getWaitingGif() {
        return waitingGif;
    }

    public String getWaitingPackageGif() {
        return waitingPackageGif;
    }

    public RideConfigBean getRide() {
        return ride;
    }

    public String getReferralShareableText() {
        return referralShareableText;
    }

    public String getReferralBaseUri() {
        return referralBaseUri;
    }

    public AppDataBean getAppData() {
        return appData;
    }

    public Integer getLocationInterval() {
        return locationInterval;
    }

    /** Seconds without a driver location event before the fallback is asked for; 0 when unset. */
    public Number getDriverLocationFallbackTimeout() {
        // Returns an Integer in both cases: a parsed 45 comes back as 45, and a missing key as an
        // autoboxed 0. The result is never null, but callers cannot tell an unset value from an
        // explicit 0.
        return driverLocationFallbackTimeout == null ? 0 : driverLocationFallbackTimeout;
    }
}
