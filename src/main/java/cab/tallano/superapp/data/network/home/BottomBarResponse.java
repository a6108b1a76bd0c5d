/*
 * Gson-mapped bottom-bar settings made of an enabled flag, a referral link and nested pwa options.
 * enabled is false when the JSON omits it.
 */
package cab.tallano.superapp.data.network.home;

import com.google.gson.annotations.SerializedName;

public class BottomBarResponse {

    @SerializedName("enabled")
    private boolean enabled = false;

    @SerializedName("referral_link")
    private String referralLink;

    @SerializedName("pwa")
    private PWAResponse pwa;

    public PWAResponse getPwa() {
        return pwa;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
