/*
 * Gson fills each field from the JSON key named on it, and every getter returns its field
 * unchanged, with no conversion or default. A key missing from the answer leaves its field at the
 * Java default: null for the four strings, the referral code and the meta, false for the two
 * flags, and 0 for the email check.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import cab.tallano.core.data.model.ProfileMeta;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

/** The passenger's profile as the config and profile endpoints send it. */
public class ProfileResponse extends SnappNetworkResponseModel {

    @SerializedName("email")
    private String email;

    @SerializedName("fullname")
    private String fullname;

    @SerializedName("cellphone")
    private String cellphone;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("referral_code")
    private String referralCode;

    @SerializedName("has_message")
    private boolean hasMessage;

    @SerializedName("profile_meta")
    private ProfileMeta profileMeta;

    @SerializedName("need_finger_print")
    private boolean needFingerPrint;

    /**
     * Gson reads this key into an int, so the server must send a number here, not a JSON true or
     * false.
     */
    @SerializedName("email_verified")
    private int emailVerified;

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public boolean isHasMessage() {
        return hasMessage;
    }

    public ProfileMeta getProfileMeta() {
        return profileMeta;
    }

    public boolean isNeedFingerPrint() {
        return needFingerPrint;
    }

    public int getEmailVerified() {
        return emailVerified;
    }
}
