/*
 * Describes one service entry as Gson maps it from JSON. It holds an id, title, icon URL, referral
 * link, tracking id and type, optional nested badge and pwa options, referred ids, a regular flag
 * and a tint colour. An instance can come from JSON, be rebuilt from a Parcel, be copied with the
 * copy constructor, or be assembled through setters, as LoyaltyResponse.getAsService does.
 * writeToParcel and the Parcel constructor share one fixed field order. The nested badge and pwa
 * travel as their own Parcelables.
 */
package cab.tallano.superapp.data.network.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse implements Parcelable {

    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("referral_link")
    private String referralLink;

    @SerializedName("track_id")
    private String trackId;

    /**
     * One when the JSON omits the key or when the object is built by the no-arg constructor.
     */
    @SerializedName("type")
    private int type = 1;

    @SerializedName("badge")
    private BadgeResponse badge;

    @SerializedName("pwa")
    private PWAResponse pwa;

    /**
     * Null when the JSON omits the key. The getter returns this same array, so changes made
     * through it show in this object.
     */
    @SerializedName("referred_ids")
    private long[] referredIds;

    @SerializedName("regular")
    private boolean regular;

    @SerializedName("tint_color")
    private String tintColor;

    public BadgeResponse getBadge() {
        return badge;
    }

    public String getIconUrl() {
        // Blank or whitespace-only values count as no icon. For example, "  " returns null, while
        // null and any non-blank string pass through unchanged.
        if (iconUrl != null && iconUrl.trim().isEmpty()) {
            return null;
        } else {
            return iconUrl;
        }
    }

    public long getId() {
        return id;
    }

    public PWAResponse getPwa() {
        return pwa;
    }

    public String getReferralLink() {
        return referralLink;
    }

    public long[] getReferredIds() {
        return referredIds;
    }

    public String getTintColor() {
        return tintColor;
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

    public boolean isRegular() {
        return regular;
    }

    public void setBadge(BadgeResponse badge) {
        this.badge = badge;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPwa(PWAResponse pwa) {
        this.pwa = pwa;
    }

    public void setReferralLink(String referralLink) {
        this.referralLink = referralLink;
    }

    public void setRegular(boolean regular) {
        this.regular = regular;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.iconUrl);
        dest.writeString(this.referralLink);
        dest.writeString(this.trackId);
        dest.writeInt(this.type);
        // Null nested objects are allowed here: writeParcelable writes a null marker, and
        // readParcelable returns null for it.
        dest.writeParcelable(this.badge, flags);
        dest.writeParcelable(this.pwa, flags);
        // A null array is allowed as well; createLongArray reads it back as null.
        dest.writeLongArray(this.referredIds);
        dest.writeBoolean(this.regular);
        dest.writeString(this.tintColor);
    }

    // Copies every field; badge, pwa and referred ids are shared with the source
    public ServiceResponse(ServiceResponse serviceResponse) {
        this.id = serviceResponse.id;
        this.title = serviceResponse.title;
        this.iconUrl = serviceResponse.iconUrl;
        this.referralLink = serviceResponse.referralLink;
        this.trackId = serviceResponse.trackId;
        this.type = serviceResponse.type;
        // Assigning a new badge to either copy leaves the other alone. Mutating the shared badge,
        // for instance when its colour getters replace a bad colour, is seen by both.
        this.badge = serviceResponse.badge;
        this.pwa = serviceResponse.pwa;
        this.referredIds = serviceResponse.referredIds;
        this.regular = serviceResponse.regular;
        this.tintColor = serviceResponse.tintColor;
    }

    public ServiceResponse() {
    }

    /**
     * Reads fields in exactly the writeToParcel order. The nested objects need their class loaders
     * so the Parcel can find their CREATOR.
     */
    public ServiceResponse(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.iconUrl = in.readString();
        this.referralLink = in.readString();
        this.trackId = in.readString();
        this.type = in.readInt();
        this.badge = in.readParcelable(BadgeResponse.class.getClassLoader());
        this.pwa = in.readParcelable(PWAResponse.class.getClassLoader());
        this.referredIds = in.createLongArray();
        this.regular = in.readBoolean();
        this.tintColor = in.readString();
    }

    /**
     * The Parcelable contract entry point that Android uses to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<ServiceResponse> CREATOR = new Creator<ServiceResponse>() {
        @Override
        public ServiceResponse createFromParcel(Parcel source) {
            return new ServiceResponse(source);
        }

        @Override
        public ServiceResponse[] newArray(int size) {
            return new ServiceResponse[size];
        }
    };
}
