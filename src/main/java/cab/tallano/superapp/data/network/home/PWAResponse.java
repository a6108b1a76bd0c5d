/*
 * Gson-mapped set of five boolean options plus a token type number, read through the getters
 * below. The boolean keys are location, app_version, top_bar_hidden, locale and os_version. The
 * object travels between components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep one shared sequence: three flags, then the int, then two flags.
 */
package cab.tallano.superapp.data.network.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PWAResponse implements Parcelable {

    @SerializedName("location")
    private boolean location;

    @SerializedName("app_version")
    private boolean appVersion;

    @SerializedName("top_bar_hidden")
    private boolean topBarHidden;

    /**
     * Zero when the JSON omits the key; every flag instead defaults to false.
     */
    @SerializedName("token_type")
    private int tokenType = 0;

    @SerializedName("locale")
    private boolean locale;

    @SerializedName("os_version")
    private boolean osVersion;

    public boolean isAppVersion() {
        return appVersion;
    }

    public boolean isLocation() {
        return location;
    }

    public boolean isTopBarHidden() {
        return topBarHidden;
    }

    public int getTokenType() {
        return tokenType;
    }

    public boolean needLocale() {
        return locale;
    }

    public boolean needOsVersion() {
        return osVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. Because the int sits
        // between the flags, the reader must follow exactly this sequence.
        dest.writeByte((byte) (this.location ? 1 : 0));
        dest.writeByte((byte) (this.appVersion ? 1 : 0));
        dest.writeByte((byte) (this.topBarHidden ? 1 : 0));
        dest.writeInt(this.tokenType);
        dest.writeByte((byte) (this.locale ? 1 : 0));
        dest.writeByte((byte) (this.osVersion ? 1 : 0));
    }

    public PWAResponse() {
    }

    public PWAResponse(Parcel in) {
        // Any nonzero byte reads back as true, which matches the 1/0 encoding above.
        this.location = in.readByte() != 0;
        this.appVersion = in.readByte() != 0;
        this.topBarHidden = in.readByte() != 0;
        this.tokenType = in.readInt();
        this.locale = in.readByte() != 0;
        this.osVersion = in.readByte() != 0;
    }

    public static final Creator<PWAResponse> CREATOR = new Creator<PWAResponse>() {
        @Override
        public PWAResponse createFromParcel(Parcel source) {
            return new PWAResponse(source);
        }

        @Override
        public PWAResponse[] newArray(int size) {
            return new PWAResponse[size];
        }
    };
}
