/*
 * Wraps the list of Duration values read from "durations" and can also travel through an Android
 * Parcel. writeToParcel writes the list as a typed list, and the Parcel constructor rebuilds it
 * with Duration.CREATOR. Nothing beyond the list is written to the parcel.
 */
package cab.snapp.passenger.data_access_layer.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cab.snapp.passenger.data.models.internet.Duration;
import cab.snapp.snappnetwork.model.SnappNetworkResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ZaltaRexDurationResponse extends SnappNetworkResponseModel implements Parcelable {
    /**
     * Android calls this to recreate instances from a Parcel through the Parcel constructor, and
     * to size arrays of them.
     */
    public static final Parcelable.Creator<ZaltaRexDurationResponse> CREATOR =
            new Parcelable.Creator<ZaltaRexDurationResponse>() {
                @Override
                public ZaltaRexDurationResponse createFromParcel(Parcel parcel) {
                    return new ZaltaRexDurationResponse(parcel);
                }

                @Override
                public ZaltaRexDurationResponse[] newArray(int size) {
                    return new ZaltaRexDurationResponse[size];
                }
            };
    @SerializedName("durations")
    private ArrayList<Duration> durations;

    public ArrayList<Duration> getDurations() {
        return durations;
    }

    public void setDurations(ArrayList<Duration> durations) {
        this.durations = durations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList accepts a null list, and createTypedArrayList then returns null, so a
        // response whose durations are null comes back with durations still null.
        dest.writeTypedList(this.durations);
    }

    public ZaltaRexDurationResponse() {
    }

    public ZaltaRexDurationResponse(Parcel in) {
        // Must mirror writeToParcel: any field added to the parcel later has to be read here in
        // the same order.
        this.durations = in.createTypedArrayList(Duration.CREATOR);
    }
}
