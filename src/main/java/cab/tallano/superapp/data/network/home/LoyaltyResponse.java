/*
 * Gson-mapped loyalty settings, with their own bottom-bar block, referral link and pwa options.
 */
package cab.tallano.superapp.data.network.home;

import com.google.gson.annotations.SerializedName;

public class LoyaltyResponse {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("selectable")
    private boolean selectable;

    @SerializedName("bottom_bar")
    private BottomBarResponse bottomBarResponse;

    @SerializedName("referral_link")
    private String referralLink;

    @SerializedName("pwa")
    private PWAResponse pwa;

    /**
     * Builds a fresh ServiceResponse that carries only the referral link and, when present, the
     * pwa options. Every other field keeps the no-arg defaults, so type is 1 and id is 0.
     */
    public ServiceResponse getAsService() {
        ServiceResponse serviceResponse = new ServiceResponse();
        serviceResponse.setReferralLink(getReferralLink());
        // A null pwa is skipped, which leaves the service's pwa unset.
        if (pwa != null) {
            serviceResponse.setPwa(pwa);
        }
        return serviceResponse;
    }

    public BottomBarResponse getBottomBarResponse() {
        return bottomBarResponse;
    }

    public PWAResponse getPwa() {
        return pwa;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
