/*
 * Carries a long balance amount, an authorization flag and an authorization URL. The object is
 * either filled by Gson from the annotated JSON keys or built with the three-argument constructor,
 * and as a Parcelable it can be passed between Android components. The parcel order is balance,
 * flag, URL.
 */
package cab.snapp.fintech.data.models.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

public class FintechApWalletBalanceResponse extends SnappNetworkResponseModel implements Parcelable {

    @SerializedName("balanceAmount")
    private long balanceAmount;
    @SerializedName("authorize")
    private boolean authorize;
    @SerializedName("authorizationUrl")
    private String authorizationUrl;

    public FintechApWalletBalanceResponse(long balanceAmount, boolean authorize, String authorizationUrl) {
        this.balanceAmount = balanceAmount;
        this.authorize = authorize;
        this.authorizationUrl = authorizationUrl;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public long getBalanceAmount() {
        return balanceAmount;
    }

    public boolean isAuthorize() {
        return authorize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.balanceAmount);
        // The flag is stored as one byte: true becomes 1 and false becomes 0, which matches the
        // read in the Parcel constructor.
        dest.writeByte(this.authorize ? (byte) 1 : (byte) 0);
        dest.writeString(this.authorizationUrl);
    }

    public FintechApWalletBalanceResponse(Parcel in) {
        // Reads in write order: the long balance first, then the flag byte, then the URL string.
        this.balanceAmount = in.readLong();
        // Any non-zero byte reads back as true, so the 1 written for true restores true.
        this.authorize = in.readByte() != 0;
        this.authorizationUrl = in.readString();
    }

    public static final Creator<FintechApWalletBalanceResponse> CREATOR = new Creator<FintechApWalletBalanceResponse>() {
        @Override
        public FintechApWalletBalanceResponse createFromParcel(Parcel source) {
            return new FintechApWalletBalanceResponse(source);
        }

        @Override
        public FintechApWalletBalanceResponse[] newArray(int size) {
            return new FintechApWalletBalanceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
