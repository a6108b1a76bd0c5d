/*
 * Holds one duration choice: a raw duration value and a text for display. It implements
 * TitleProvider by returning the display text, so it can be shown in a generic item selection
 * list. It is a Parcelable, writing and reading its two strings in the same fixed order.
 */
package cab.snapp.passenger.data.models.internet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import cab.tallano.passenger.units.generic_item_select.TitleProvider;

public class Duration implements Parcelable, TitleProvider {

    @SerializedName("displayDuration")
    private String displayDuration;
    @SerializedName("duration")
    private String duration;

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * The title shown in a selection list is the display text, not the raw duration, and it is
     * null if displayDuration was never set.
     */
    @Override public String getTitle() {
        return getDisplayDuration();
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The display text is written first and then the raw value. The Parcel constructor reads them
     * back in that same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayDuration);
        dest.writeString(this.duration);
    }

    /**
     * Gson can use this empty constructor when it builds the object from JSON.
     */
    public Duration() {
    }

    public Duration(Parcel in) {
        this.displayDuration = in.readString();
        this.duration = in.readString();
    }

    public static final Creator<Duration> CREATOR = new Creator<Duration>() {
        @Override public Duration createFromParcel(Parcel source) {
            return new Duration(source);
        }

        @Override public Duration[] newArray(int size) {
            return new Duration[size];
        }
    };
}
