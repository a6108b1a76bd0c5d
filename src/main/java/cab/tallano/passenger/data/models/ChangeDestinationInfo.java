/*
 * Keeps the status code of a destination change for the current ride, filled by Gson from the JSON
 * key status or rebuilt from an Android Parcel. writeToParcel and the Parcel constructor each
 * handle a single int, so any added field must be written and read in the same order in both.
 */
package cab.tallano.passenger.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Change destination info model class
 *
 * This keeps the change destination info and status of change destination for current ride
 */
public class ChangeDestinationInfo implements Parcelable {

    // Change destination status.
    public static final int STATUS_NONE = -1;
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_ACCEPTED = 1;
    public static final int STATUS_REJECTED = 2;

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ChangeDestinationInfo{status=" + status + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
    }

    /**
     * A new object holds status 0, which equals STATUS_PENDING rather than STATUS_NONE, so marking
     * that no change exists takes an explicit setStatus(STATUS_NONE).
     */
    public ChangeDestinationInfo() {
    }

    public ChangeDestinationInfo(Parcel in) {
        this.status = in.readInt();
    }

    public static final Parcelable.Creator<ChangeDestinationInfo> CREATOR = new Parcelable.Creator<ChangeDestinationInfo>() {
        @Override
        public ChangeDestinationInfo createFromParcel(Parcel source) {
            return new ChangeDestinationInfo(source);
        }

        @Override
        public ChangeDestinationInfo[] newArray(int size) {
            return new ChangeDestinationInfo[size];
        }
    };
}
