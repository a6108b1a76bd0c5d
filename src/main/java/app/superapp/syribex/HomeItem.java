/*
 * Gson model of one home-screen item, with getters that turn blank image and icon URLs into null.
 * getAsService converts the item into a ServiceResponse so it can be handled on the same path as a
 * service. hasCta and hasBottomBar report whether the optional button text and description are
 * present.
 */
package app.superapp.syribex;

import cab.tallano.superapp.data.network.home.PWAResponse;
import cab.tallano.superapp.data.network.home.ServiceResponse;

import com.google.gson.annotations.SerializedName;

public class HomeItem {
    {
        // Runs before Gson fills the fields, so type stays 1 when the JSON has no type key.
        type = 1;
    }
    @SerializedName("id")
    private long id;
    @SerializedName("type")
    private int type;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("action_title")
    private String actionTitle;
    @SerializedName("referral_link")
    private String referralLink;
    @SerializedName("track_id")
    private String trackId;
    @SerializedName("is_dark")
    private boolean dark;
    @SerializedName("pwa")
    private PWAResponse pwa;

    public String getActionTitle() {
        return actionTitle;
    }

    /**
     * Copies only referral link, track id, id, type, title and a non-null pwa; image, icon,
     * description, action title and dark are not carried over.
     */
    public ServiceResponse getAsService() {
        ServiceResponse response = new ServiceResponse();
        response.setReferralLink(getReferralLink());
        response.setTrackId(getTrackId());
        response.setId(getId());
        response.setType(getType());
        response.setTitle(getTitle());
        if (pwa != null)
            response.setPwa(pwa);
        return response;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        // A whitespace-only URL such as "  " comes back as null, so callers need to test only for
        // null.
        if (iconUrl != null && iconUrl.trim().isEmpty()) {
            return null;
        } else {
            return iconUrl;
        }
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        if (imageUrl != null && imageUrl.trim().isEmpty()) {
            return null;
        } else {
            return imageUrl;
        }
    }

    public PWAResponse getPwa() {
        return pwa;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackId() {
        return trackId;
    }

    public int getType() {
        return type;
    }

    public boolean isDark() {
        return dark;
    }

    /**
     * Uses isEmpty without trim, so an action title of " " still counts as a call to action.
     */
    public boolean hasCta() {
        return actionTitle != null && !actionTitle.isEmpty();
    }

    public boolean hasBottomBar() {
        return description != null && !description.isEmpty();
    }
}
